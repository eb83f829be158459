/*
 * Converts a Valued item into an int; each implementation defines the mapping.
 */
package app.notification;

public interface IntMapper<T extends Valued> {
  int toInt(T t);
}
