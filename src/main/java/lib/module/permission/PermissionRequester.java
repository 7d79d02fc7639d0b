/*
 * Checks every permission in a PermissionConfig and reports true at once if all are already held.
 * Otherwise it shows a non-cancelable dialog and, on OK, launches the system request; the callback
 * gets true only if every answer is granted. The result launcher is registered in the constructor,
 * and pending carries the callback across the system request.
 */
package lib.module.permission;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks a fragment's user for permissions: explains why with the config's title and message, then
 * asks the system. Must be created while the fragment is constructed.
 */
public class PermissionRequester {
    public interface Callback {
        void onResult(boolean granted);
    }

    private final Fragment fragment;
    private final ActivityResultLauncher<String[]> launcher;
    /**
     * Set only just before a launch and cleared when the result arrives. If the fragment is
     * recreated in between, the new instance has no pending callback, so that result is dropped.
     */
    private Callback pending;

    public PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
        launcher = fragment.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Clearing pending before calling the callback leaves the requester ready for
                    // another request even if the callback starts one itself.
                    Callback callback = pending;
                    pending = null;
                    if (callback != null) {
                        // An empty result map counts as denied, and so does any single false. For
                        // example, {CAMERA=true, RECORD_AUDIO=false} gives false.
                        callback.onResult(!result.isEmpty() && !result.containsValue(false));
                    }
                });
    }

    public void request(PermissionConfig config, Callback callback) {
        // With an empty permission list the loop never runs, so allGranted stays true and the
        // callback gets true without any dialog.
        boolean allGranted = true;
        for (String permission : config.permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callback.onResult(true);
            return;
        }
        // Non-cancelable, so the only way out is OK. Whatever the user then answers, the callback
        // still runs from the launcher's result.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(config.title)
                .setMessage(config.message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Only one callback can wait at a time: a second launch before a result
                    // arrives replaces the stored callback.
                    pending = callback;
                    launcher.launch(config.permissions.toArray(new String[0]));
                })
                .show();
    }
}
