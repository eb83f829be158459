/*
 * DEBUG parses the literal "false", so its value is always false.
 */
package app.di;

public final class Flags {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
