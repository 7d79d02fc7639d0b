/*
 * Runs a VIP purchase screen: it loads plan items and pay settings, lets the user pick a plan and
 * a pay channel, and drives a payment through Alipay or WeChat. A purchase passes agreement, login
 * and lifetime checks, asks PayService for an order, and hands that order to the pay SDK. It then
 * polls PayService until the stored VIP expiry moves past the value saved in payStartTime. One
 * LoadingDialog is passed along each chain of callbacks and is dismissed at whichever step ends
 * the chain. WeChat payments are confirmed through a local broadcast that restarts polling.
 */
package com.draveto.module.smartapp.style.meitastyle.user.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.kit.core.feature.member.common.LayoutIds;
import shared.kit.core.feature.member.common.PayUtils;
import shared.kit.core.feature.member.common.ResIds;
import shared.kit.core.feature.member.common.StringIds;
import shared.kit.core.feature.member.common.ToolbarIcons;
import shared.kit.core.feature.member.common.pay.alipay.AlipayResult;
import shared.kit.core.feature.member.common.pay.order.OrderInfo;
import shared.kit.core.feature.member.common.pay.order.PayService;
import shared.kit.core.feature.member.common.pay.order.PayStatus;
import shared.kit.core.feature.member.common.pay.order.PaymentResult;
import shared.kit.core.feature.member.common.pay.order.WechatOrder;
import shared.kit.core.feature.member.common.pay.contract.PayResultContract;
import shared.kit.core.feature.member.common.pay.vip.PayConfig;
import shared.kit.core.feature.member.common.pay.vip.VipItem;
import shared.kit.core.feature.member.common.pay.vip.VipRepository;
import shared.kit.core.feature.member.common.pay.vip.VipStore;
import shared.kit.core.feature.member.common.pay.adapter.VipListAdapter;
import shared.kit.core.feature.member.common.pay.wechat.WechatConfig;
import shared.kit.core.prefs.Prefs;

import com.alipay.sdk.app.PayTask;
import com.draveto.module.smartapp.base.BaseFragment;
import com.draveto.module.smartapp.base.SmartFragmentActivity;
import com.draveto.module.smartapp.style.meitastyle.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The public fields carry state between asynchronous steps; retryCount, payStartTime and
 * pendingPay are overwritten by each new purchase or poll.
 */
public class VipCenterFragment extends BaseFragment {
    /**
     * Holds the plan list, filled by registerPayReceiver; its items' selected flags decide which
     * plan purchase() buys and which title selectedText shows.
     */
    public final VipRepository vipRepository = new VipRepository();
    /**
     * Filled by registerPayReceiver; isWechatPayEnabled decides both the default pay type and
     * whether the WeChat broadcast receiver is registered.
     */
    public final PayConfig payConfig = new PayConfig();

    public TextView statusText;
    public TextView actionText;
    public VipListAdapter vipAdapter;
    public CheckBox agreeCheckBox;
    public TextView selectedText;
    // 1: Alipay, 0: WeChat Pay
    public int payType = 1;
    /**
     * VIP expiry time captured in purchase() before ordering; onPollResult takes a later stored
     * expiry as proof that the payment took effect.
     */
    public long payStartTime = 0;
    /**
     * Remaining status queries for the current poll; it is reset to 4 before each poll, which
     * allows four queries spaced one second apart.
     */
    public long retryCount = 4;
    /**
     * Non-null only when WeChat pay is enabled, and onDestroyView unregisters it only in that
     * case.
     */
    public BroadcastReceiver payStatusReceiver = null;

    /**
     * Set when paying needs a login first; handlePayResult clears it and restarts the pay flow
     * when the fragment starts again.
     */
    public boolean pendingPay = false;
    /**
     * Opens login with the entry position as input; the result handler is empty because the
     * payment resumes through onStart and handlePayResult.
     */
    public final ActivityResultLauncher<String> loginLauncher = registerForActivityResult(
            new PayResultContract(),
            result -> {
            });

    public VipCenterFragment() {
        super(LayoutIds.fragment_vip_center);
    }

