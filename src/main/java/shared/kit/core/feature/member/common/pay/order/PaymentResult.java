package shared.kit.core.feature.member.common.pay.order;

/**
 * The pay server's answer to a payment result sent for verification.
 */
public class PaymentResult {
    public final boolean paid;
    public final String message;

    public PaymentResult(boolean paid, String message) {
        this.paid = paid;
        this.message = message;
    }
}
