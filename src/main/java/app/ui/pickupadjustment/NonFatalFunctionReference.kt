/*
 * Adapts an AppLog into a plain function that reports each throwable through its exception method.
 */
package app.ui.pickupadjustment

import app.base.AppLog

internal class NonFatalFunctionReference ( private val receiver: AppLog ) :
(Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = receiver.exception(throwable)

}
