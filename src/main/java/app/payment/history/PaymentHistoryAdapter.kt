/*
 * Shows a mixed list of payment histories in a sectioned RecyclerView list, with one layout and
 * view holder for each history subtype. getSectionOf maps each item's runtime type to a number
 * from 0 to 4. createItem inflates the holder for that number, and bindItem casts the item back to
 * its subtype and fills the holder's views. Button clicks go to listener objects that carry the
 * holder and the history. Every holder except the canceled-cash one is built with the adapter's
 * ActionHandler.
 */
package app.payment.history

import util.ViewUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.web.SectionListAdapter
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.CanceledCardPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CanceledCashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CardPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.IssuedCashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.PaymentHistory

class PaymentHistoryAdapter(
    val actionHandler: ActionHandler
) : SectionListAdapter<PaymentHistory, Unit, Unit>() {

    /**
     * The first matching type wins. For example, an IssuedCashPaymentHistory gives 4, and
     * createItem maps 4 to IssuedCashPaymentViewHolder. Any other PaymentHistory subtype throws
     * IllegalArgumentException, so a new subtype needs a branch here, in createItem and in
     * bindItem.
     */
    override fun getSectionOf(position: Int): Int {
        return when (items[position]) {
            is CardPaymentHistory -> 0
            is CanceledCardPaymentHistory -> 1
            is CashPaymentHistory -> 2
            is CanceledCashPaymentHistory -> 3
            is IssuedCashPaymentHistory -> 4
            else -> throw IllegalArgumentException("Unknown payment history: ${items[position]}")
        }
    }

    /**
     * Dispatches on the holder's class, not the item's, and casts items[position] to the subtype
     * that holder was made for, so a holder bound to an item of another subtype throws
     * ClassCastException. Views are found by id on every bind and asserted non-null with !!, so
     * each layout must contain every id its branch uses.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardPaymentHistoryViewHolder -> {
                val history = items[position] as CardPaymentHistory

                // Each holder brings its own dateFormat, so createdAt is formatted by the holder
                // rather than by the adapter.
                holder
                    .containerView
                    .findViewById<TextView>(R.id.createdAtText)!!
                    .text = holder
                    .dateFormat
                    .format(history.createdAt)

                // cardCompany and approvalNumber are shown as given, without formatting.
                holder
                    .containerView
                    .findViewById<TextView>(R.id.cardTypeText)!!
                    .text =
                    history.cardCompany

                // The card number is shown only after ViewUtils.formatCardNumber, not as stored.
                holder
                    .containerView
                    .findViewById<TextView>(R.id.cardNumberText)!!
                    .text =
                    ViewUtils.formatCardNumber(history.cardNumber)

                holder
                    .containerView
                    .findViewById<TextView>(R.id.cardApprovalNumberText)!!
                    .text =
                    history.approvalNumber

                // history.amount fills the money_format_with_unit string resource, which is
                // resolved through the item view's context.
                holder
                    .containerView
                    .findViewById<TextView>(R.id.billingAmountText)!!
                    .text =
                    holder
                        .containerView
                        .context
                        .getString(R.string.money_format_with_unit, history.amount)

                // A fresh listener replaces the old one on each bind, so a recycled holder's
                // button acts on the history bound most recently, not on an earlier row.
                holder
                    .containerView
                    .findViewById<Button>(R.id.cancelPaymentButton)!!
                    .setOnClickListener(
                        CardPaymentClickListener(
                            holder,
                            history
                        )
                    )

            }
            is CanceledCardPaymentViewHolder -> {
                val history = items[position] as CanceledCardPaymentHistory

                // Canceled card rows fill the same five fields as card rows, taken from the
                // canceled history.
                holder
                    .containerView
                    .findViewById<TextView>(R.id.createdAtText)!!
                    .text = holder
                    .dateFormat
                    .format(history.createdAt)

                holder
                    .containerView
                    .findViewById<TextView>(R.id.cardTypeText)!!
                    .text =
                    history.cardCompany

                holder
                    .containerView
                    .findViewById<TextView>(R.id.cardNumberText)!!
                    .text =
                    ViewUtils.formatCardNumber(history.cardNumber)

                holder
                    .containerView
                    .findViewById<TextView>(R.id.cardApprovalNumberText)!!
                    .text =
                    history.approvalNumber

                holder
                    .containerView
                    .findViewById<TextView>(R.id.billingAmountText)!!
                    .text =
                    holder
                        .containerView
                        .context
                        .getString(R.string.money_format_with_unit, history.amount)

                // Canceled card rows bind no cancel action; their one listener sits on the
                // canceled-receipt button.
                holder
                    .containerView
                    .findViewById<Button>(R.id.navigateCanceledCardReceiptButton)!!
                    .setOnClickListener(
                        CanceledCardPaymentClickListener(
                            holder,
                            history
                        )
                    )
            }
            is CashPaymentHistoryViewHolder -> {
                // Cash rows show only date and amount, plus two buttons.
                val history = items[position] as CashPaymentHistory

                holder
                    .containerView
                    .findViewById<TextView>(R.id.createdAtText)!!
                    .text = holder
                    .dateFormat
                    .format(history.createdAt)

                holder
                    .containerView
                    .findViewById<TextView>(R.id.billingAmountText)!!
                    .text =
                    holder
                        .containerView
                        .context
                        .getString(R.string.money_format_with_unit, history.amount)

                // Both cash buttons use CashPaymentHistoryClickListener with the same holder and
                // history; they differ only in the first argument, 0 for the receipt button and 1
                // for the cancel button.
                holder
                    .containerView
                    .findViewById<Button>(R.id.issueCashReceiptButton)!!
                    .setOnClickListener(
                        CashPaymentHistoryClickListener(
                            0,
                            holder,
                            history
                        )
                    )

                holder
                    .containerView
                    .findViewById<Button>(R.id.cancelPaymentButton)!!
                    .setOnClickListener(
                        CashPaymentHistoryClickListener(
                            1,
                            holder,
                            history
                        )
                    )
            }
            is IssuedCashPaymentViewHolder -> {
                val history = items[position] as IssuedCashPaymentHistory

                holder
                    .containerView
                    .findViewById<TextView>(R.id.createdAtText)!!
                    .text = holder
                    .dateFormat
                    .format(history.createdAt)

                holder
                    .containerView
                    .findViewById<TextView>(R.id.billingAmountText)!!
                    .text =
                    holder
                        .containerView
                        .context
                        .getString(R.string.money_format_with_unit, history.amount)

                // Issued cash rows keep a cancel button, served by IssuedCashPaymentClickListener
                // instead.
                holder
                    .containerView
                    .findViewById<Button>(R.id.cancelPaymentButton)!!
                    .setOnClickListener(
                        IssuedCashPaymentClickListener(
                            holder,
                            history
                        )
                    )
            }
            is PaymentHistoryBaseViewHolder -> {
                // Only section 3 builds a plain PaymentHistoryBaseViewHolder, so the item here is
                // cast to CanceledCashPaymentHistory; these rows show date and amount and bind no
                // listener.
                val history = items[position] as CanceledCashPaymentHistory

                holder
                    .containerView
                    .findViewById<TextView>(R.id.createdAtText)!!
                    .text = holder
                    .dateFormat
                    .format(history.createdAt)

                holder
                    .containerView
                    .findViewById<TextView>(R.id.billingAmountText)!!
                    .text =
                    holder
                        .containerView
                        .context
                        .getString(R.string.money_format_with_unit, history.amount)
            }
        }
    }

    /**
     * Uses the same numbering as getSectionOf, from 0 for card payments to 4 for issued cash
     * payments. Layouts are inflated with attachToRoot false because RecyclerView adds the item
     * view to the parent itself. Any other viewType throws IllegalArgumentException.
     */
    override fun createItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                CardPaymentHistoryViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_payment_history_card_payment, parent, false),
                    actionHandler
                )
            }
            1 -> {
                CanceledCardPaymentViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_payment_history_canceled_card_payment, parent, false),
                    actionHandler
                )
            }
            2 -> {
                CashPaymentHistoryViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_payment_history_cash_payment, parent, false),
                    actionHandler
                )
            }
            3 -> {
                // Built without the ActionHandler, since bindItem sets no click listener on
                // canceled cash rows.
                PaymentHistoryBaseViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_payment_history_canceled_cash_payment, parent, false)
                )
            }
            4 -> {
                IssuedCashPaymentViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_payment_history_issued_cash_payment, parent, false),
                    actionHandler
                )
            }
            else -> throw IllegalArgumentException("Invalid childViewType: $viewType")
        }
    }

    /**
     * Joins the four holder listener interfaces so the single adapter-wide actionHandler can be
     * passed to each holder that has buttons.
     */
    interface ActionHandler :
        CardPaymentHistoryViewHolder.CardPaymentHistoryListener,
        CanceledCardPaymentViewHolder.CanceledCardPaymentListener,
        CashPaymentHistoryViewHolder.CashPaymentHistoryListener,
        IssuedCashPaymentViewHolder.IssuedCashPaymentListener

    companion object
}
