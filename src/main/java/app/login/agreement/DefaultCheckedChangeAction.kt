package app.login.agreement

import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement

// No-op handler used until a checked-change callback is assigned.
class DefaultCheckedChangeAction : Function2<LoginAgreement, Boolean, Unit> {
  /**
   * One shared instance is enough, since invoke ignores its arguments.
   */
  companion object {
    val DEFAULT =
        DefaultCheckedChangeAction()
  }

  override fun invoke(p1: LoginAgreement, p2: Boolean) = Unit
}
