/*
 * Holds a DialogConfig setup for the off-duty error dialog: it cannot be cancelled, takes its
 * title and message from string resources, and its confirm button runs ShowAlertAction.
 */
package app.drawer

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

/**
 * 근무 종료 오류 다이얼로그를 구성합니다.
 */
internal object OffDutyErrorDialogBuilder {

    val instance: DialogConfig.() -> Unit = {
        cancelable = false
        titleResId = R.string.navigation_drawer_agent_status_off_error_title
        messageResId = R.string.navigation_drawer_agent_status_off_error_text
        negativeButton = AlertButton(
            R.string.confirm,
            ShowAlertAction.instance,
        )
    }
}
