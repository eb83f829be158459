/*
 * Reads a row's holder from its tag, as the timer loop needs.
 */
package app.dordavel

import android.view.View

internal object OrderViewHolderTagReader : (View) -> OrderItemHolder {
    override fun invoke(view: View): OrderItemHolder = view.tag as OrderItemHolder
}
