/*
 * Dagger factory returning a new OrderStore on each get; Holder creates one shared factory only
 * when first accessed.
 */
package app.sysavio;

import dagger.internal.Factory;

public final class DefaultServiceFactory implements Factory {
  public DefaultServiceFactory() {
  }

  @Override
  public Object get() {
    return new OrderStore();
  }

  public static final class Holder {
    public static final DefaultServiceFactory instance = new DefaultServiceFactory();
  }
}
