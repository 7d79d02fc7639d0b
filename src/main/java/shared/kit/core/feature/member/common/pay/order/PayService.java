/*
 * Answers the member center's payment requests locally. The two order methods build an order from
 * the chosen item, verifyAlipayResult checks the status inside a result string, and queryPayStatus
 * reads the VIP state from VipStore. Every method replies through answer, so a callback runs only
 * after the call has returned, even when called on the main thread.
 */
package shared.kit.core.feature.member.common.pay.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shared.kit.core.feature.member.common.pay.vip.PayConfig;
import shared.kit.core.feature.member.common.pay.vip.VipItem;
import shared.kit.core.feature.member.common.pay.vip.VipStore;

/**
 * Stand-in for the pay server: orders are made locally from the item, the pay status is the one
 * kept in VipStore, and no payment ever takes place, so nobody becomes VIP through it. Every
 * answer arrives later on the main thread, as a server's would.
 */
public final class PayService {
    /**
     * Captures the text between the braces after resultStatus=, matching the toString form of
     * AlipayResult. For example, resultStatus={9000};memo={} yields 9000.
     */
    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{([^}]*)\\}");

    public interface Callback<T> {
        void onResult(boolean success, T value);
    }

    private PayService() {
    }

    private static <T> void answer(Callback<T> callback, boolean success, T value) {
        // Posting defers the callback to a later main-looper message, even when the caller is
        // already on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(success, value));
    }

    private static String newOrderId() {
        // The order id joins the prefix, the current milliseconds and the first eight characters
        // of a random UUID, so two orders made in the same millisecond are unlikely to share an
        // id.
        return "VIP" + System.currentTimeMillis() + UUID.randomUUID().toString().substring(0, 8);
    }

    public static void createAlipayOrder(Activity activity, VipItem item, Callback<OrderInfo> callback) {
        String orderString = "out_trade_no=" + newOrderId() + "&subject=" + item.title
                + "&total_amount=" + item.price + "&product_code=QUICK_MSECURITY_PAY";
        answer(callback, true, new OrderInfo(orderString));
    }

    public static void createWechatOrder(Activity activity, VipItem item, Callback<WechatOrder> callback) {
        PayConfig config = new PayConfig();
        config.load(activity);
        WechatOrder order = new WechatOrder();
        order.appId = config.getWechatAppId();
        order.partnerId = "standin";
        order.prepayId = "wx" + newOrderId();
        order.nonceStr = UUID.randomUUID().toString().replace("-", "");
        order.packageValue = "Sign=WXPay";
        order.timeStamp = System.currentTimeMillis() / 1000;
        // The sign is the uppercase hex MD5 of the fields joined in alphabetical key order.
        order.sign = md5("appid=" + order.appId + "&noncestr=" + order.nonceStr + "&package="
                + order.packageValue + "&partnerid=" + order.partnerId + "&prepayid="
                + order.prepayId + "&timestamp=" + order.timeStamp);
        answer(callback, true, order);
    }

    /**
     * Accepts only a result whose resultStatus is 9000 (paid).
     */
    public static void verifyAlipayResult(Activity activity, String result, Callback<PaymentResult> callback) {
        Matcher matcher = RESULT_STATUS.matcher(result == null ? "" : result);
        // A null result becomes an empty string and fails to match. success and paid carry the
        // same value, so callers can test either.
        boolean paid = matcher.find() && "9000".equals(matcher.group(1));
        answer(callback, paid, new PaymentResult(paid, paid ? "paid" : "not paid"));
    }

    public static void queryPayStatus(Activity activity, Callback<PayStatus> callback) {
        PayStatus status = new PayStatus(VipStore.isVip(activity),
                VipStore.getVipExpireTime(activity), VipStore.isLifetimeVip(activity));
        answer(callback, true, status);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the digest a positive number, and %032X left-pads with zeros, so a
            // digest with leading zero bytes still gives 32 characters.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
