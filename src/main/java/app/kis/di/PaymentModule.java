/*
 * An empty class with no state, yet the scope factories here throw unless they get a non-null
 * instance.
 */
package app.kis.di;

public final class PaymentModule {}
