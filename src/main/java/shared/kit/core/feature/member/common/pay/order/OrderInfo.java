package shared.kit.core.feature.member.common.pay.order;

/**
 * An Alipay order as the pay server signs it: the order string handed to the Alipay SDK.
 */
public class OrderInfo {
    private final String orderString;

    public OrderInfo(String orderString) {
        this.orderString = orderString;
    }

    public String getOrderString() {
        return orderString;
    }
}