    public interface PayCallback {
        void onPayResult(boolean success, String message);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = requireContext();
        // Must run before initViews, because it loads the plan list and pay config that the views
        // read.
        registerPayReceiver(context);

        initViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();

        // When logged in, status is refreshed from the server first, and handlePayResult runs only
        // after the query returns, behind a loading dialog.
        if (VipStore.isLoggedIn(requireContext())) {
            LoadingDialog dialog = new LoadingDialog();
            dialog.show(getChildFragmentManager(), "DefaultStyleLoadingDialog");

            PayService.queryPayStatus(requireActivity(), (success, status) ->
                    onPayStatusChecked(dialog, success, status));
        } else {
            // A logged-out user gets the locally stored status without a server query.
            updateVipStatus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (payStatusReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(payStatusReceiver);
        }
    }

    /**
     * Neither success nor status is inspected; the dialog closes and the stored VIP state decides
     * what handlePayResult does.
     */
    private void onPayStatusChecked(LoadingDialog dialog, boolean success, PayStatus status) {
        dialog.dismiss();

        handlePayResult();
    }

    public final void initViews(View view) {
        Toolbar toolBar = view.findViewById(ResIds.toolbar);
        toolBar.setNavigationIcon(ToolbarIcons.back);
        toolBar.setNavigationOnClickListener(this::onBackClicked);

        vipAdapter = new VipListAdapter(this::onVipSelected);
        RecyclerView vipList = view.findViewById(ResIds.vip_list);
        vipList.setLayoutManager(new VipListLayoutManager(requireContext()));
        vipList.setAdapter(vipAdapter);

        statusText = view.findViewById(ResIds.vip_status);
        actionText = view.findViewById(ResIds.vip_action);
        selectedText = view.findViewById(ResIds.selected_item);
        actionText.setOnClickListener(this::onHelpClicked);

        agreeCheckBox = view.findViewById(ResIds.agree_checkbox);
        agreeCheckBox.setChecked(VipStore.isAgreementAccepted(requireContext()));

        View goMember = view.findViewById(ResIds.member_center);
        goMember.setOnClickListener(this::onMemberCenterClicked);

        View service = view.findViewById(ResIds.service);
        service.setOnClickListener(this::onServiceClicked);

        View action = view.findViewById(ResIds.pay);
        action.setOnClickListener(this::onPayClicked);

        vipAdapter.setItems(vipRepository.items);
        // The selected flags set the initial caption; if no item is selected, selectedText keeps
        // its layout text.
        for (VipItem vipItem : vipRepository.items) {
            if (vipItem.selected) {
                selectedText.setText(vipItem.title);
                break;
            }
        }

        // With WeChat enabled the default switches to WeChat (0) and the channel chooser is shown;
        // otherwise payType stays 1 (Alipay) and the chooser's visibility is left as it is.
        if (payConfig.isWechatPayEnabled()) {
            payType = 0;
            RadioGroup payTypeView = view.findViewById(ResIds.pay_type_group);
            payTypeView.setVisibility(View.VISIBLE);

            payTypeView.setOnCheckedChangeListener(this::onPayTypeChanged);
        }
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    private void onVipSelected(VipItem vipItem) {
        // selectVip changes the flags in place, so the whole adapter is refreshed to redraw every
        // row's checked state.
        selectVip(vipItem);
        selectedText.setText(vipItem.title);
        vipAdapter.notifyDataSetChanged();
    }

    private void onHelpClicked(View view) {
        PayUtils.showHelp(requireActivity());
    }

    private void onMemberCenterClicked(View view) {
        Intent intent = new Intent(requireActivity(), SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name",
                UserCenterStartFragment.class.getName());
        intent.putExtra("extra_mode", 3);
        startActivity(intent);
    }

    private void onServiceClicked(View view) {
        PayUtils.showService(requireActivity());
    }

    private void onPayClicked(View view) {
        startPayFlow();
    }

    private void onPayTypeChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the Alipay button maps to WeChat (0).
        if (checkedId == ResIds.pay_type_alipay) {
            payType = 1;
        } else {
            payType = 0;
        }
    }

