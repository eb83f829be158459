package app.error.remote;

/**
 * Approve and decline callbacks, each given the ErrorHost subtype instance T.
 */
public interface OrderActionListener<T extends ErrorHost> {
    void onApprove(T t);

    void onDecline(T t);
}
