/*
 * Recovers the AgreementViewHolder stored in a view's tag; a view with any other tag makes the
 * cast throw.
 */
package app.login.agreement

import android.view.View

internal val View.viewHolder get() = tag as AgreementViewHolder
