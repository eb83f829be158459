/*
 * Builds the OkHttpClient that network calls use. ClientBuilder collects an AppComponent and an
 * optional NetworkConfig. The factory wraps OkHttpClientProvider in DoubleCheck, so the base
 * client is created once. Each getClient call derives a client from that base, turns off retry on
 * connection failure, and adds connection-close, locale and User-Agent interceptors. The connected
 * and reachable providers passed to the base provider return the component's debuggable and
 * releaseBuild flags.
 */
package app.network.client

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebSettings
import app.base.AppComponent
import app.base.getDeviceName
import dagger.internal.DoubleCheck
import java.util.Locale
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Creates an API client ready for use.
 */
class HttpClientFactory private constructor(
    private val config: NetworkConfig,
    private val component: AppComponent,
) : ClientModule {

    private val connectedProvider: Provider<Boolean> = ConnectedProvider(component)
    private val reachableProvider: Provider<Boolean> = ReachableProvider(component)

    /**
     * DoubleCheck memoizes the first get(), so every derived client starts from the same base
     * instance and shares what newBuilder carries over from it.
     */
    private val clientProvider: Provider<OkHttpClient> = DoubleCheck.provider(
        OkHttpClientProvider(
            config, connectedProvider, reachableProvider
        )
    )

    override fun getClient(): OkHttpClient {
        // A null context throws here, before the base client is touched.
        val context: Context = component.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

        return clientProvider.get()
            .newBuilder()
            .apply {
                // This setting applies only to the derived client; the shared base client keeps
                // its own.
                retryOnConnectionFailure(false)

                addInterceptor(ConnectionCloseInterceptor())
                // The default locale is read once per getClient call, so a later locale change
                // only reaches clients built afterwards.
                addInterceptor(LocaleHeaderInterceptor(Locale.getDefault()))

                // Set User-Agent header
                var serverVersionCode: Int = -1
                // If the package lookup fails, the name and version become unknown and 0.0.0, and
                // the version code stays -1.
                val (packageName: String, version: String?) = try {
                    val info: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // toInt keeps only the low 32 bits of longVersionCode.
                        serverVersionCode = info.longVersionCode.toInt()
                    } else {
                        serverVersionCode = info.versionCode
                    }

                    Pair(info.packageName, info.versionName)
                } catch (e: PackageManager.NameNotFoundException) {
                    Pair("unknown", "0.0.0")
                }

                // Falls back to the JVM http.agent property when WebSettings throws; a null from
                // either source prints as "null".
                val baseUserAgent: String? = try {
                    WebSettings.getDefaultUserAgent(context)
                } catch (e: Exception) {
                    System.getProperty("http.agent")
                }

                // For example, base agent A, device name D, package app.demo, version 1.2.3 and
                // code 45 give "A D app.demo/1.2.3(45)".
                val userAgent: String =
                    "$baseUserAgent ${getDeviceName()} $packageName/$version($serverVersionCode)"

                addInterceptor(UserAgentInterceptor(userAgent))
            }
            .build()
    }


    class ConnectedProvider(private val component: AppComponent) : Provider<Boolean> {
        override fun get(): Boolean {
            return component.debuggable
        }
    }


    class ReachableProvider(private val component: AppComponent) : Provider<Boolean> {
        override fun get(): Boolean {
            return component.releaseBuild
        }
    }


    companion object {
        @JvmStatic
        fun newBuilder(): ClientBuilder = ClientBuilder()
    }


    /**
     * The internal constructor limits creation outside this module to newBuilder. setComponent
     * must be called before build.
     */
    class ClientBuilder internal constructor() {
        private var component: AppComponent? = null
        /**
         * Public, so callers assign it directly; if it is left null, build creates a fresh
         * NetworkConfig.
         */
        var config: NetworkConfig? = null

        fun setComponent(component: AppComponent): ClientBuilder = apply { this.component = component }

        /**
         * requireNotNull throws IllegalArgumentException if component was left unset; the stateless
         * config module is made when none was set.
         */
        fun build(): ClientModule {
            return HttpClientFactory(
                config ?: NetworkConfig(),
                requireNotNull(component),
            )
        }
    }
}
