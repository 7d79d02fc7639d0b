/*
 * Launches the sign-in screen as a fragment inside the fragment-hosting activity and turns its
 * result code into a Boolean.
 */
package shared.kit.core.feature.member.common.pay.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.draveto.module.smartapp.base.SmartFragmentActivity;
import com.draveto.module.smartapp.style.meitastyle.user.ui.UserCenterStartFragment;

/**
 * Opens the sign-in screen for the given position (extra_position) and reports whether the user
 * signed in there.
 */
public class PayResultContract extends ActivityResultContract<String, Boolean> {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, String position) {
        Intent intent = new Intent(context, SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name", UserCenterStartFragment.class.getName());
        intent.putExtra("extra_mode", 3);
        intent.putExtra("extra_position", position);
        return intent;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Any other code, including the cancel that a back press gives, yields false. Callers
        // therefore treat only an explicit OK as signed in.
        return resultCode == Activity.RESULT_OK;
    }
}
