/*
 * Persists the logged-in user as JSON in a private shared-preferences file. A write converts the
 * domain user to its entity form with the private mapping functions below and serializes it with a
 * Moshi adapter set up for dates, locations and raw JSON. A read parses the stored string back
 * into an entity and turns it into the domain user with toLoggedInUser. The preferences are
 * created lazily per instance, while the adapter lives in the companion object and is shared by
 * all instances.
 */
package app.sysavio

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.location.Location
import androidx.core.content.edit
import app.base.DateAdapter
import app.base.LocationAdapter
import app.mapper.model.toLoggedInUser
import app.repository.UserSession
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.fenvinex.android.architecture.core.RawJson
import net.fenvinex.lastmile.riderplus.data.entity.AgentStatusEntity
import net.fenvinex.lastmile.riderplus.data.entity.AgreementTypeEntity
import net.fenvinex.lastmile.riderplus.data.entity.DriverLicenseCertificationStatusEntity
import net.fenvinex.lastmile.riderplus.data.entity.LoggedInUserEntity
import net.fenvinex.lastmile.riderplus.data.entity.LoginAgreementEntity
import net.fenvinex.lastmile.riderplus.data.entity.PasswordRenewalStatusEntity
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.AgreementType
import net.fenvinex.lastmile.riderplus.domain.model.DriverLicenseCertificationStatus
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement
import net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus
import util.toTokenEntity

class LoggedInUserStore(context: Context) : UserSession {

    /**
     * Opened lazily, so the Context is first used on the first read or write.
     */
    private val preferences by lazy { context.getSharedPreferences("user_pref", MODE_PRIVATE) }

    /**
     * Returns null when nothing is stored under the key, and also when parsing or conversion
     * throws, so a corrupt or incompatible stored value reads the same as having no user.
     */
    override fun getUser(): LoggedInUser? = try {
        preferences.getString(KEY_USER, null)
                ?.let { userEntityAdapter.fromJson(it) }
                ?.toLoggedInUser()
    } catch (ignored: Exception) {
        null
    }

    /**
     * A null user is written as the JSON literal null, which getUser parses back to null. The edit
     * block applies asynchronously by default.
     */
    override fun setUser(value: LoggedInUser?) {
        preferences.edit {
            putString(KEY_USER, userEntityAdapter.toJson(value?.toUserEntity()))
        }
    }

    companion object {
        private const val KEY_USER = "logged_in_user"

        /**
         * KotlinJsonAdapterFactory is added last, so the adapters registered before it for Date,
         * Location and RawJson take precedence, and the factory handles the other Kotlin classes
         * by reflection.
         */
        private val moshi =
                Moshi.Builder()
                        .add(
                                Date::class.java,
                                DateAdapter(
                                        SimpleDateFormat(
                                                "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                                                Locale.US
                                        ),
                                        SimpleDateFormat(
                                                "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                                                Locale.getDefault()
                                        )
                                )
                        )
                        .add(Location::class.java, LocationAdapter())
                        .add(RawJson::class.java, RawJson.ADAPTER)
                        .add(KotlinJsonAdapterFactory())
                        .build()

        /**
         * Built lazily, on the first read or write of any store.
         */
        private val userEntityAdapter by lazy { moshi.adapter(LoggedInUserEntity::class.java) }
    }
}

/**
 * Arguments are positional, so their order must match the LoggedInUserEntity constructor. A null
 * driverLicenseCertificationStatus stays null instead of being mapped.
 */
private fun LoggedInUser.toUserEntity() = LoggedInUserEntity(
        token.toTokenEntity(),
        userId,
        username,
        partnerId,
        agentId,
        agentExternalId,
        displayName,
        autoAssigningEnabled,
        passwordRenewalStatus.toPasswordRenewalStatusEntity(),
        loginAgreements.map { it.toLoginAgreementEntity() },
        nameCertificationRequired,
        driverLicenseRequired,
        driverLicenseCertificationStatus?.toDriverLicenseCertificationStatusEntity(),
        hasProfilePhoto,
        agentStatus.toAgentStatusEntity(),
        phoneNumber
)

/**
 * Each enum mapping is an exhaustive when expression, so adding a domain constant fails to compile
 * until its entity counterpart is mapped here.
 */
private fun PasswordRenewalStatus.toPasswordRenewalStatusEntity() = when (this) {
    PasswordRenewalStatus.EXPIRED -> PasswordRenewalStatusEntity.EXPIRED
    PasswordRenewalStatus.NEW -> PasswordRenewalStatusEntity.NEW
    PasswordRenewalStatus.UNNECESSARY -> PasswordRenewalStatusEntity.UNNECESSARY
}

/**
 * Agreement fields are copied as they are, and only the type enum is converted.
 */
private fun LoginAgreement.toLoginAgreementEntity() = LoginAgreementEntity(
        id,
        title,
        description,
        version,
        content,
        certificationRequired,
        type.toAgreementTypeEntity()
)

private fun AgreementType.toAgreementTypeEntity() = when (this) {
    AgreementType.REQUIRED -> AgreementTypeEntity.REQUIRED
    AgreementType.OPTIONAL -> AgreementTypeEntity.OPTIONAL
    AgreementType.INFORM -> AgreementTypeEntity.INFORM
}

private fun DriverLicenseCertificationStatus.toDriverLicenseCertificationStatusEntity() = when (this) {
    DriverLicenseCertificationStatus.APPROVED -> DriverLicenseCertificationStatusEntity.APPROVED
    DriverLicenseCertificationStatus.PENDING -> DriverLicenseCertificationStatusEntity.PENDING
    DriverLicenseCertificationStatus.REJECTED -> DriverLicenseCertificationStatusEntity.REJECTED
}

private fun AgentStatus.toAgentStatusEntity() = when (this) {
    AgentStatus.ON_DUTY -> AgentStatusEntity.ON_DUTY
    AgentStatus.ON_RESTING -> AgentStatusEntity.ON_RESTING
    AgentStatus.OFF_DUTY -> AgentStatusEntity.OFF_DUTY
}
