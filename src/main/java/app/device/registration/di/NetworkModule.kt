/*
 * Dagger module for the upload network stack. Moshi with custom adapters feeds the Retrofit
 * converter. An OkHttp client derived from an injected base client gets 30-second timeouts and the
 * token auth interceptor. Retrofit is built from both and creates the UploadApi.
 */
package app.device.registration.di

import android.location.Location
import app.agent.data.common.DateJsonAdapter
import app.base.LocationAdapter
import app.network.auth.TokenAuthInterceptor
import app.network.client.RxCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.Date
import java.util.concurrent.TimeUnit.MILLISECONDS
import net.fenvinex.android.architecture.core.RawJson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

  @Provides
  fun moshi(): Moshi =
      Moshi.Builder()
          .add(Date::class.java, DateJsonAdapter())
          .add(Location::class.java, LocationAdapter())
          .add(RawJson::class.java, RawJson.ADAPTER)
          .add(KotlinJsonAdapterFactory())
          .build()

  /**
   * newBuilder shares the base client's connection pool and dispatcher, so only the timeouts and
   * interceptors differ. The auth interceptor runs after any interceptors the base client already
   * had.
   */
  @Provides
  fun okHttpClient(
    okHttpClient: OkHttpClient,
    authInterceptor: TokenAuthInterceptor
  ): OkHttpClient =
      okHttpClient.newBuilder()
          .apply {
            val timeoutInMillis: Long = 30_000L // 30s
            connectTimeout(timeoutInMillis, MILLISECONDS)
            readTimeout(timeoutInMillis, MILLISECONDS)
            writeTimeout(timeoutInMillis, MILLISECONDS)
          }
          .addInterceptor(authInterceptor)
          .build()

  /**
   * Every UploadApi call goes through this client and is converted with the Moshi provided above,
   * so any adapter change affects all request and response bodies.
   */
  @Provides
  fun retrofit(
    okHttpClient: OkHttpClient,
    moshi: Moshi,
    errorHandlingCallAdapterFactory: RxCallAdapterFactory
  ): Retrofit =
      Retrofit.Builder()
          .baseUrl("https://image-upload.example/")
          .addConverterFactory(MoshiConverterFactory.create(moshi))
          .addCallAdapterFactory(errorHandlingCallAdapterFactory)
          .client(okHttpClient)
          .build()

  @Provides
  fun uploadApi(retrofit: Retrofit): UploadApi =
      retrofit.create(UploadApi::class.java)
}
