/*
 * Declares one no-argument dismiss operation that implementers provide.
 */
package app.kis.di;

public interface Dismissible {
    void dismiss();
}
