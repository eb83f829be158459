package app.login.agreement

import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement

// No-op handler used until a detail-click callback is assigned.
class DefaultDetailClickAction : Function1<LoginAgreement, Unit> {
  /**
   * One shared instance, since invoke keeps no state.
   */
  companion object {
    val DEFAULT =
        DefaultDetailClickAction()
  }

  override fun invoke(p1: LoginAgreement) = Unit
}
