/*
 * A type that exposes a String through getValue(); every notification mapper takes this as its
 * bound.
 */
package app.notification;

public interface Valued {
  String getValue();
}
