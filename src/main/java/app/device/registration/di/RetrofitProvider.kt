/*
 * Dagger factory that assembles Retrofit from providers. It pulls the client, Moshi and the call
 * adapter factory on each get call and builds a new Retrofit every time it is asked.
 */
package app.device.registration.di

import app.network.client.RxCallAdapterFactory
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitProvider(
  private val module: NetworkModule,
  private val okHttpClient: javax.inject.Provider<OkHttpClient>,
  private val moshi: javax.inject.Provider<Moshi>,
  private val errorHandlingCallAdapterFactory: javax.inject.Provider<RxCallAdapterFactory>
) : Factory<Retrofit> {

  override fun get(): Retrofit {
    val builder = Retrofit.Builder()
    builder.baseUrl(app.network.client.ServerUrl.of("https://image-upload.example/"))
    val converterFactory = MoshiConverterFactory.create(moshi.get())
    builder.addConverterFactory(converterFactory)
    // As the only added factory, it is asked before Retrofit's built-in adapter for each service
    // method's return type.
    builder.addCallAdapterFactory(errorHandlingCallAdapterFactory.get())
    builder.client(okHttpClient.get())
    val retrofit = builder.build()
    dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method")
    return retrofit
  }
}
