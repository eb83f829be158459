/*
 * Declares one no-argument show operation that implementers provide.
 */
package app.analytics.log;

public interface ScreenView {
    void show();
}
