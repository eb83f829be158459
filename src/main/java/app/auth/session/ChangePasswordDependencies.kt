package app.auth.session

import app.repository.AccountApi

class ChangePasswordDependencies(
  val passwordRepository: AccountApi,
)
