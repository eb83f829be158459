/*
 * Dagger factory whose get builds a new RxCallAdapterFactory on each call without reading the
 * NetworkModule it holds.
 */
package app.device.registration.di;

import app.network.client.RxCallAdapterFactory;

import dagger.internal.Factory;

public final class UploadServiceFactory implements Factory {
  public final NetworkModule module;

  public UploadServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    RxCallAdapterFactory provided = new RxCallAdapterFactory();
    // checkNotNull throws with this message only on null, which a freshly constructed object
    // cannot be.
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
