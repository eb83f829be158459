/*
 * Dagger factory that asks the provided Retrofit to create the UploadApi proxy, making a new proxy
 * on each get call.
 */
package app.device.registration.di

import dagger.internal.Factory
import retrofit2.Retrofit

class RetrofitServiceProvider(
  private val module: NetworkModule,
  private val retrofit: javax.inject.Provider<Retrofit>
) : Factory<UploadApi> {

  override fun get(): UploadApi {
    val uploadApi = retrofit.get().create(UploadApi::class.java)
    dagger.internal.Preconditions.checkNotNull(uploadApi, "Cannot return null from a non-@Nullable @Provides method")
    return uploadApi
  }
}
