/*
 * Runs the builder's stored action when the dialog's positive button fires.
 */
package app.dorrotec.detail

internal class InvokeActionLambda(val owner: CertRequiredDialogBuilder) : () -> Unit {
  override fun invoke() {
    owner.action()
  }
}
