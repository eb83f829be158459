/*
 * Wraps a LoggedInUserRepository in a single read-only property.
 */
package app.agent.session

import app.repository.LoggedInUserRepository

class UserRepositoryHolder(val loggedInUserRepository: LoggedInUserRepository)
