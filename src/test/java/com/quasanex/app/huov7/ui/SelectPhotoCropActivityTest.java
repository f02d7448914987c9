/*
 * Starts the crop screen with a type, a color and a 130 by 130 size. It answers the content picker
 * the screen asks for with a 300 by 200 PNG file. It then checks the SelectPhotoEvent posted on
 * the default EventBus and the size of the picture file that event names. The test object is
 * registered only while the result is delivered, and its handler keeps the event in got for the
 * assertions after. Native graphics mode is set so the bitmaps are actually encoded and decoded.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.photopicker.beans.SelectPhotoEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Picking a head picture: the system picker's choice is cut to the asked size and posted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectPhotoCropActivityTest extends ScreenTestSupport {
    /**
     * Set by the subscriber; it stays null if no event arrives, and the asserts below then fail
     * with a NullPointerException.
     */
    private SelectPhotoEvent got;

    @Subscribe
    public void onSelectPhotoEvent(SelectPhotoEvent event) {
        got = event;
    }

    @Test
    public void cutsThePickedPictureAndPostsIt() throws Exception {
        File picture = folder.newFile("wide.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A wide 300 by 200 picture, so reaching 130 by 130 changes both its size and its
            // ratio.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity caller = host;
        SelectPhotoCropActivity.start(caller, "headimg", R.color.text_black, 130, 130);
        SelectPhotoCropActivity screen = openStarted(caller, SelectPhotoCropActivity.class);

        // The first activity the screen started for a result must be the GET_CONTENT picker.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Registered only around the result, and unregistered in finally so a failure leaves the
        // default bus without this subscriber.
        EventBus.getDefault().register(this);
        try {
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        } finally {
            EventBus.getDefault().unregister(this);
        }

        assertEquals("headimg", got.type);
        Bitmap cut;
        // got.path names the file the cut picture was written to; decoding it gives the output's
        // width and height.
        try (InputStream in = new FileInputStream(got.path)) {
            cut = BitmapFactory.decodeStream(in);
        }
        assertEquals(130, cut.getWidth());
        assertEquals(130, cut.getHeight());
        assertTrue(screen.isFinishing());
    }
}
