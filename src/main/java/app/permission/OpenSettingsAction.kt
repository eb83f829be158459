/*
 * Positive-button action for the permission error dialog: logs an analytics click, then calls
 * openSettings on the fragment.
 */
package app.permission

import app.analytics.category.PermissionRequestScreen

class OpenSettingsAction(private val builder: PermissionErrorDialogBuilder) : () -> Unit {
  override fun invoke() {
    PermissionRequestScreen.createEvent("클릭").apply { label = "설정으로_가기" }.show()

    builder.fragment.openSettings()
  }
}
