package shared.kit.core.feature.member.common.pay.order;

/**
 * An Alipay order as the pay server signs it: the order string handed to the Alipay SDK.
 */
public class OrderInfo {
    public final String orderId;
    private final String orderString;

    public OrderInfo(String orderId, String orderString) {
        this.orderId = orderId;
        this.orderString = orderString;
    }

    public String getOrderString() {
        return orderString;
    }
}
