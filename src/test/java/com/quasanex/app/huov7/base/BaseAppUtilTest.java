/*
 * Checks the unit, duration, clipboard, channel and package helpers of BaseAppUtil on a fixed
 * 360x640 dp xhdpi screen. On that screen density is 2, which makes every pixel result exact.
 */
package com.quasanex.app.huov7.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.quasanex.app.huov7.model.MediaChannelEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BaseAppUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void screenAndUnits() {
        // At xhdpi one dp is two pixels, so 10 dp becomes 20 px, and the 360 dp screen width
        // becomes 720 px.
        assertEquals(20, BaseAppUtil.dpToPx(context, 10f));
        assertEquals(720, BaseAppUtil.getScreenWidth(context));
        // Durations are given in milliseconds: 45000 is 45 s and gives "00:45", while 3665000 is
        // 3665 s = 1 h 1 min 5 s and gives "1:01:05", with the hour unpadded.
        assertEquals("00:45", BaseAppUtil.formatDuration(45000));
        assertEquals("1:01:05", BaseAppUtil.formatDuration(3665000));
    }

    @Test
    public void clipboardChannelAndPackages() {
        BaseAppUtil.copyToClipboard(context, "CODE-1");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CODE-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // No media channel in the manifest's meta-data.
        assertEquals(MediaChannelEnum.LOCAL, BaseAppUtil.getMediaChannel(context));
        // The channel code, like the media channel above, falls back when no channel is declared;
        // here the fallback is the empty string.
        assertEquals("", BaseAppUtil.getChannelCode(context));
        // The app's own package counts as installed, and an unknown package name does not.
        assertTrue(BaseAppUtil.isAppInstalled(context, context.getPackageName()));
        assertFalse(BaseAppUtil.isAppInstalled(context, "no.such.app"));
        assertTrue(BaseAppUtil.isValidContext(context));
    }
}