    @SuppressLint("DefaultLocale")
    public final void reportFirstPaid() {
        Context context = requireContext();
        // The timestamp is written before the event is sent, so the event is reported at most once
        // while the preference exists.
        if (!Prefs.contains(context, "first_pay_timestamp")) {
            long currentTime = System.currentTimeMillis();

            Prefs.putLong(context, "first_pay_timestamp", currentTime);

            Map<String, Object> params = new HashMap<>();

            long firstOpenTimestamp = Prefs.getLong(context, "first_open_timestamp", 0L);
            // Minutes since first open: 45 minutes gives "45_minutes", while 150 minutes gives
            // "2_hours" because 150 / 60 truncates to 2.
            long diff = (System.currentTimeMillis() - firstOpenTimestamp) / 60000;
            params.put("minute_since_first_open", diff);
            if (diff < 60) {
                params.put("time_since_first_open", String.format("%d_minutes", diff));
            } else {
                params.put("time_since_first_open", String.format("%d_hours", diff / 60));
            }

            // getExtras() is used directly, so the host activity has to be started with extras.
            String fromPosition = requireActivity().getIntent().getExtras().getString("extra_position", "settings");
            params.put("from_position", fromPosition);

            reportEvent("event_user_center_first_paid", params);
        }
    }

    public final void handlePayResult() {
        Bundle extra = requireActivity().getIntent().getExtras();
        // The mode defaults to 1; only mode 2 returns a result to the calling activity.
        int mode = extra.getInt("extra_mode", 1);
        // In mode 2 a VIP user is sent back with extra_is_vip=true and the activity finishes; this
        // also happens at onStart if the user is already VIP.
        if (mode == 2 && VipStore.isVip(requireContext())) {
            Intent retIntent = new Intent();
            retIntent.putExtra("extra_is_vip", true);
            requireActivity().setResult(Activity.RESULT_OK, retIntent);

            requireActivity().finish();
        } else if (pendingPay) {
            // Cleared first, and startPayFlow sets it again if a login is still missing.
            pendingPay = false;

            updateVipStatus();
            startPayFlow();
        } else {
            updateVipStatus();
        }

        // Runs on every branch, including a plain status refresh from onStart.
        reportFirstPaid();
    }

    public final void startPayFlow() {
        // The checks run in order: agreement, login, lifetime VIP, then the selected plan; each
        // failed check returns before any order is created.
        if (!agreeCheckBox.isChecked()) {
            new AlertDialog.Builder(requireActivity())
                    .setMessage(StringIds.agreement_required)
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    })
                    .setPositiveButton(StringIds.agree, (dialog, which) -> agreeAndContinue(dialog, which))
                    .create()
                    .show();
            return;
        }

        // Acceptance is saved whenever the flow gets past the checkbox, so initViews starts with
        // the box checked on later visits.
        VipStore.acceptAgreement(requireContext());
        if (!VipStore.isLoggedIn(requireContext())) {
            pendingPay = true;

            Bundle bundle = requireActivity().getIntent().getExtras();
            String position = bundle.getString("extra_position", "settings");
            // The entry position, "settings" by default, is passed to the login screen.
            loginLauncher.launch(position);

            return;
        }

