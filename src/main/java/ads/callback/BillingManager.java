package ads.callback;

public class BillingManager {

    /**
     * The billing step a response code belongs to.
     */
    public enum ResponseTag {
        SETUP, QUERY, PURCHASE, ACKNOWLEDGE, CONSUME
    }
}
