/*
 * Dispatches order-detail actions for OrderCommonDetailFragment, with caseIndex choosing the
 * action and arg holding the Order. Every case first sends a click event carrying the order id,
 * then shows an extra-charge breakdown dialog, dials the pickup or delivery contact, offers SMS
 * templates to the delivery contact, opens the payment selector, or navigates to payment history.
 * Dialogs go through the fragment's actionDelegate, which supplies the host fragment, fragment
 * manager and config defaults; unknown indexes throw NullPointerException.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.di.ResourceIds
import app.order.detail.ExtraChargeDialogBuilder
import app.order.detail.OrderCommonDetailFragment
import app.order.detail.SendSmsDialogLambda
import app.order.detail.SingleChoiceDialogAdapter
import app.payment.history.PaymentHistoryArgs
import app.payment.selector.PaymentFragment
import app.payment.selector.PaymentSelectorArgs
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import util.ViewUtils
import app.util.agentFee

class OrderActionHandler(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any?
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
            val order = arg as Order
            val fragment = owner as OrderCommonDetailFragment
            // Each case logs its event before acting, so the event is sent even when the action
            // then does nothing.
            fragment.mapOrderTypeStyle().createEvent("\ud074\ub9ad").apply {
                label = "\uae30\uc0ac\uc218\uc218\ub8cc_\uc0c1\uc138\uc815\ubcf4"
                withParams("orderId" to order.id)
            }.show()
            val delegate = fragment.actionDelegate
            val context = delegate.fragment.requireContext()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_extra_charge_detail, null, false)
            // %,d inserts the default locale's grouping separators, so a value of 12500 from
            // agentFee() renders as 12,500 in an English locale.
            val totalFee = String.format("%,d", order.agentFee())
            val totalFeeText = ViewUtils.getString(view, R.string.order_common_dialog_extra_charge_total_fee, totalFee)
            val totalAgentFeeText = view.findViewById<TextView>(ResourceIds.totalAgentFeeText)!!
            totalAgentFeeText.text = totalFeeText
            val agentDefaultFeeText = view.findViewById<TextView>(ResourceIds.agentDefaultFeeText)!!
            // A null agentFee property sets the text to null, leaving this TextView empty.
            agentDefaultFeeText.text = order.agentFee?.let { context.getString(R.string.money_format_with_unit, it) }
            val inflater = LayoutInflater.from(context)
            order.extraChargeItems.forEachIndexed { index, charge ->
                val itemView = inflater.inflate(
                    R.layout.dialog_item_extra_charge,
                    view.findViewById<LinearLayout>(ResourceIds.extraChargeFrame)!!,
                    false
                )
                (itemView.findViewById<View>(R.id.chargeNameText) as TextView).text = charge.title
                (itemView.findViewById<View>(R.id.chargeValueText) as TextView).text =
                    context.getString(R.string.money_format_with_unit, charge.chargeAmount)
                // Rows go in at index + 1 so the frame's first child stays on top: the first
                // charge lands at position 1, the second at 2, which needs the frame to start with
                // at least one child.
                view.findViewById<LinearLayout>(ResourceIds.extraChargeFrame)!!.addView(itemView, index + 1)
            }
            ViewUtils.showDialog(delegate.fragment, ExtraChargeDialogBuilder(view))
        }
            1 -> {
            val order = arg as Order
            val fragment = owner as OrderCommonDetailFragment
            fragment.mapOrderTypeStyle().createEvent("\ud074\ub9ad").apply {
                label = "\ud53d\uc5c5_\uc804\ud654"
                withParams("orderId" to order.id)
            }.show()
            // Only the contact's first number is used; a missing contact or a null or empty number
            // skips dialing.
            val phone = order.pickUpPlace.contact?.phone1
            if (!phone.isNullOrEmpty()) {
                ViewUtils.dialPhone(fragment, phone)
            }
        }
            2 -> {
            val order = arg as Order
            val fragment = owner as OrderCommonDetailFragment
            fragment.mapOrderTypeStyle().createEvent("\ud074\ub9ad").apply {
                label = "\ub3c4\ucc29\uc9c0_\uc804\ud654"
                withParams("orderId" to order.id)
            }.show()
            val phone = order.deliveryPlace.contact?.phone1
            if (!phone.isNullOrEmpty()) {
                ViewUtils.dialPhone(fragment, phone)
            }
        }
            3 -> {
            val order = arg as Order
            val fragment = owner as OrderCommonDetailFragment
            fragment.mapOrderTypeStyle().createEvent("\ud074\ub9ad").apply {
                label = "\ubb38\uc790_\ubcf4\ub0b4\uae30"
                withParams("orderId" to order.id)
            }.show()
            val delegate = fragment.actionDelegate
            val phone1 = order.deliveryPlace.contact?.phone1
            // Unlike the dial cases, only null is checked, so an empty number still opens the SMS
            // dialog.
            if (phone1 != null) {
                val context = delegate.fragment.requireContext()
                val configDefaults = delegate.configDefaults
                // Templates come from the remote config key sms_template as a JSON object of
                // titles to message bodies.
                val template = configDefaults.remoteConfig.getString("sms_template")
                val type: ParameterizedType = com.squareup.moshi.Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                val templates: Map<String, String> = try {
                    // A null parse result is turned into an exception so that, like malformed
                    // JSON, it falls back to the bundled arrays.
                    configDefaults.moshi.adapter<Map<String, String>>(type).fromJson(template) ?: throw Exception()
                } catch (e: Exception) {
                    // fall back to the templates bundled as string arrays
                    val resources = configDefaults.context.resources
                    val keys = resources.getStringArray(R.array.sms_template_key)
                    val values = resources.getStringArray(R.array.sms_template_value)
                    val map = HashMap<String, String>()
                    // Keys and values pair by position, so the value array must be at least as
                    // long as the key array; a repeated key keeps its last value.
                    keys.forEachIndexed { index, key ->
                        map[key] = values[index]
                    }
                    map
                }
                // Both arrays come from the same map, so position i in each belongs to the same
                // template.
                val titles = templates.keys.toList().toTypedArray<CharSequence>()
                val bodies = templates.values.toList().toTypedArray()
                // The selection is held in mutable Ref.ObjectRef holders handed to
                // SendSmsDialogLambda rather than as plain values.
                val selectedTitle = Ref.ObjectRef<CharSequence>()
                // The first template is preselected; an empty template map makes first() throw
                // NoSuchElementException.
                selectedTitle.element = titles.first()
                val selectedBody = Ref.ObjectRef<String>()
                // The title lookup normally finds its body; bodies.first() covers a missing entry.
                selectedBody.element = templates[selectedTitle.element] ?: bodies.first()
                val adapter = SingleChoiceDialogAdapter(context, titles)
                ViewUtils.showDialog(
                    delegate.fragment,
                    SendSmsDialogLambda(adapter, selectedTitle, titles, selectedBody, templates, bodies, phone1, order, context)
                )
            }
        }
            4 -> {
            val order = arg as Order
            val fragment = owner as OrderCommonDetailFragment
            fragment.mapOrderTypeStyle().createEvent("\ud074\ub9ad").apply {
                label = "\uacb0\uc81c"
                withParams("orderId" to order.id)
            }.show()
            val delegate = fragment.actionDelegate
            val orderId = order.id
            val storeBizNo = order.storeBizNo
            val storeSerialNo = order.storeSerialNo
            val storeDownloadPassword = order.storeDownloadPassword
            val fragmentManager = delegate.fragmentManager
            // The tag lookup stops repeated taps from stacking a second payment selector while one
            // is attached.
            if (fragmentManager.findFragmentByTag("PaymentSelectorFragment") == null) {
                val dialog = PaymentFragment()
                dialog.arguments = ViewUtils.toBundle(PaymentSelectorArgs(orderId, storeBizNo, storeSerialNo, storeDownloadPassword))
                dialog.show(fragmentManager, "PaymentSelectorFragment")
            }
        }
            5 -> {
            val order = arg as Order
            val fragment = owner as OrderCommonDetailFragment
            fragment.mapOrderTypeStyle().createEvent("\ud074\ub9ad").apply {
                label = "\uacb0\uc81c_\ub0b4\uc5ed"
                withParams("orderId" to order.id)
            }.show()
            // Payment history receives the same four order values as the selector, passed as a
            // navigation bundle.
            ViewUtils.navigateTo(
                fragment,
                R.id.action_to_paymentHistoryFragment,
                ViewUtils.toBundle(PaymentHistoryArgs(order.id, order.storeBizNo, order.storeSerialNo, order.storeDownloadPassword))
            )
        }
            else -> throw NullPointerException()
        }
    }
}
