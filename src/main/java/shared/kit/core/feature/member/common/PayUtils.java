/*
 * Shows the member center's help and customer service texts as simple alert dialogs. Each public
 * method picks a title and message pair and shares one builder.
 */
package shared.kit.core.feature.member.common;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.wellevan.castscreen.R;

/**
 * The member center's help and customer service dialogs.
 */
public final class PayUtils {
    private PayUtils() {
    }

    public static void showHelp(Activity activity) {
        show(activity, R.string.member_help_title, R.string.member_help_message);
    }

    public static void showService(Activity activity) {
        show(activity, R.string.member_service_title, R.string.member_service_message);
    }

    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    private static void show(Activity activity, int title, int message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
