/*
 * Robolectric tests of UsesPermission, which each test subclasses anonymously to record which
 * result callbacks fire and with which lists. One test grants CAMERA before asking, and the other
 * lets the system screen answer "denied". In both, the helper does its work only once the main
 * looper is idled. The test then reads the recorded calls.
 */
package com.quasanex.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UsesPermissionTest {

    @Test
    public void grantedPermissionsGoToOnTrueWithoutAsking() {
        // Granting through the shadow application makes the permission already held when the
        // helper checks it, so no request screen should be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        new UsesPermission(activity, new String[]{Manifest.permission.CAMERA}) {
            @Override
            protected void onTrue(@NonNull ArrayList<String> granted) {
                calls.add("true " + granted);
            }

            @Override
            protected void onComplete(@NonNull ArrayList<String> requested, @NonNull ArrayList<String> granted,
                                      @NonNull ArrayList<String> denied, @NonNull ArrayList<String> askAgain,
                                      @NonNull ArrayList<String> neverAsk) {
                calls.add("complete " + denied);
            }
        };
        // No callback has run yet: the constructor returns before any result is delivered, and the
        // results wait on the main looper.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // onTrue runs before onComplete. An ArrayList prints as "[a, b]", so the granted list
        // holds just CAMERA and the denied list is empty.
        assertEquals(List.of("true [android.permission.CAMERA]", "complete []"), calls);
    }

    @Test
    public void refusedPermissionsGoToOnFalse() {
        // With no grantPermissions call, CAMERA is not held, so the helper has to ask for it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        new UsesPermission(activity, new String[]{Manifest.permission.CAMERA}) {
            @Override
            protected void onTrue(@NonNull ArrayList<String> granted) {
                calls.add("true");
            }

            @Override
            protected void onFalse(@NonNull ArrayList<String> granted, @NonNull ArrayList<String> denied,
                                   @NonNull ArrayList<String> neverAsk) {
                calls.add("false " + denied);
            }
        };
        // Idling lets the helper start the permission request, which Robolectric records as a
        // started activity instead of showing it.
        shadowOf(Looper.getMainLooper()).idle();
        // The system's permission screen was asked for CAMERA; it answers "denied".
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(names));
        // The answer has the same names plus one result per name, in the same order, as the
        // platform's permission result intent does.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        // Feeding the result back to the activity stands for the user's reply on the permission
        // screen.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        // Only onFalse ran, with CAMERA in its denied list, because a call to onTrue would have
        // added a "true" entry.
        assertEquals(List.of("false [android.permission.CAMERA]"), calls);
    }
}
