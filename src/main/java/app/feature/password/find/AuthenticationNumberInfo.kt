/*
 * Carries the username and phone number that an authentication number was sent for, along with an
 * expiry.
 */
package app.feature.password.find

import java.util.Calendar
import java.util.Date

data class AuthenticationNumberInfo(
    val username: String,
    val phoneNumber: String,
    val expiredAt: Date = Calendar.getInstance().apply { add(Calendar.MINUTE, 3) }.time
)
