package app.error.remote;

/**
 * Invalid app version and signature callbacks, each given the ErrorHost subtype instance T.
 */
public interface OrderActionListener<T extends ErrorHost> {
    void onInvalidAppVersion(T t);

    void onInvalidAppSignature(T t);
}
