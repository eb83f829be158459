/*
 * Dagger factory that builds an ImageUploadRepository around the UploadApi photo-upload endpoint
 * and a DataSourcePair. Each get call fetches both from their providers and returns a new
 * repository instance.
 */
package app.sysavio;

import app.device.registration.di.UploadApi;
import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadRepositoryFactory implements Factory {
  public final Provider<UploadApi> uploadApiProvider;

  public final Provider<DataSourcePair> clientProvider;

  public UploadRepositoryFactory(Provider<UploadApi> uploadApiProvider,
      Provider<DataSourcePair> clientProvider) {
    this.uploadApiProvider = uploadApiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final UploadApi uploadApiDelegate = uploadApiProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new ImageUploadRepository(uploadApiDelegate, clientDelegate);
  }
}
