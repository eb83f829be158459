/*
 * Recovers a row's holder from its tag; untagged views fail the cast.
 */
package app.dordavel

import android.view.View

internal object OrderViewHolderExtractor : (View) -> OrderItemHolder {
    override fun invoke(view: View): OrderItemHolder = view.tag as OrderItemHolder
}