        if (VipStore.isLifetimeVip(requireContext())) {
            new AlertDialog.Builder(requireActivity())
                    .setMessage(StringIds.lifetime_vip_no_need_pay)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    })
                    .create()
                    .show();

            return;
        }

        // Buys the first selected plan; if no plan is selected, nothing happens.
        for (VipItem vipItem : vipRepository.items) {
            if (vipItem.selected) {
                purchase(vipItem);
                break;
            }
        }
    }

    /**
     * Only records the agreement; the user must press pay again to go on.
     */
    private void agreeAndContinue(DialogInterface dialog, int which) {
        agreeCheckBox.setChecked(true);
        VipStore.acceptAgreement(requireContext());
    }

    /**
     * Runs on a worker thread: payV2 blocks until the Alipay flow returns, and the outcome is then
     * posted to the UI thread.
     */
    private void payWithAlipay(String orderInfo, PayCallback callback) {
        PayTask alipay = new PayTask(requireActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        AlipayResult payResult = new AlipayResult(result);
        String resultStatus = payResult.getResultStatus();

        requireActivity().runOnUiThread(() -> {
            // Only status 9000 counts as success; the callback then gets the full result string,
            // which onServerOrderResult sends on for server verification.
            if (TextUtils.equals(resultStatus, "9000")) {
                if (callback != null) {
                    callback.onPayResult(true, payResult.toString());
                }
            } else {
                if (callback != null) {
                    callback.onPayResult(false, payResult.getMessage());
                }
            }
        });
    }

    /**
     * Starts a new thread on each call, so the blocking SDK call stays off the main thread.
     */
    public final void payWithAlipayAsync(String orderInfo, PayCallback callback) {
        Runnable payRunnable = () -> payWithAlipay(orderInfo, callback);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public final void payWithWechat(WechatOrder order, PayCallback callback) {
        PayReq req = new PayReq();
        // The chained assignment also stores the order's app id in the static WechatConfig.appId.
        req.appId = WechatConfig.appId = order.appId;
        req.nonceStr = order.nonceStr;
        req.packageValue = order.packageValue;
        req.partnerId = order.partnerId;
        req.prepayId = order.prepayId;
        // PayReq takes the timestamp as a string.
        req.timeStamp = String.valueOf(order.timeStamp);
        req.sign = order.sign;

        // checkArgs validates the request fields locally; a failure is reported without contacting
        // WeChat.
        if (!req.checkArgs()) {
            Log.e("VipCenterFragment", "payWithWechat checkArgs failed, PayReq: " + req);
            if (callback != null) {
                callback.onPayResult(false, "checkArgs failed");
            }
            return;
        }

        final IWXAPI api = WXAPIFactory.createWXAPI(requireContext(), null);
        api.registerApp(order.appId);

        // A true result only means the request was handed to WeChat; the payment itself is
        // confirmed later, by polling started from the ACTION_WECHAT_PAY_STATUS_CHANGED receiver.
        boolean ret = api.sendReq(req);
        if (ret) {
            if (callback != null) {
                callback.onPayResult(true, "success");
            }
        } else {
            if (callback != null) {
                callback.onPayResult(false, "sendReq failed");
            }
        }
    }

    public final void purchase(VipItem vipItem) {
        // Baseline for onPollResult: for example, a stored expiry of 1000 now and a polled expiry
        // of 5000 after paying means the purchase took effect.
        payStartTime = VipStore.getVipExpireTime(requireContext());

        // A payType other than 0 or 1 creates no order.
        if (payType == 1) {
            LoadingDialog dialog = new LoadingDialog();
            dialog.show(getChildFragmentManager(), "DefaultStyleLoadingDialog");

            PayService.createAlipayOrder(requireActivity(), vipItem, (success, orderInfo) ->
                    onCreateOrderResult(dialog, success, orderInfo));
        } else if (payType == 0) {
            LoadingDialog dialog = new LoadingDialog();
            dialog.show(getChildFragmentManager(), "DefaultStyleLoadingDialog");

            PayService.createWechatOrder(requireActivity(), vipItem, (success, order)
                    -> onWechatOrderResult(dialog, success, order));
        }
    }

    /**
     * A failure ends the chain here; on success the dialog stays open through the Alipay app, the
     * server check and polling.
     */
    private void onCreateOrderResult(LoadingDialog dialog, boolean success, OrderInfo orderInfo) {
        if (!success) {
            dialog.dismiss();
            return;
        }

        payWithAlipayAsync(orderInfo.getOrderString(), (payResult, message) ->
                onServerOrderResult(dialog, payResult, message));
    }

    /**
     * message is the raw Alipay result on success or the SDK's message on failure, and the failure
     * message is shown to the user.
     */
    private void onServerOrderResult(LoadingDialog dialog, boolean payResult, String message) {
        if (!payResult) {
            dialog.dismiss();

            new AlertDialog.Builder(requireActivity())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    })
                    .create()
                    .show();

            return;
        }

        PayService.verifyAlipayResult(requireActivity(), message, (success, paymentResult) -> {
            onAlipayOrderChecked(dialog, success, paymentResult);
        });
    }

    private void onAlipayOrderChecked(LoadingDialog dialog, boolean checkResult, PaymentResult paymentResult) {
        if (!checkResult) {
            dialog.dismiss();
            return;
        }

        // The retry budget is reset for each new poll.
        retryCount = 4;
        startPolling(dialog);
    }

    private void onWechatOrderResult(LoadingDialog dialog, boolean payResult, WechatOrder wechatOrder) {
        if (!payResult) {
            dialog.dismiss();
            return;
        }

        payWithWechat(wechatOrder, (success, message) -> showPayError(dialog, success, message));
    }

    /**
     * Always dismisses the dialog, since a WeChat payment is confirmed later through the
     * broadcast; an alert is shown only when sending failed.
     */
    private void showPayError(LoadingDialog dialog, boolean success, String message) {
        dialog.dismiss();
        if (!success) {
            new AlertDialog.Builder(requireActivity())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    })
                    .create()
                    .show();
        }
    }

    public final void updateVipStatus() {
        // A VIP user sees the action link with either the lifetime label or the formatted expiry
        // date; a non-VIP user has it hidden.
        if (VipStore.isVip(requireContext())) {
            if (VipStore.isLifetimeVip(requireContext())) {
                statusText.setText(StringIds.lifetime_vip);
            } else {
                statusText.setText(getString(StringIds.vip_expire_date,
                        VipStore.getVipExpireDate(requireContext())));
            }
            actionText.setVisibility(View.VISIBLE);
        } else {
            statusText.setText(getString(StringIds.not_vip));
            actionText.setVisibility(View.GONE);
        }
    }

    public final void selectVip(VipItem vipItem) {
        for (VipItem item : vipRepository.items) {
            // Uses reference equality, so only the given item ends up selected, or none if it is
            // not in the list.
            item.selected = item == vipItem;
        }
    }

    public final void startPolling(LoadingDialog dialog) {
        PayService.queryPayStatus(requireActivity(), (success, status) -> {
            onPollResult(dialog, success, status);
        });
    }

    /**
     * Target of the one-second delayed retry in onPollResult.
     */
    private void pollPayStatus(LoadingDialog dialog) {
        startPolling(dialog);
    }

    // Succeeds once the VIP expiry has moved past the value recorded before paying; otherwise retries each second.
    private void onPollResult(LoadingDialog dialog, boolean success, PayStatus status) {
        // Decremented before the check: starting from 4, queries run at counts 3, 2, 1 and 0,
        // giving at most four queries and three one-second waits before the dialog is closed.
        --retryCount;
        if (success && VipStore.getVipExpireTime(requireContext()) > payStartTime) {
            dialog.dismiss();
            handlePayResult();

            // Tells other local receivers that a payment completed, after this screen has
            // refreshed its own state.
            Intent intent = new Intent("com.draveto.module.smartapp.ACTION_PAID");
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
        } else if (retryCount > 0) {
            Handler handler = new Handler();
            handler.postDelayed(() -> pollPayStatus(dialog), 1000);
        } else {
            dialog.dismiss();
        }
    }

    public final void registerPayReceiver(Context context) {
        // Plan items and pay config are loaded here, before any view reads them.
        vipRepository.load(context);

        payConfig.load(context);
        // Each broadcast opens its own loading dialog and starts a fresh four-query poll against
        // the payStartTime saved by purchase().
        if (payConfig.isWechatPayEnabled()) {
            payStatusReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    LoadingDialog dialog = new LoadingDialog();
                    dialog.show(getChildFragmentManager(), "DefaultStyleLoadingDialog");
                    retryCount = 4;
                    startPolling(dialog);
                }
            };

            // Registered through requireContext() and unregistered in onDestroyView, which ties
            // the receiver to the view's lifetime.
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(payStatusReceiver,
                    new IntentFilter("com.draveto.module.smartapp.ACTION_WECHAT_PAY_STATUS_CHANGED"));
        }
    }
}
