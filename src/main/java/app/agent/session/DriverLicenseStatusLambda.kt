/*
 * Function object that returns a copy of the user with driverLicenseRequired and the license
 * certification status replaced.
 */
package app.agent.session

import net.fenvinex.lastmile.riderplus.domain.model.DriverLicenseCertificationStatus
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

class DriverLicenseStatusLambda(private val enabled: Boolean, private val status : DriverLicenseCertificationStatus?) : (LoggedInUser) -> LoggedInUser {
  /**
   * A null status is copied as-is, which clears any earlier status.
   */
  override fun invoke(user: LoggedInUser) = user.copy(driverLicenseRequired = enabled, driverLicenseCertificationStatus = status)
}
