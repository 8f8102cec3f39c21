package app.billing;

/**
 * The outcome of a billing operation: the billing service's response code and a message.
 */
public class BillingResult {
    public final int response;
    public final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    /**
     * Only RESPONSE_OK counts as success; every other code, including BAD_RESPONSE, is a failure.
     */
    public boolean isSuccess() {
        return response == BillingHelper.RESPONSE_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return message + " (response: " + response + ")";
    }
}
