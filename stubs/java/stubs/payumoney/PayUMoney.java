package stubs.payumoney;

/**
 * Stand-in for the PayUMoney payment service, a billing service that is not rebuilt here. It
 * answers every payment as not paid; only a test's own call to answerPaid may change that.
 */
public final class PayUMoney {
    private static boolean paid;

    private PayUMoney() {
    }

    /**
     * For tests only: how the following payments are answered.
     */
    public static void answerPaid(boolean value) {
        paid = value;
    }

    /**
     * Takes the payment of amount from the named payer; true when it is paid.
     */
    public static boolean pay(String amount, String firstName, String email, String mobileNo) {
        return paid;
    }
}
