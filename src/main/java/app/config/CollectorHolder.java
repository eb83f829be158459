package app.config;

import app.log.CollectorComponent;

/**
 * component is a mutable static with no initializer, so it reads null until something assigns it.
 */
public final class CollectorHolder {
  public static final CollectorHolder INSTANCE = new CollectorHolder();
  public static CollectorComponent component;
}
