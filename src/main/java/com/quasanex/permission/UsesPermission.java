package com.quasanex.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Requests runtime permissions as soon as it is made:
 * <pre>
 * new UsesPermission(activity, permissions) {
 *     protected void onTrue(ArrayList&lt;String&gt; granted) { ... }   // all granted
 *     protected void onFalse(...) { ... }                         // some refused
 * };
 * </pre>
 * The system dialog is shown through a headless fragment that the activity hands the answer to,
 * so the activity needs no code of its own. Permissions already granted are not asked again.
 */
public abstract class UsesPermission {
    /**
     * Tag of the headless fragment, which has no UI.
     */
    private static final String FRAGMENT_TAG = "UsesPermission";
    private static final int REQUEST_CODE = 0x5045;

    private final Activity activity;
    private final String[] permissions;

    public UsesPermission(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        // Started after the constructor, so the subclass is complete when a callback runs.
        new Handler(Looper.getMainLooper()).post(this::request);
    }

    /** Every permission was granted. */
    protected abstract void onTrue(@NonNull ArrayList<String> granted);

    /**
     * At least one permission was refused.
     *
     * @param granted  the granted ones
     * @param denied   the refused ones
     * @param neverAsk the refused ones the system will not ask for again ("don't ask again")
     */
    protected void onFalse(@NonNull ArrayList<String> granted, @NonNull ArrayList<String> denied,
                           @NonNull ArrayList<String> neverAsk) {
    }

    /**
     * Runs after onTrue or onFalse.
     *
     * @param askAgain the refused ones that may be asked for again
     */
    protected void onComplete(@NonNull ArrayList<String> requested, @NonNull ArrayList<String> granted,
                              @NonNull ArrayList<String> denied, @NonNull ArrayList<String> askAgain,
                              @NonNull ArrayList<String> neverAsk) {
    }

    /**
     * Runs on the main thread through the post. A finishing activity can't host the fragment, and
     * then no callback runs.
     */
    private void request() {
        if (activity.isFinishing()) {
            return;
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Before Android M, permissions are granted at install, so nothing is asked. The current
        // results are read and delivered at once, still through onTrue or onFalse.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Results cover every permission in the given order, matching the index lookup in
            // deliver.
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
            }
            deliver(permissions, results);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        // Only the missing ones go to the dialog. deliver checks the rest again and counts them as
        // granted.
        fragment.toRequest = missing.toArray(new String[0]);
        FragmentManager manager = activity.getFragmentManager();
        // Allowing state loss means a commit after onSaveInstanceState does not throw.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * asked and results are parallel arrays: the answer for asked[i] is results[i].
     */
    private void deliver(String[] asked, int[] results) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        ArrayList<String> askAgain = new ArrayList<>();
        ArrayList<String> neverAsk = new ArrayList<>();
        // Walks every permission, not only those asked, so each ends up in exactly one of granted
        // or denied.
        for (String permission : permissions) {
            int index = Arrays.asList(asked).indexOf(permission);
            boolean ok = index >= 0 && index < results.length
                    ? results[index] == PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (ok) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // A refused permission that still gets a rationale may be asked again. Otherwise,
                // and always before M, it counts as never-ask.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && activity.shouldShowRequestPermissionRationale(permission)) {
                    askAgain.add(permission);
                } else {
                    neverAsk.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            onTrue(granted);
        } else {
            onFalse(granted, denied, neverAsk);
        }
        // requested is a fresh list of all the permissions, in the order given.
        onComplete(new ArrayList<>(Arrays.asList(permissions)), granted, denied, askAgain, neverAsk);
    }

    /** Asks the system for the permissions and hands the answer back to its UsesPermission. */
    public static class RequestFragment extends Fragment {
        /**
         * Set before the fragment is added and not kept across a restore, so it is null after the
         * system remakes the fragment.
         */
        UsesPermission owner;
        String[] toRequest;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                // Made again by the system after the app was gone: nobody waits for an answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The answer comes back to this fragment's onRequestPermissionsResult.
            requestPermissions(toRequest, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || owner == null) {
                return;
            }
            // Cleared before delivering, so a second answer is ignored.
            UsesPermission done = owner;
            owner = null;
            // getFragmentManager returns null once the fragment is detached.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            done.deliver(permissions, grantResults);
        }
    }
}
