package net.fenvinex.lastmile.riderplus.data

import android.content.Context
import android.location.Location
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.base.DateAdapter
import app.base.DeviceId
import app.base.LocationAdapter
import app.network.auth.DeviceApi
import app.network.auth.Token2
import app.network.auth.TokenManager
import app.device.registration.FcmTokenSource
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import net.fenvinex.android.architecture.core.RawJson
import net.fenvinex.lastmile.riderplus.data.entity.TokenEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DeviceRegistrationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val tokenInfraService: TokenManager,
    private val pushInfraService: DeviceApi,
    private val deviceIdProvider: DeviceId,
    private val fcmTokenSource: FcmTokenSource
) : RxWorker(context, params) {

    enum class RegistrationAction {
        ADD, REMOVE
    }

    /**
     * Copies field by field, and the argument order must follow the Token2 constructor.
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
        /**
         * Moshi tries adapters in the order they are added. The Date, Location and RawJson
         * adapters therefore take precedence over the reflective KotlinJsonAdapterFactory added
         * last.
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
         * Lazy defers building the reflective adapter until first use; callers read it through
         * .value.
         */
        private val tokenEntityAdapter: Lazy<JsonAdapter<TokenEntity>> = lazy {
            moshi.adapter(
                TokenEntity::class.java
            )
        }
    }
}
