/*
 * Logs an analytics event on a disagree tap, submits a refusal, and returns true to the click
 * interceptor.
 */
package app.dorrotec.detail

import app.analytics.category.EnvironmentSettingsScreen

internal class DisagreeClickLambda(val owner: CertResultHandlerLambda) : () -> Boolean {
  override fun invoke(): Boolean {
    EnvironmentSettingsScreen.createEvent("동의안함").apply { label = "약관_정보" }.show()

    owner.fragment.viewModel.submitAgreement(false)
    return true
  }
}
