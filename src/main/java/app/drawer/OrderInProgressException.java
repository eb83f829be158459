/*
 * Checked exception carrying a fixed message about finishing work during an order.
 */
package app.drawer;

public final class OrderInProgressException extends Exception {
   public OrderInProgressException() {
      super("Can\'t finish work when have an order.");
   }
}
