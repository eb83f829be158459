package calendar.listener;

/**
 * A single callback told whether loading is in progress.
 */
public interface LoadingListener {
    void onLoading(boolean isLoading);
}
