/*
 * Exercises one day page of the new-user welfare flow, built from a ViewPager, a day index and a
 * first-day flag, and also the activity that hosts three such pages. A page fetches welfareList
 * with day set to its index plus one, then posts LoadingFinshEvent. The first-day page also posts
 * CountTimeFirstDayEvent carrying the response's top and bottom times. Posting GetGiftSuccessEvent
 * makes pages load again, and the tests know a load has finished by counting recorded events and
 * requests. Whether a task tap sends takeWelfare depends on the token saved through LoginControl.
 */
package com.quasanex.app.huov7.newusergift.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newusergift.model.CountTimeFirstDayEvent;
import com.quasanex.app.huov7.newusergift.model.GetGiftSuccessEvent;
import com.quasanex.app.huov7.newusergift.model.LoadingFinshEvent;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.time.Duration;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A day of the new-user welfare page, as NewUserGiftActivity builds its three days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewUserGiftFragmentTest extends ScreenTestSupport {
    /**
     * Holds one VIP task (view_type 0, took 0) plus top and bottom times, which the first-day test
     * expects back unchanged in the times event.
     */
    private static final String TASKS = "{\"time_top\":3600000,\"time_bottom\":60000,\"list\":["
            + "{\"view_type\":0,\"code\":\"G_100002\",\"title\":\"VIP\",\"content\":\"3 days\",\"took\":0}]}";

    /**
     * Counts the recorded events that are instances of the class. Tests compare it with the number
     * of loads they expect to have finished.
     */
    private long count(Class<?> event) {
        return events.stream().filter(event::isInstance).count();
    }

    @Test
    public void firstDayShowsItsTasksAndHandsOverItsTimes() throws Exception {
        api.put("api/v7/freshman/welfareList", TASKS);
        // Index 0 with the first-day flag, so the request is expected to carry day "1".
        NewUserGiftFragment day = show(new NewUserGiftFragment(new ViewPager(host), 0, true));
        waitOnMainLooper(() -> count(LoadingFinshEvent.class) == 1, 15000);
        CountTimeFirstDayEvent times = (CountTimeFirstDayEvent) events.stream()
                .filter(e -> e instanceof CountTimeFirstDayEvent).findFirst().get();
        assertEquals(3600000, times.getTime_top());
        assertEquals(60000, times.getTime_bottom());
        assertEquals("1", sent("api/v7/freshman/welfareList").param("day"));
        assertEquals(Arrays.asList("VIP"), texts(findList(day.getView()), R.id.tv_title));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void takingATaskAfterLogIn() throws Exception {
        api.put("api/v7/freshman/welfareList", TASKS);
        api.put("api/v7/freshman/takeWelfare", "{}");
        // Index 2 without the first-day flag gives day "3", and no times event may be posted.
        NewUserGiftFragment day = show(new NewUserGiftFragment(new ViewPager(host), 2, false));
        waitOnMainLooper(() -> count(LoadingFinshEvent.class) == 1, 15000);
        // Only the first day hands over the remaining times.
        assertEquals(0, count(CountTimeFirstDayEvent.class));
        assertEquals("3", sent("api/v7/freshman/welfareList").param("day"));
        RecyclerView list = findList(day.getView());
        layOut();
        // The VIP task's button keeps the layout's label: its binder sets only the background.
        TextView take = list.getChildAt(0).findViewById(R.id.tv_get_gift);
        assertTrue(seen(take) && "领取".contentEquals(take.getText()));
        take.performClick();
        // With no saved token, the tap only shows a toast, and no takeWelfare request is recorded.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(sent("api/v7/freshman/takeWelfare"));

        // After log-in the page starts the task and tells the days.
        LoginControl.saveToken("tok-1");
        // This post makes the page load again, which is why a second LoadingFinshEvent is awaited
        // next.
        EventBus.getDefault().post(new GetGiftSuccessEvent(0));
        waitOnMainLooper(() -> count(LoadingFinshEvent.class) == 2, 15000);
        layOut();
        // Taps close together count once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(0).findViewById(R.id.tv_get_gift).performClick();
        // Two success events are expected: the one posted above and the one the page posts after
        // takeWelfare answers. The three welfareList requests awaited after that are the first
        // load, the reload after log-in and the reload from the page's own event.
        waitOnMainLooper(() -> count(GetGiftSuccessEvent.class) == 2, 15000);
        assertEquals("G_100002", sent("api/v7/freshman/takeWelfare").param("code"));
        assertEquals("tok-1", sent("api/v7/freshman/takeWelfare").param("user_token"));
        // A taken gift has every day load again.
        waitOnMainLooper(() -> count("api/v7/freshman/welfareList") == 3, 15000);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGameGiftNoLongerTakenShowsItsClaimImageAgain() throws Exception {
        // A game gift row (view_type 2) that is already taken. took 1 is expected to show the used
        // image, and took 0 the claim image.
        String gift = "{\"list\":[{\"view_type\":2,\"code\":\"G_648\",\"title\":\"648\",\"took\":1}]}";
        api.put("api/v7/freshman/welfareList", gift);
        NewUserGiftFragment day = show(new NewUserGiftFragment(new ViewPager(host), 0, true));
        waitOnMainLooper(() -> count(LoadingFinshEvent.class) == 1, 15000);
        layOut();
        ImageView button = findList(day.getView()).getChildAt(0).findViewById(R.id.iv_get_gift_game);
        // Compared through showsImage, which samples only the centre pixel of each bitmap.
        waitFor(() -> showsImage(button, R.mipmap.newuser_game_gift_used_bt));
        // the reload binds the same row again
        api.put("api/v7/freshman/welfareList", gift.replace("\"took\":1", "\"took\":0"));
        // The reload binds the same ImageView again, so the image has to switch back instead of
        // keeping the used state.
        EventBus.getDefault().post(new GetGiftSuccessEvent(0));
        waitFor(() -> showsImage(button, R.drawable.newuser_get_vip_bt));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aRebuiltPageKeepsItsDaysAndTheLogIn() throws Exception {
        api.put("api/v7/freshman/welfareList", TASKS);
        api.put("api/v7/freshman/takeWelfare", "{}");
        // Saved before opening, so the rebuilt activity is still logged in when the third day's
        // task is taken.
        LoginControl.saveToken("tok-1");
        open(NewUserGiftActivity.class, c -> NewUserGiftActivity.start(c, true));
        waitOnMainLooper(() -> count(LoadingFinshEvent.class) == 1, 15000);

        // Rebuilt (turned, or back after its process ended): the third day asks for its own tasks,
        // and a task is taken at once.
        NewUserGiftActivity rebuilt = (NewUserGiftActivity) controller.recreate().get();
        ((ViewPager) rebuilt.findViewById(R.id.vp)).setCurrentItem(2);
        waitOnMainLooper(() -> "3".equals(sent("api/v7/freshman/welfareList").param("day")), 15000);
        waitOnMainLooper(() -> count(LoadingFinshEvent.class) == 3, 15000);
        // FragmentPagerAdapter tags end with ":" and the position, so ":2" picks the restored
        // third-day fragment.
        View third = rebuilt.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag().endsWith(":2")).findFirst().get().getView();
        // The same one-second clock step as above, so the close-tap guard does not drop this
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        findList(third).getChildAt(0).findViewById(R.id.tv_get_gift).performClick();
        assertEquals("G_100002", sentTo("api/v7/freshman/takeWelfare").param("code"));
    }

    /** Whether the image's centre has the resource's centre colour (the button images are flat). */
    private boolean showsImage(ImageView image, int resId) {
        // Both bitmaps are sampled at width/2, height/2; for a 200 by 80 bitmap that is pixel
        // (100, 40). A drawable that is not a BitmapDrawable counts as not showing the image.
        Bitmap res = BitmapFactory.decodeResource(app.getResources(), resId);
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == res.getPixel(res.getWidth() / 2, res.getHeight() / 2);
    }
}
