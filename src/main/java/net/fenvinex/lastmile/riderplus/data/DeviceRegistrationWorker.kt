/*
 * Runs push-device registration as WorkManager work. enqueueWork stores the action name and the
 * rider's token, serialized to JSON by the companion's Moshi adapter, in the work's input data.
 * createWork later reads both back and gets the FCM push token. For ADD it registers the device
 * under its prefixed id. For REMOVE it first gets a valid access token from TokenManager and then
 * removes the device. The UnitRes result is mapped to a WorkManager Result, and
 * RegisterErrorMapper turns errors into a Result instead of failing the Single.
 */
package net.fenvinex.lastmile.riderplus.data

import android.content.Context
import android.location.Location
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.base.DateAdapter
import app.base.DeviceId
import app.base.LocationAdapter
import app.network.auth.DeviceApi
import app.network.auth.Token as Token2
import app.network.auth.TokenManager
import app.device.registration.AddDeviceSuccessMapper
import app.device.registration.FcmTokenSource
import app.device.registration.RegisterDeviceFunction
import app.device.registration.RegisterErrorMapper
import app.device.registration.RemoveDeviceFunction
import app.device.registration.RemoveDeviceSuccessMapper
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single
import net.fenvinex.android.network.lastmile.common.model.UnitRes
import net.fenvinex.android.architecture.core.RawJson
import net.fenvinex.lastmile.riderplus.data.entity.TokenEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DeviceRegistrationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val tokenInfraService: TokenManager,
    val pushInfraService: DeviceApi,
    private val deviceIdProvider: DeviceId,
    private val fcmTokenSource: FcmTokenSource
) : RxWorker(context, params) {

    /**
     * Registers (ADD) or unregisters (REMOVE) this device's push token for the rider whose token
     * the work carries. Network failures ask WorkManager to retry; other failures end the work.
     */
    override fun createWork(): Single<Result> {
        // A missing key leaves entity null. The adapter that wrote this JSON in enqueueWork also
        // reads it, so both sides depend on the same TokenEntity shape.
        val entity = inputData.getString(KEY_TOKEN)?.let { tokenEntityAdapter.value.fromJson(it) }
        // The stored value is the enum name that enqueueWork wrote, and valueOf throws for any
        // string other than ADD or REMOVE.
        val action = inputData.getString(KEY_ACTION)?.let { RegistrationAction.valueOf(it) }
        // Without both inputs no request can be built, so the work ends with failure immediately.
        if (entity == null || action == null) return Single.just(Result.failure())
        val work: Single<UnitRes> = when (action) {
            RegistrationAction.ADD -> fcmTokenSource.getToken()
                .flatMap(RegisterDeviceFunction(this, entity, deviceIdProvider.prefixedId))
            // The push token is fetched first, then the stored rider token goes through
            // getValidToken, and only the token that call emits reaches RemoveDeviceFunction.
            RegistrationAction.REMOVE -> fcmTokenSource.getToken()
                .flatMap { pushToken -> tokenInfraService.getValidToken(toTokenPayload(entity)).flatMap(RemoveDeviceFunction(this, pushToken)) }
        }
        // The success mapper is chosen from the same action as the request, so an ADD result never
        // goes through RemoveDeviceSuccessMapper.
        return work
            .map(if (action == RegistrationAction.ADD) AddDeviceSuccessMapper else RemoveDeviceSuccessMapper)
            .onErrorReturn(RegisterErrorMapper(this))
    }

    enum class RegistrationAction {
        ADD, REMOVE
    }

    /**
     * Copies the stored entity's four fields into the auth library's Token type, in constructor
     * order.
     */
    fun toTokenPayload(entity: TokenEntity): Token2 {
        return Token2(
            entity.accessToken,
            entity.accessTokenExpireAt,
            entity.refreshToken,
            entity.issuedAt
        )
    }

    companion object {
        private const val UNIQUE_WORK_NAME = "device_registration"
        private const val KEY_AGENT_ID = "agent_id"
        private const val KEY_TOKEN = "token"
        private const val KEY_ACTION = "action"

        /**
         * Queues the registration work for the rider, to run once the network is up. A newer
         * request replaces one still pending, so the last login or logout wins.
         */
        fun enqueueWork(context: Context, agentId: Long, token: TokenEntity, action: RegistrationAction) {
            // Work input holds only primitives and strings, so the token travels as JSON text.
            val input = Data.Builder()
                .putLong(KEY_AGENT_ID, agentId)
                .putString(KEY_TOKEN, tokenEntityAdapter.value.toJson(token))
                .putString(KEY_ACTION, action.name)
                .build()
            val request = OneTimeWorkRequest.Builder(DeviceRegistrationWorker::class.java)
                .setInputData(input)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * Adapters for Date, Location and RawJson are added before the reflective Kotlin factory,
         * and Moshi tries adapters in the order they were added, so these types take precedence.
         */
        private val moshi: Moshi = Moshi.Builder()
            .add(
                Date::class.java,
                DateAdapter(
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US),
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())
                )
            )
            .add(Location::class.java, LocationAdapter())
            .add(RawJson::class.java, RawJson.ADAPTER)
            .add(KotlinJsonAdapterFactory())
            .build()
        /**
         * Created on first use and shared by enqueueWork and createWork.
         */
        private val tokenEntityAdapter: Lazy<JsonAdapter<TokenEntity>> = lazy {
            moshi.adapter(
                TokenEntity::class.java
            )
        }
    }
}
