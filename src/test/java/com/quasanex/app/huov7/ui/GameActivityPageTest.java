/*
 * Opens the activity page for game g42 with a stubbed list of one past activity, and checks the
 * row's name and labels and the request's gameId and type 2. Tapping the row must start the apply
 * detail activity with the activity's id as a string extra.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quasanex.app.huov7.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game's past activities from the API; a tap opens the activity's page. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityPageTest extends ScreenTestSupport {

    @Test
    public void listsThePastActivitiesOfTheGame() throws Exception {
        api.put("api/v7/game/gameActivityList", "{\"list\":[{\"id\":5,\"validType\":1,\"name\":\"Spring event\"}]}");
        Activity caller = host;
        GameActivityPage.start(caller, "g42", false);
        GameActivityPage screen = openStarted(caller, GameActivityPage.class);
        View root = screen.getWindow().getDecorView();

        // The parent of the name text is taken as the row that is clicked further down.
        View row = (View) waitForText(root, "Spring event").getParent();
        assertTrue(shows(root, "限时活动"));
        assertTrue(shows(root, "已结束"));
        assertEquals("g42", api.received().get(0).param("gameId"));
        assertEquals("2", api.received().get(0).param("type"));

        row.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity", opened.getComponent().getClassName());
        // The numeric id 5 in the stub arrives as the string extra "5".
        assertEquals("5", opened.getStringExtra("id"));
    }
}
