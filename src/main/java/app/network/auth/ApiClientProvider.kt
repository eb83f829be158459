/*
 * Derives the API OkHttpClient from an injected base client. get resolves each provider and calls
 * buildClient. buildClient adds a version interceptor, computes a checksum of the app's first
 * signing certificate, adds a header interceptor carrying that checksum, and sets timeouts. The
 * version interceptor is added first, so it handles each request before the header interceptor.
 */
package app.network.auth

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import app.base.AppLog
import dagger.internal.Factory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient

class ApiClientProvider(private val module: ServerDateSupport,
                        private val contextProvider: Provider<Context>,
                        private val packageInfoProvider: Provider<OkHttpClient>,
                        private val appId: Provider<String>,
                        private val versionName: Provider<String>,
                        private val versionCode: Provider<Int>) : Factory<OkHttpClient> {
    /**
     * Every call builds a new client, since no result is cached here.
     */
    override fun get(): OkHttpClient {
        return buildClient(module, contextProvider.get(), packageInfoProvider.get(), appId.get(), versionName.get(), versionCode.get())
    }

    companion object {
        fun buildClient(module: ServerDateSupport,
                        context: Context, client: OkHttpClient, appId: String,
                        versionName: String, versionCode: Int): OkHttpClient {
            // newBuilder leaves the injected client unchanged, and any interceptors it already has
            // stay ahead of the ones added here.
            val builder = client.newBuilder()

            val versionInterceptor = AppVersionInterceptor(versionName, versionCode)

            builder.interceptors().add(versionInterceptor)


            var checksum: String? = null
            try {
                val packageManager = context.packageManager
                // API 28 and up read the signing certificate history, while older levels read the
                // signatures array; element 0 is hashed in both cases.
                val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= 28) {
                    val packageInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    packageInfo.signingInfo?.signingCertificateHistory
                } else {
                    packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)?.signatures
                }
                if (signatures != null && signatures.isNotEmpty() && signatures[0] != null) {
                    try {
                        val cert = signatures[0].toByteArray()
                        // A SHA1 digest is 20 bytes, which Base64 without padding or line breaks
                        // turns into 27 characters.
                        val sha1 = MessageDigest.getInstance("SHA1").digest(cert)
                        checksum = android.util.Base64.encodeToString(sha1, android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
                    } catch (ex: NoSuchAlgorithmException) {
                        // checksum stays null and is reported below
                    }
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                // checksum stays null and is reported below
            }

            // A missing checksum is only logged: the client is still built and the header
            // interceptor receives null.
            if (checksum == null) {
                AppLog.exception(Exception("Signature not found"))
            }


            val headerInterceptor = AppHeaderInterceptor("android", context.packageName, appId, checksum)

            builder.interceptors().add(headerInterceptor)

            // Connect, write and read each time out after 10 seconds.
            builder.connectTimeout(10000L, TimeUnit.MILLISECONDS)
            builder.writeTimeout(10000L, TimeUnit.MILLISECONDS)
            builder.readTimeout(10000L, TimeUnit.MILLISECONDS)

            return builder.build()
        }
    }
}
