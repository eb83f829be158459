/*
 * Turns broadcasts from the KIS payment app into KisResponse objects and logs each outcome to
 * analytics. The responseReceiver object is the entry point. It calls parseResponse, which tries
 * each payment parser in turn, then appends the result to the shared KisResponseStore while
 * holding a lock on that store, and finally calls sendResponseLog. Parse failures surface as
 * KisResponseParseException and are logged with their stack trace instead of being stored. The
 * registered flag is only set and read by whoever registers responseReceiver.
 */
package net.fenvinex.lastmile.riderplus.presentation.service.kis

import app.analytics.log.MetaLog2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.analytics.MetaLogDispatcher
import app.kis.nav.response.ResponseType
import app.auth.session.GetLoggedInUser
import app.kis.store.KisResponseStore
import app.payment.action.CancelCardPaymentParser
import app.payment.action.CardPaymentParser
import app.payment.action.IssuanceCashReceiptParser
import com.squareup.moshi.Json
import net.fenvinex.android.architecture.core.RawJson
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse
import org.json.JSONObject
import util.ViewUtils
import java.util.Date

class KisResponseReceiver(
    val context: Context,
    private val getLoggedInUserUseCase: GetLoggedInUser,
    private val kisTransactionResponseQueue: KisResponseStore,
) {

    /**
     * Resolved from a string resource on first use, so the package lookup in sendResponseLog costs
     * the resource read only once.
     */
    private val kisPackageName by lazy { context.getString(R.string.package_name_kismobile) }

    /**
     * Falls back to the fixed package string only when the Context reports no package name. The
     * result is passed to every parser in parseResponse.
     */
    fun getAppPackageName(): String {
        return context.packageName ?: "net.fenvinex.lastmile.riderplus"
    }

    /**
     * Builds an analytics event of the given type from the logged-in user, the installed KIS app's
     * version, the intent extras as JSON and the throwable's stack trace. Any of these may be
     * null, for example when nobody is logged in or the KIS app is not installed.
     */
    fun sendResponseLog(type: ResponseType, extra: JSONObject?, th: Throwable?) {
        val user: LoggedInUser? = getLoggedInUserUseCase.execute()

        val packageInfo: PackageInfo?
        val versionCode: Int?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo = try {
                context.packageManager?.getPackageInfo(kisPackageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            versionCode = packageInfo?.longVersionCode?.toInt()
        } else {
            packageInfo = try {
                context.packageManager?.getPackageInfo(kisPackageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            versionCode = packageInfo?.versionCode
        }
        val packageInfo1: PackageInfo? = try {
            context.packageManager?.getPackageInfo(kisPackageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val versionName = packageInfo1?.versionName

        // sentAt is the device-local Date string taken when the log is sent, not when the
        // broadcast arrived.
        val payload = Payload(
            userId = user?.userId,
            username = user?.username,
            kisVersionCode = versionCode,
            kisVersionName = versionName,
            payload = extra?.toString()?.let(::RawJson),
            sentAt = Date().toString(),
            stackTrace = th?.let(Log::getStackTraceString)
        )

        MetaLogDispatcher(MetaLog2(type.name, payload))
    }

    val responseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null context or intent ends the call with nothing stored and nothing logged.
            if (context == null || intent == null) return
            val type = ResponseType.KIS_RESPONSE
            try {
                val response = parseResponse(intent)
                // The lock is the store itself, the same monitor PaymentInProgressService holds
                // when it clears the list, so an add and a clear never interleave.
                synchronized(kisTransactionResponseQueue) {
                    kisTransactionResponseQueue.kisResponses.add(response)
                }
                // A successful parse is still logged, with the extras but no throwable.
                sendResponseLog(type, intent.extras?.let { ViewUtils.toJsonObject(it) }, null)
            } catch (ex: KisResponseParseException) {
                // com.kismobile.pay 액션으로 들어온 응답은 파싱 실패 로그를 남기지 않음
                if (ex.action != "com.kismobile.pay") {
                    sendResponseLog(type, intent.extras?.let { ViewUtils.toJsonObject(it) }, ex)
                }
            }
        }
    }

    /**
     * Serialized by Moshi, and the Json names fix the keys. Renaming a property therefore leaves
     * the logged field unchanged, and the key userName differs in case from the property username.
     */
    data class Payload(
        @Json(name = "userId") val userId: Long?,
        @Json(name = "userName") val username: String?,
        @Json(name = "sentAt") val sentAt: String,
        @Json(name = "kisVersionCode") val kisVersionCode: Int?,
        @Json(name = "kisVersionName") val kisVersionName: String?,
        @Json(name = "payload") val payload: RawJson?,
        @Json(name = "stackTrace") val stackTrace: String?,
    )

    /**
     * KisApp 의 응답을 수신하여 파싱 처리
     */
    private fun parseResponse(
        intent: Intent,
    ): KisResponse {
        val action = intent.action
        return try {
            val extra = intent.extras
            require(extra != null) { "Intent extra is null" }
            // Both require failures throw inside the try, so the caller receives them wrapped as
            // KisResponseParseException like any parser error.
            require(action == "android.intent.action.MAIN") { "Invalid action. $action" }

            // Order matters because the first parser that returns without throwing wins.
            // Cash-receipt issuance is tried before card cancellation, and card payment is tried
            // last.
            val parsers: List<(Bundle) -> KisResponse> = listOf<(Bundle) -> KisResponse>(
                IssuanceCashReceiptParser(packageName = getAppPackageName()),
                CancelCardPaymentParser(packageName = getAppPackageName()),
                CardPaymentParser(packageName = getAppPackageName()),
            )
            var res: KisResponse? = null
            val throwables = mutableListOf<Throwable>()
            parsers.forEach { parser ->
                try {
                    res = parser(extra)
                    // forEach is inline, so this return leaves parseResponse itself and skips the
                    // remaining parsers.
                    return res as KisResponse
                } catch (ex: Exception) {
                    throwables.add(ex)
                }
            }
            // Reached only when all three parsers threw. For example, messages "a", null and "c"
            // give "Failed to find parser. [a, , c]".
            throw ParserNotFoundException(throwables.toTypedArray())
        } catch (ex: Exception) {
            // The action is kept on the exception, even when null, so onReceive can decide whether
            // to log the failure.
            throw KisResponseParseException(action, ex)
        }
    }

    class ParserNotFoundException(childExceptions: Array<Throwable>) : Exception(
        buildString {
            append("Failed to find parser. ")
            append(childExceptions.joinToString(", ", "[", "]") { it.message ?: "" })
        }
    )

    class KisResponseParseException(val action: String?, cause: Throwable?) :
        Exception("Failed to parse kis response. action: $action", cause)

    /**
     * Never read or written inside this class. PaymentInProgressService uses it so that it neither
     * registers nor unregisters responseReceiver twice.
     */
    var registered: Boolean = false
}
