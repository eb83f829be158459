/*
 * The negative button's action: it marks the overlay promotion as exposed in the dialog's
 * preferences, then dismisses the dialog.
 */
package app.order.overlay

import androidx.core.content.edit

class OverlayPromotionAction(
    private val configurer: DordaVelDialog.OverlayDialogConfigurer
) : () -> Unit {
    override fun invoke() {
        configurer.dialog.appConfig.preferences.edit {
            putBoolean("order_overlay_promotion_exposed", true)
        }
        configurer.dialog.dismiss()
    }
}
