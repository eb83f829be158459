/*
 * Derives what order rows and the order detail show: whether an order is over, the rider's total
 * fee and a place's display name. The fee uses the order's extraCharge total when present and sums
 * the item charges only when that total is null, and a null base fee counts as zero; a null base
 * fee, a null charge and items of 500 and 300 give 800. The other helpers are short forms for
 * resource, theme and bundle lookups through the row's or context's resources. None of them keeps
 * state.
 */
package app.util

import android.content.Context
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import net.fenvinex.lastmile.riderplus.domain.model.TaskPlace
import util.ViewUtils
import util.getFormatName

/*
 * Order display helpers shared by the order detail and the order lists.
 */

/** The order is over: delivered, canceled or returned. */
fun Order.isFinished(): Boolean =
    status == OrderStatus.DELIVERED || status == OrderStatus.CANCELED || status == OrderStatus.RETURNED

/** The rider's whole fee for the order: the base agent fee plus the extra charges. */
fun Order.agentFee(): Long =
    (agentFee ?: 0L) + (extraCharge ?: extraChargeItems.sumOf { it.chargeAmount })

/** The place's name in the given address form, or the "no name" text when it has none. */
fun TaskPlace.displayName(context: Context, type: AddressType): String =
    getFormatName(type) ?: context.getString(R.string.order_common_address_name_empty)

/** A string resource, formatted with [args], in the row's context. */
fun RecyclerView.ViewHolder.getString(@StringRes res: Int, vararg args: Any?): String =
    itemView.context.getString(res, *args)

/**
 * Behaves exactly like getString above.
 */
fun RecyclerView.ViewHolder.formatString(@StringRes res: Int, vararg args: Any?): String =
    itemView.context.getString(res, *args)

/** A colour of the context's theme. */
fun Context.themeColor(@AttrRes attr: Int): Int = ViewUtils.getColorFromAttr(this, attr)

/** The fragment arguments MvRx reads its args from. */
fun Parcelable.toArgsBundle(): android.os.Bundle = ViewUtils.toBundle(this)
