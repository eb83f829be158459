/*
 * Receives two repositories as plain constructor parameters, keeping no state and no behaviour.
 */
package app.auth.session

import app.repository.DriverApi
import app.repository.LoggedInUserRepository

class SessionInitializer(
    userRepository: DriverApi,
    loggedInUserRepository: LoggedInUserRepository
) {
}
