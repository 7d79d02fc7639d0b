/*
 * Opens the member center in the fragment-hosting activity with the same extras the settings entry
 * uses, then drives it through its views. The tests cover item selection, the agreement prompt,
 * the sign-in detour, both pay types and the VIP status texts. Member state lives in preferences,
 * so tests set it through VipStore before opening the screen; Robolectric gives each test a fresh
 * application and preferences.
 */
package com.draveto.module.smartapp.style.meitastyle.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.draveto.module.smartapp.base.SmartFragmentActivity;
import com.wellevan.castscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shared.kit.core.feature.member.common.pay.vip.VipStore;

/** The member center, with the sign-in and billing stand-ins; and the VIP rules. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterFragmentTest {
    /**
     * The application context reaches the same preferences file as the screen, because Prefs
     * always goes through the application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<SmartFragmentActivity> controller;

    private SmartFragmentActivity open() {
        Intent intent = new Intent(context, SmartFragmentActivity.class)
                .putExtra("extra_fragment_class_name", VipCenterFragment.class.getName())
                .putExtra("extra_mode", 1)
                .putExtra("extra_position", "settings");
        // setup runs create, start and resume. The controller is kept so later steps can drive the
        // same screen through pause, restart or destroy.
        controller = Robolectric.buildActivity(SmartFragmentActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        // Runs the messages posted to the main looper, which delivers the PayService answers the
        // screen waits for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SmartFragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the showing alert, waiting up to 5 s for one (Alipay pays on a thread). */
    private static AlertDialog alert() throws InterruptedException {
        // 250 tries with 20 ms sleeps give the five seconds. The looper is drained on every try,
        // so answers posted from another thread get handled and shown.
        for (int i = 0; i < 250; i++) {
            idle();
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // Scans newest first, so the most recent showing alert is returned.
            for (int j = dialogs.size() - 1; j >= 0; j--) {
                if (dialogs.get(j) instanceof AlertDialog && dialogs.get(j).isShowing()) {
                    return (AlertDialog) dialogs.get(j);
                }
            }
            Thread.sleep(20);
        }
        // Returns null after the wait. A caller that passes it to message then fails with a
        // NullPointerException.
        return null;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void signInAndAgree() {
        // Written straight to preferences so the pay tests reach the payment itself without the
        // sign-in screen or the agreement prompt.
        VipStore.setLoggedIn(context, true);
        VipStore.acceptAgreement(context);
    }

    @Test
    public void listsItemsOneSelectedAndSelectionMoves() {
        SmartFragmentActivity activity = open();
        assertEquals("未开通", text(activity, R.id.vip_status));
        RecyclerView list = activity.findViewById(R.id.vip_list);
        // The shipped item list gives three rows, with the second one selected at the start.
        assertEquals(3, list.getChildCount());
        assertSelected(list, 1);
        assertEquals("年度会员", text(activity, R.id.vip_selected_item));

        list.getChildAt(2).performClick();
        idle();
        assertSelected(list, 2);
        assertEquals("终身会员", text(activity, R.id.vip_selected_item));
    }

    private static void assertSelected(RecyclerView list, int position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row is compared, so a stale mark left on the old row fails just as a missing
            // mark on the new one does.
            assertEquals("row " + i, i == position, list.getChildAt(i).isSelected());
        }
    }

    @Test
    public void payWithoutAgreementAsksAndStartsNothing() throws Exception {
        SmartFragmentActivity activity = open();
        activity.findViewById(R.id.vip_pay).performClick();
        AlertDialog dialog = alert();
        assertEquals(context.getString(R.string.member_agreement_required), message(dialog));
        // Confirming the prompt ticks the checkbox and stores the acceptance. The purchase itself
        // does not start, so no activity is launched.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(((CheckBox) activity.findViewById(R.id.vip_agree_checkbox)).isChecked());
        assertTrue(VipStore.isAgreementAccepted(context));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void payUnsignedOpensSignInAndResumesAfterIt() throws Exception {
        SmartFragmentActivity activity = open();
        ((CheckBox) activity.findViewById(R.id.vip_agree_checkbox)).setChecked(true);
        // The agreement is ticked but the user is not signed in, so pay launches the sign-in
        // screen first.
        activity.findViewById(R.id.vip_pay).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCenterStartFragment.class.getName(),
                signIn.getStringExtra("extra_fragment_class_name"));

        // The intent captured from the member center is built into a second activity. Clicking its
        // login view marks the user signed in and finishes that activity.
        SmartFragmentActivity signInScreen =
                Robolectric.buildActivity(SmartFragmentActivity.class, signIn).setup().get();
        idle();
        signInScreen.findViewById(R.id.user_center_login).performClick();
        assertTrue(VipStore.isLoggedIn(context));
        assertTrue(signInScreen.isFinishing());

        // Back on the member center the pending purchase goes on (WeChat, which is not installed).
        controller.pause().stop().restart().resume();
        assertEquals("sendReq failed", message(alert()));
        // No payment completes, so VIP stays off.
        assertFalse(VipStore.isVip(context));
    }

    @Test
    public void alipayEndsNotPaid() throws Exception {
        signInAndAgree();
        SmartFragmentActivity activity = open();
        // Switches to Alipay before paying; without this click the WeChat path runs, as the next
        // test shows.
        activity.findViewById(R.id.vip_pay_type_alipay).performClick();
        activity.findViewById(R.id.vip_pay).performClick();
        // The 支付未完成 prefix matches AlipayResult's fallback text for a result without a memo.
        assertTrue(message(alert()).startsWith("支付未完成"));
        assertFalse(VipStore.isVip(context));
        // The status line still shows the non-VIP text after the failed payment.
        assertEquals("未开通", text(activity, R.id.vip_status));
    }

    @Test
    public void wechatPayEndsInItsFailure() throws Exception {
        signInAndAgree();
        SmartFragmentActivity activity = open();
        activity.findViewById(R.id.vip_pay).performClick();
        assertEquals("sendReq failed", message(alert()));
        assertFalse(VipStore.isVip(context));
    }

    @Test
    public void vipShowsExpiryAndLifetimeNeedsNoPayment() throws Exception {
        signInAndAgree();
        // Ten days ahead: 10 × 24 × 3600 × 1000 = 864,000,000 ms, computed as a long because the
        // first factor is 10L.
        long expire = System.currentTimeMillis() + 10L * 24 * 3600 * 1000;
        VipStore.setVip(context, expire, false);
        SmartFragmentActivity activity = open();
        assertEquals("会员有效期至 " + TimeUtils.millis2String(expire, "yyyy-MM-dd"),
                text(activity, R.id.vip_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vip_action).getVisibility());
        // The first screen is destroyed before the second open replaces the controller.
        controller.pause().stop().destroy();

        // An expiry of 0 with the lifetime flag still counts as VIP, because isVip checks the
        // lifetime flag first.
        VipStore.setVip(context, 0L, true);
        activity = open();
        assertEquals("终身会员", text(activity, R.id.vip_status));
        activity.findViewById(R.id.vip_pay).performClick();
        // A lifetime VIP who taps pay gets the no-need-to-pay notice instead of a purchase.
        assertEquals(context.getString(R.string.member_lifetime_vip_no_need_pay), message(alert()));
    }

    @Test
    public void isVipRule() {
        long now = System.currentTimeMillis();
        // One second in the past already counts as expired, since isVip needs the expiry to be
        // strictly later than now.
        VipStore.setVip(context, now - 1000, false);
        assertFalse(VipStore.isVip(context));
        VipStore.setVip(context, now + 60000, false);
        assertTrue(VipStore.isVip(context));
        VipStore.setVip(context, 0L, true);
        assertTrue(VipStore.isVip(context));
    }
}
