/*
 * Binds an Order's state to the views of an order detail screen and routes button clicks back to
 * callbacks that its owner registers. Each setOn... method stores a callback in one of the
 * on...Listener fields. The two nested click-listener classes read those fields only when a click
 * happens, so a callback can be registered before or after its button is wired. setDeadline,
 * showUpdates and the show... methods each rewrite text, colours, visibility and enabled state
 * from their arguments; the ones taking a nullable Order do nothing for null, and several rebind
 * click listeners so later clicks carry that call's order. Every view lookup goes through
 * findCachedView, which keeps each view by id after its first findViewById.
 */
package app.order.detail

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di.ResourceIds
import app.kis.di.PaymentMethod as BillingAmountPayMethod
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import app.util.displayName
import app.util.isFinished
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderField
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import net.fenvinex.lastmile.riderplus.domain.model.OrderUpdate
import net.fenvinex.lastmile.riderplus.domain.model.OrderUrgency
import net.fenvinex.lastmile.riderplus.domain.model.createUrgencyFactory
import unnamed.ContactClickListener
import unnamed.PaymentClickListener
import util.ViewUtils

/** A concrete implementation of [OrderDetailView] based on the Android View system */
class OrderDetailViewHolder(val containerView: View) : OrderDetailView {

  /**
   * Gives the AM/PM marker followed by a 12-hour clock: 14:05 in an English locale formats as "PM
   * 02:05". showUpdates is its only user, for each change row's time.
   */
  val timeFormat = SimpleDateFormat("a hh:mm", Locale.getDefault())

  /**
   * Keyed by the same R.id constants that the field-to-marker when in showUpdates returns, so a
   * marker shows only if its id is a key here. The values are looked up once, while the holder is
   * built.
   */
  val changedFieldViews = mapOf(
    R.id.changedPickUpName to findCachedView(ResourceIds.changedPickUpName),
    R.id.changedPickUpPhone to findCachedView(ResourceIds.changedPickUpPhone),
    R.id.changedDeliveryName to findCachedView(ResourceIds.changedDeliveryName),
    R.id.changedDeliveryPhone to findCachedView(ResourceIds.changedDeliveryPhone),
    R.id.changedOrderProgress to findCachedView(ResourceIds.changedOrderProgress),
    R.id.changedAgentFee to findCachedView(ResourceIds.changedAgentFee),
    R.id.changedBillingAmount to findCachedView(ResourceIds.changedBillingAmount),
    R.id.changedStatus to findCachedView(ResourceIds.changedStatus),
    R.id.changedNote to findCachedView(ResourceIds.changedNote)
  )

  init {
    // Indexes 0 to 4 select onClaimListener, onGiveUpListener, onPickUpListener,
    // onPickupAdjustmentListener and onConfirmUpdatedListener. The listener reads the field when
    // clicked, so setters called after construction still take effect.
    findCachedView(ResourceIds.claimOrderButton).setOnClickListener(OrderActionClickListener(0, this))
    findCachedView(ResourceIds.giveUpOrderButton).setOnClickListener(OrderActionClickListener(1, this))
    findCachedView(ResourceIds.pickUpOrderButton).setOnClickListener(OrderActionClickListener(2, this))
    findCachedView(ResourceIds.pickupAdjustmentButton).setOnClickListener(OrderActionClickListener(3, this))
    findCachedView(ResourceIds.confirmUpdatedFieldsButton).setOnClickListener(OrderActionClickListener(4, this))
  }

  // region OrderDetailView

  override fun setPhotoAttached(attached: Boolean) {
    // GONE rather than INVISIBLE, so the label takes no space while no photo is attached.
    findCachedView(ResourceIds.deliveryPhotoUploadSuccessLabel).visibility = if (attached) VISIBLE else GONE
  }

  /**
   * The callback lands in onGiveUpListener, which the giveUpOrderButton click (action index 1)
   * invokes.
   */
  override fun setOnRetry(entityCallback: () -> Unit) {
    onGiveUpListener = entityCallback
  }

  override fun setOnAcceptClick(entityCallback: (Order) -> Unit) {
    onDeliveryListener = entityCallback
  }

  override fun setOnSubmit(entityCallback: () -> Unit) {
    onPaymentListener = entityCallback
  }

  /**
   * Stored in onPickUpListener, which the pickUpOrderButton click (action index 2) invokes.
   */
  override fun setOnBackClick(entityCallback: () -> Unit) {
    onPickUpListener = entityCallback
  }

  /**
   * Stored in onConfirmUpdatedListener, which the confirmUpdatedFieldsButton click (action index
   * 4) invokes.
   */
  override fun setOnCloseClick(entityCallback: () -> Unit) {
    onConfirmUpdatedListener = entityCallback
  }

  override fun setOnItemClick(entityCallback: (Order) -> Unit) {
    onNaviListener = entityCallback
  }

  override fun setOnMapClick(entityCallback: (Order) -> Unit) {
    onOrderClickListener = entityCallback
  }

  override fun setOnPhotoClick(entityCallback: (Order) -> Unit) {
    onSmsListener = entityCallback
  }

  override fun setOnNavigateClick(entityCallback: (Order, AddressType) -> Unit) {
    onAddressSelectListener = entityCallback
  }

  /**
   * Stored in onPickupAdjustmentListener, which the pickupAdjustmentButton click (action index 3)
   * invokes.
   */
  override fun setOnCallClick(entityCallback: () -> Unit) {
    onPickupAdjustmentListener = entityCallback
  }

  override fun setOnDetailClick(entityCallback: (Order) -> Unit) {
    onCallListener = entityCallback
  }

  /**
   * Stored in onClaimListener, which the claimOrderButton click (action index 0) invokes.
   */
  override fun setOnRefresh(entityCallback: () -> Unit) {
    onClaimListener = entityCallback
  }

  override fun setOnOrderClick(entityCallback: (Order) -> Unit) {
    onDetailListener = entityCallback
  }

  /**
   * Stored in onPhotoTakenListener, which both OrderPhotoClickListener indexes call with the order
   * id and the flag passed to showOrder.
   */
  override fun setOnTimerTick(entityCallback: (Long, Boolean) -> Unit) {
    onPhotoTakenListener = entityCallback
  }

  override fun setOnAddressLongClick(entityCallback: (Order, AddressType) -> Unit) {
    onAddressNaviListener = entityCallback
  }

  /**
   * Fills the progress text and remaining-time line, then the status labels; standardTime is the
   * clock both the urgency and the pick-up check measure against.
   */
  override fun setDeadline(order: Order, standardTime: Date) {
    // A finished order shows its final state instead of a countdown: DELIVERED and RETURNED get
    // their own texts, and any other finished status falls through to the canceled text.
    if (order.isFinished()) {
      (findCachedView(ResourceIds.orderProgressText) as TextView).text = containerView.getString(
        when (order.status) {
          OrderStatus.DELIVERED -> R.string.order_common_order_progress_delivered
          OrderStatus.RETURNED -> R.string.order_common_order_progress_returned
          else -> R.string.order_common_order_progress_canceled
        }
      )
      val orderProgressText = findCachedView(ResourceIds.orderProgressText) as TextView
      val typedValue = TypedValue()
      // The colour comes from the view's own theme attribute, so it follows the active theme
      // instead of a fixed colour.
      orderProgressText.context.theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true)
      orderProgressText.setTextColor(typedValue.data)

      (findCachedView(ResourceIds.deliveryRemainText) as TextView).text = null
      // Clearing the text and hiding the view means a holder that last showed a live order shows
      // no stale remaining time.
      findCachedView(ResourceIds.deliveryRemainText).visibility = GONE

    } else {
      // remainMinutes may be null, in which case the progress text is set to null and the
      // remaining-time line is hidden below.
      val urgency = order.createUrgencyFactory().create(standardTime)
      val deadlineTerm = urgency.remainMinutes

      (findCachedView(ResourceIds.orderProgressText) as TextView).text = deadlineTerm?.let {
        // Clamped to two digits either way: 150 minutes shows as 99 and -120 as -99.
        getString(R.string.order_common_list_time_minute, it.coerceIn(-99..99))
      }

      (findCachedView(ResourceIds.orderProgressText) as TextView).setTextColor(when (urgency) {
        is OrderUrgency.Urgent -> obtainColor(R.attr.vroongColorUrgent)
        is OrderUrgency.Warn -> obtainColor(R.attr.vroongColorWarn)
        is OrderUrgency.Normal,
        is OrderUrgency.None -> obtainColor(R.attr.vroongColorAffordable)
        else -> obtainColor(R.attr.colorOnSurface)
      })

      val deadline = order.expectedAt
      val submittedAt = order.submittedAt
      // Whole minutes between submission and expected time, rounded: submitted 12:00 and expected
      // 12:40 gives 2,400,000 ms / 60,000 = 40.0, so 40; a 40 min 29 s gap gives 40.48, so also
      // 40.
      val readyTerm = if (submittedAt != null && deadline != null) {
        ((deadline.time - submittedAt.time) / 60_000.0).roundToInt()
      } else {
        null
      }

      // Needs both terms; with readyTerm 40 and 25 minutes remaining the format receives 15
      // (clamped to -99..99) and 40.
      val remainTimeString = if (readyTerm != null && deadlineTerm != null) {
        getString(
          R.string.order_common_remain_time_format,
          (readyTerm - deadlineTerm).coerceIn(-99..99),
          readyTerm
        )
      } else {
        null
      }

      (findCachedView(ResourceIds.deliveryRemainText) as TextView).text = remainTimeString
      findCachedView(ResourceIds.deliveryRemainText).visibility = if (remainTimeString != null) VISIBLE else GONE
    }

    val pickUpAvailableAt = order.pickUpAvailableAt
    // before() is strict, so an order whose pick-up time equals standardTime does not count as
    // available yet.
    val pickUpAvailable = pickUpAvailableAt != null && pickUpAvailableAt.before(standardTime)

    val agentPurchasePermit = order.agentPurchasePermit

    val returnPermit = order.status == OrderStatus.RETURN

    // statusEmptyLabel is the fallback shown only when none of the three status labels below is
    // visible.
    val labelDisplayed = agentPurchasePermit || pickUpAvailable || returnPermit
    findCachedView(ResourceIds.statusEmptyLabel).visibility = if (labelDisplayed) GONE else VISIBLE
    findCachedView(ResourceIds.pickUpAvailableAtLabel).visibility = if (pickUpAvailable) VISIBLE else GONE
    findCachedView(ResourceIds.agentPurchaseLabel).visibility = if (agentPurchasePermit) VISIBLE else GONE
    findCachedView(ResourceIds.returnLabel).visibility = if (returnPermit) VISIBLE else GONE
  }

  override fun showUpdates(updates: List<OrderUpdate>) {
    // An empty list hides the label, leaves the row layout empty and, through the next steps,
    // every marker INVISIBLE.
    findCachedView(ResourceIds.orderChangedLabel).visibility = if (updates.isNotEmpty()) VISIBLE else GONE
    (findCachedView(ResourceIds.orderChangedLayout) as LinearLayout).removeAllViews()
    // INVISIBLE keeps each marker's space, so rows beside the markers keep their layout whether or
    // not they changed.
    changedFieldViews.forEach { it.value.visibility = INVISIBLE }
    val inflater = LayoutInflater.from(containerView.context)
    updates.forEach {
      // Inflating against the layout with attach set to false gives the row that parent's layout
      // params; addView below attaches it.
      val layout = inflater
        .inflate(R.layout.partial_order_updated, findCachedView(ResourceIds.orderChangedLayout) as LinearLayout, false)

      // The !! makes a row layout without the changed-text view fail here instead of leaving a
      // blank row.
      layout.findViewById<TextView>(ResourceIds.changedText)!!.text = getString(
        R.string.order_updates_format,
        containerView.getString(it.field.formatResId)
      )

      layout.findViewById<TextView>(ResourceIds.changedTime)!!.text = timeFormat.format(it.updatedAt)

      (findCachedView(ResourceIds.orderChangedLayout) as LinearLayout).addView(layout)
      // Several fields share one marker, for example all fees and the distance light the agent-fee
      // marker. ETC has no marker, so it only adds a row. The when has no else, so a new
      // OrderField value must be mapped here before this compiles.
      when (it.field) {
        OrderField.PICKUP_COMPANY_NAME,
        OrderField.PICKUP_ADDRESS -> R.id.changedPickUpName
        OrderField.PICKUP_CONTACT_PHONE -> R.id.changedPickUpPhone
        OrderField.DELIVERY_ADDRESS -> R.id.changedDeliveryName
        OrderField.DELIVERY_CONTACT_PHONE -> R.id.changedDeliveryPhone
        OrderField.NOTES -> R.id.changedNote
        OrderField.REQUESTED_PICKUP_AT -> R.id.changedOrderProgress
        OrderField.PICKUP_AVAILABLE_AT -> R.id.changedStatus
        OrderField.AGENT_FEE,
        OrderField.MANAGEMENT_FEE,
        OrderField.MONITORING_FEE,
        OrderField.EXTRA_CHARGE,
        OrderField.DIST_PICKUP_TO_DELIVERY -> R.id.changedAgentFee
        OrderField.CLIENT_CHARGE,
        OrderField.BILLING_AMOUNT,
        OrderField.BILLING_AMOUNT_PAY_METHOD -> R.id.changedBillingAmount
        OrderField.ETC -> null
      }?.let {
        // A repeated update for the same marker simply sets VISIBLE again.
        changedFieldViews[it]?.visibility = VISIBLE
      }
    }
  }

  override fun showOrderHeader(order: Order?) {
    order?.run {
      // The return labels and the info button are rebuilt on every call, so they follow the status
      // of the latest order.
      findCachedView(ResourceIds.returnRequestedLabel).visibility = if (status == OrderStatus.RETURN) VISIBLE else GONE
      findCachedView(ResourceIds.returnCompletedLabel).visibility = if (status == OrderStatus.RETURNED) VISIBLE else GONE

      findCachedView(ResourceIds.returnRequestedInfoButton).isEnabled = status == OrderStatus.RETURN
      findCachedView(ResourceIds.returnRequestedInfoButton).setOnClickListener(ButtonClickListener(this@OrderDetailViewHolder))

      (findCachedView(ResourceIds.pickUpAddressText) as TextView).text = pickUpPlace.address.rawAddress

      // An unclaimed order hides navigation and phone buttons for both pick-up and delivery
      // places.
      val shouldForcePrivacy = status == OrderStatus.SUBMITTED
      findCachedView(ResourceIds.pickUpNaviButton).visibility = if (shouldForcePrivacy) GONE else VISIBLE
      findCachedView(ResourceIds.pickUpPhoneButton).visibility = if (shouldForcePrivacy) GONE else VISIBLE
      findCachedView(ResourceIds.pickUpButtons).visibility = if (shouldForcePrivacy) GONE else VISIBLE

      // A missing contact or an empty phone1 leaves the button disabled.
      findCachedView(ResourceIds.pickUpPhoneButton).isEnabled =
        !pickUpPlace.contact?.phone1.isNullOrEmpty()
      findCachedView(ResourceIds.pickUpPhoneButton).setOnClickListener(OrderClickListener(this@OrderDetailViewHolder, this))

      // 배송지 변경 요청
      val addressChangeRequired = addressConfirmRequired && !deliveryPlaceInfoExpired
      // Address confirmation is flagged only while the delivery place info has not expired; the
      // two colours below follow the same flag.
      findCachedView(ResourceIds.addressConfirmRequiredLabel).visibility = if (addressChangeRequired) VISIBLE else GONE
      val deliveryNameText = findCachedView(ResourceIds.deliveryNameText) as TextView
      deliveryNameText.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(deliveryNameText.context,
        if (addressChangeRequired) R.color.text_highlight else R.color.text_on_surface))
      val anotherAddressText = findCachedView(ResourceIds.anotherAddressText) as TextView
      anotherAddressText.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(anotherAddressText.context,
        if (addressChangeRequired) R.color.text_highlight else R.color.text_on_surface_60))

      findCachedView(ResourceIds.deliveryNaviButton).visibility = if (shouldForcePrivacy) GONE else VISIBLE
      findCachedView(ResourceIds.deliveryPhoneButton).visibility = if (shouldForcePrivacy) GONE else VISIBLE
      findCachedView(ResourceIds.deliverySendSmsButton).visibility = if (shouldForcePrivacy) GONE else VISIBLE
      findCachedView(ResourceIds.deliveryButtons).visibility = if (shouldForcePrivacy) GONE else VISIBLE

      // Expired delivery info disables navigation, phone and SMS even when the buttons are
      // visible.
      findCachedView(ResourceIds.deliveryNaviButton).isEnabled = !deliveryPlaceInfoExpired
      val isDeliveryPlaceContactEnabled = !deliveryPlaceInfoExpired && !deliveryPlace.contact?.phone1.isNullOrEmpty()
      findCachedView(ResourceIds.deliveryPhoneButton).isEnabled = isDeliveryPlaceContactEnabled
      findCachedView(ResourceIds.deliverySendSmsButton).isEnabled = isDeliveryPlaceContactEnabled
      // Rebinding with the current order on every call means a click always carries the order from
      // the latest showOrderHeader call.
      findCachedView(ResourceIds.deliveryPhoneButton).setOnClickListener(ContactClickListener(0, this@OrderDetailViewHolder, this))
      findCachedView(ResourceIds.deliverySendSmsButton).setOnClickListener(ContactClickListener(1, this@OrderDetailViewHolder, this))

      (findCachedView(ResourceIds.orderNumberText) as TextView).text = if (!orderNumber.isNullOrEmpty()) orderNumber else "-"
      (findCachedView(ResourceIds.applicantOrderNumberText) as TextView).text =
        if (!applicantOrderNumber.isNullOrEmpty()) applicantOrderNumber else "-"
      (findCachedView(ResourceIds.applicantDeliveryNumberText) as TextView).text =
        if (!applicantDeliveryNumber.isNullOrEmpty()) applicantDeliveryNumber else "-"

      // CASH, CARD and PREPAID each get a label style; any other pay method, or null, leaves the
      // label hidden.
      val paymentStyle = when (billingAmountPayMethod) {
        BillingAmountPayMethod.CASH -> R.style.Widget_VroongApp_TextView_PaymentLabel_Cash
        BillingAmountPayMethod.CARD -> R.style.Widget_VroongApp_TextView_PaymentLabel_Card
        BillingAmountPayMethod.PREPAID -> R.style.Widget_VroongApp_TextView_PaymentLabel_Prepaid
        else -> null
      }

      if (paymentStyle != null) {
        // Applying the style on each call replaces the previous style, so switching pay methods
        // restyles the same view.
        androidx.core.widget.TextViewCompat.setTextAppearance(findCachedView(ResourceIds.paymentStatusText) as TextView, paymentStyle)
        findCachedView(ResourceIds.paymentStatusText).visibility = VISIBLE
      } else {
        findCachedView(ResourceIds.paymentStatusText).visibility = GONE
      }

      (findCachedView(ResourceIds.billingAmountText) as TextView).text = containerView.context.getString(
        R.string.money_format_with_unit,
        billingAmount
      )

      (findCachedView(ResourceIds.agentFeeText) as TextView).text = containerView.context.getString(
        R.string.money_format_with_unit,
        agentFee
      )

      (findCachedView(ResourceIds.distanceText) as TextView).text = getString(
        R.string.kilometer_format,
        distOriginToDest
      )

      findCachedView(ResourceIds.extraChargeDetailButton).setOnClickListener(OrderItemClickListener(this@OrderDetailViewHolder, this))

      (findCachedView(ResourceIds.noteText) as TextView).text = if (!notes.isNullOrEmpty()) notes else "-"

      // SUBMITTED shows only the claim button; ASSIGNED shows give-up and pick-up; other statuses
      // show none of the three.
      findCachedView(ResourceIds.claimOrderButton).visibility = if (status == OrderStatus.SUBMITTED) VISIBLE else GONE
      findCachedView(ResourceIds.giveUpOrderButton).visibility = if (status == OrderStatus.ASSIGNED) VISIBLE else GONE
      findCachedView(ResourceIds.pickUpOrderButton).visibility = if (status == OrderStatus.ASSIGNED) VISIBLE else GONE

      // For example PICKED_UP with a billing amount of 5000 not yet paid shows this button, while
      // the same order with paymentFinished true shows the delivery button instead.
      findCachedView(ResourceIds.paymentOrderButton).visibility =
        if ((status == OrderStatus.PICKED_UP || status == OrderStatus.DELIVERED) && billingAmount > 0 && !paymentFinished) VISIBLE else GONE

      // PICKED_UP counts as completed here, so a picked-up order can show the payment history
      // buttons.
      val completed = status in arrayOf(OrderStatus.PICKED_UP, OrderStatus.DELIVERED, OrderStatus.CANCELED)
      // In PICKED_UP this condition is the exact opposite of the payment button's amount and
      // payment test, so only one of the two shows. RETURN shows it without a payment step.
      findCachedView(ResourceIds.deliveryOrderButton).visibility =
        if (status in arrayOf(OrderStatus.PICKED_UP, OrderStatus.RETURN) && (billingAmount <= 0 || paymentFinished)) VISIBLE else GONE
      (findCachedView(ResourceIds.deliveryOrderButton) as Button).text = containerView.getString(
        when (status) {
          OrderStatus.RETURN -> R.string.order_common_detail_return
          else -> R.string.order_common_detail_deliver
        }
      )

      // These read back the visibility set just above, so they must stay after those assignments.
      val needPayment = findCachedView(ResourceIds.paymentOrderButton).visibility == VISIBLE
      val needDeliver = findCachedView(ResourceIds.deliveryOrderButton).visibility == VISIBLE
      // DELIVERED with a billing amount of 0 shows neither payment nor delivery, so it gets the
      // single history button; PICKED_UP with payment due gets the paired history button; an
      // ASSIGNED order is not completed and shows neither.
      when {
        completed && !needPayment && !needDeliver -> {
          findCachedView(ResourceIds.paymentHistorySingleButton).visibility = VISIBLE
          findCachedView(ResourceIds.paymentHistoryButton).visibility = GONE
        }
        completed -> {
          findCachedView(ResourceIds.paymentHistorySingleButton).visibility = GONE
          findCachedView(ResourceIds.paymentHistoryButton).visibility = VISIBLE
        }
        else -> {
          findCachedView(ResourceIds.paymentHistorySingleButton).visibility = GONE
          findCachedView(ResourceIds.paymentHistoryButton).visibility = GONE
        }
      }

      // Indexes 0, 1 and 2 tell the three buttons apart inside one listener class, each built with
      // the current order.
      findCachedView(ResourceIds.paymentOrderButton).setOnClickListener(PaymentClickListener(0, this@OrderDetailViewHolder, this))
      findCachedView(ResourceIds.paymentHistorySingleButton).setOnClickListener(PaymentClickListener(1, this@OrderDetailViewHolder, this))
      findCachedView(ResourceIds.paymentHistoryButton).setOnClickListener(PaymentClickListener(2, this@OrderDetailViewHolder, this))

      // 요금수정 버튼 초기화
      findCachedView(ResourceIds.pickupAdjustmentButton).visibility = if (status == OrderStatus.ASSIGNED) VISIBLE else GONE
    }
  }

  /**
   * Sets up the photo-required label and binds the photo and delivery buttons; the delivery
   * button's visibility and text come from showOrderHeader.
   */
  override fun showOrder(order: Order?, isDeliveryPickUpAvailable: Boolean) {
    order?.run {
      findCachedView(ResourceIds.deliveryPhotoRequiredLabel).visibility = if (
        isDeliveryPickUpAvailable &&
        (status == OrderStatus.ASSIGNED || status == OrderStatus.PICKED_UP)
      ) VISIBLE else GONE
      findCachedView(ResourceIds.takeRequiredPhotoButton).isEnabled = (status == OrderStatus.PICKED_UP)
      // Both this button and the delivery button below send the same flag value to
      // onPhotoTakenListener, so the callback cannot tell which was pressed.
      findCachedView(ResourceIds.takeRequiredPhotoButton).setOnClickListener(OrderPhotoClickListener(0, this@OrderDetailViewHolder, this, isDeliveryPickUpAvailable))
      findCachedView(ResourceIds.deliveryOrderButton).setOnClickListener(OrderPhotoClickListener(1, this@OrderDetailViewHolder, this, isDeliveryPickUpAvailable))
    }
  }

  override fun showLocation(
    order: Order?,
    selectedAddressType: AddressType,
    currentLocation: DetectedLocation?
  ) {
    // Without an order nothing is touched, so the views keep what a previous call showed.
    order ?: return

    // haversine distance in kilometers
    val pickUpDistance = currentLocation?.let {
      val latitude = order.pickUpPlace.address.latLng.latitude
      val longitude = order.pickUpPlace.address.latLng.longitude
      val currentLatitude = it.latLng.latitude
      val currentLongitude = it.latLng.longitude
      val deltaLatitude = Math.toRadians(currentLatitude - latitude)
      val deltaLongitude = Math.toRadians(currentLongitude - longitude)
      // Computes a = sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2), then distance = 2·asin(√a)
      // times the constant.
      val latitudeTerm = Math.pow(Math.sin(deltaLatitude / 2), 2.0)
      val longitudeTerm = Math.pow(Math.sin(deltaLongitude / 2), 2.0)
      val cosTerm = Math.cos(Math.toRadians(latitude)) * longitudeTerm
      Math.asin(Math.sqrt(Math.cos(Math.toRadians(currentLatitude)) * cosTerm + latitudeTerm)) * 2 * 6372.795477598
    }

    // Same formula as for the pick-up place, measured to the delivery coordinates; both are null
    // when no current location is known.
    val deliveryDistance = currentLocation?.let {
      val latitude = order.deliveryPlace.address.latLng.latitude
      val longitude = order.deliveryPlace.address.latLng.longitude
      val currentLatitude = it.latLng.latitude
      val currentLongitude = it.latLng.longitude
      val deltaLatitude = Math.toRadians(currentLatitude - latitude)
      val deltaLongitude = Math.toRadians(currentLongitude - longitude)
      val latitudeTerm = Math.pow(Math.sin(deltaLatitude / 2), 2.0)
      val longitudeTerm = Math.pow(Math.sin(deltaLongitude / 2), 2.0)
      val cosTerm = Math.cos(Math.toRadians(latitude)) * longitudeTerm
      Math.asin(Math.sqrt(Math.cos(Math.toRadians(currentLatitude)) * cosTerm + latitudeTerm)) * 2 * 6372.795477598
    }

    // selectedAddressType decides which of the place's address forms displayName uses.
    val pickUpName = order.pickUpPlace.displayName(containerView.context, selectedAddressType)

    if (pickUpDistance == null) {
      (findCachedView(ResourceIds.pickUpNameText) as TextView).text = pickUpName
    } else {
      // The distance is appended after a space and its range is styled; for a 5-character name and
      // a 6-character distance the text has 12 characters, start is 6 and end is 12.
      val distance = getString(R.string.kilometer_format, pickUpDistance)
      val namePlusDistance = "$pickUpName $distance"
      val start = namePlusDistance.indexOf(distance)
      val end = namePlusDistance.length

      (findCachedView(ResourceIds.pickUpNameText) as TextView).substringStyle(namePlusDistance, start, end)
    }

    // On a return the pick-up end becomes the customer pin and the delivery end the done pin;
    // otherwise store and customer pins.
    if (order.status == OrderStatus.RETURN) {
      (findCachedView(ResourceIds.pickUpIcon) as ImageView).setImageResource(R.drawable.as_pin_customer)
      (findCachedView(ResourceIds.deliveryIcon) as ImageView).setImageResource(R.drawable.as_pin_done_small)
    } else {
      (findCachedView(ResourceIds.pickUpIcon) as ImageView).setImageResource(R.drawable.as_pin_store)
      (findCachedView(ResourceIds.deliveryIcon) as ImageView).setImageResource(R.drawable.as_pin_customer)
    }

    // Expired delivery info replaces the name and distance with a fixed message.
    if (order.deliveryPlaceInfoExpired) {
      (findCachedView(ResourceIds.deliveryNameText) as TextView).setText(R.string.pending_order_list_privacy_info_expired)
    } else {
      val deliveryName = order.deliveryPlace.displayName(containerView.context, selectedAddressType)

      if (deliveryDistance == null) {
        (findCachedView(ResourceIds.deliveryNameText) as TextView).text = deliveryName
      } else {
        val distance = getString(R.string.kilometer_format, deliveryDistance)
        val nameAndDistance = "$deliveryName $distance"
        val start = nameAndDistance.indexOf(distance)
        val end = nameAndDistance.length

        (findCachedView(ResourceIds.deliveryNameText) as TextView).substringStyle(nameAndDistance, start, end)
      }
    }
  }

  /**
   * Binds the navigation buttons and shows the delivery address in the other address form next to
   * the main one.
   */
  override fun showAddress(order: Order?, mainAddressType: AddressType) {
    order?.run {
      // 메인주소 라벨링, 반대주소 라벨링/텍스트
      findCachedView(ResourceIds.pickUpNaviButton).setOnClickListener(OrderAddressLongClickListener(this@OrderDetailViewHolder, this, mainAddressType))

      (findCachedView(ResourceIds.deliveryAddressText) as TextView).text =
        if (deliveryPlaceInfoExpired) "-" else deliveryPlace.address.rawAddress

      // AddressType has exactly the two values used in the exhaustive whens below, so the other
      // type is always the opposite one: BUNJI main gives ROAD, ROAD main gives BUNJI.
      val anotherMainAddressType =
        if (mainAddressType == AddressType.BUNJI) AddressType.ROAD else AddressType.BUNJI

      (findCachedView(ResourceIds.anotherAddressLabel) as TextView).setText(
        when (anotherMainAddressType) {
          AddressType.BUNJI -> R.string.order_common_bunji_address
          AddressType.ROAD -> R.string.order_common_road_address
        }
      )
      (findCachedView(ResourceIds.anotherAddressText) as TextView).text = if (deliveryPlaceInfoExpired) {
        "-"
      } else {
        // The label above and this text use the same other type, so the label always names the
        // form shown.
        when (anotherMainAddressType) {
          AddressType.BUNJI -> this.deliveryPlace.address.bunjiAddress
          AddressType.ROAD -> this.deliveryPlace.address.roadAddress
        }
      }

      // The pick-up and delivery navigation buttons are rebound on each call with the current
      // order and main address type.
      findCachedView(ResourceIds.deliveryNaviButton).setOnClickListener(OrderAddressClickListener(this@OrderDetailViewHolder, this, mainAddressType))
    }
  }

  /**
   * Callers reach the inflated view hierarchy through this rather than through containerView.
   */
  override fun getRootView(): View = containerView
  // endregion

  // region Listener declarations and their wrappers
  @JvmField var onOrderClickListener: (Order) -> Unit = {}

  /**
   * All callbacks start as no-op lambdas, so a click before registration does nothing instead of
   * failing.
   */
  @JvmField var onAddressSelectListener: (Order, AddressType) -> Unit = { _, _ -> }
  @JvmField var onNaviListener: (Order) -> Unit = { _ -> }
  @JvmField var onAddressNaviListener: (Order, AddressType) -> Unit = { _, _ -> }
  @JvmField var onCallListener: (Order) -> Unit = {}
  @JvmField var onClaimListener: () -> Unit = {}
  @JvmField var onGiveUpListener: () -> Unit = {}
  @JvmField var onPickUpListener: () -> Unit = {}
  @JvmField var onDetailListener: (Order) -> Unit = { _ -> }

  @JvmField var onSmsListener: (Order) -> Unit = { _ -> }
  /**
   * Receives the order id and the isDeliveryPickUpAvailable flag captured when showOrder last ran.
   */
  @JvmField var onPhotoTakenListener: (Long, Boolean) -> Unit = { _, _ -> }

  @JvmField var onConfirmUpdatedListener: () -> Unit = {}
  @JvmField var onPickupAdjustmentListener: () -> Unit = {}
  @JvmField var onPaymentListener: () -> Unit = {}
  @JvmField var onDeliveryListener: (Order) -> Unit = { _ -> }

  /**
   * Captures the order and flag at bind time, so a click reports the values from the showOrder
   * call that created it.
   */
  private class OrderPhotoClickListener(
    private val index: Int,
    private val owner: OrderDetailViewHolder,
    private val order: Order,
    private val isDeliveryPickUpAvailable: Boolean
  ) : View.OnClickListener {
    override fun onClick(v: View) {
      when (index) {
        0 -> Unit
        1 -> Unit
        else -> throw NullPointerException()
      }
      // Both index 0 and 1 reach this call with the same arguments.
      owner.onPhotoTakenListener(order.id, isDeliveryPickUpAvailable)
    }
  }

  /**
   * Holds only the owner, not an order, so these five buttons can be wired once in init.
   */
  private class OrderActionClickListener(
    private val index: Int,
    private val owner: OrderDetailViewHolder
  ) : View.OnClickListener {
    /**
     * The owner's field is read at click time, so the latest registered callback runs.
     */
    override fun onClick(v: View) {
      when (index) {
        0 -> owner.onClaimListener()
        1 -> owner.onGiveUpListener()
        2 -> owner.onPickUpListener()
        3 -> owner.onPickupAdjustmentListener()
        4 -> owner.onConfirmUpdatedListener()
        else -> throw NullPointerException()
      }
    }
  }

  companion object
  // endregion

  fun findCachedView(id: Int): View = viewCache
    .let { if (it == null) HashMap<Int, View>().also { map -> viewCache = map } else it }
    .let { it[id] ?: requireNotNull(containerView.findViewById<View>(id)) { "no view $id" }.also { v -> it[id] = v } }

  /**
   * Created on the first findCachedView call. A lookup that findViewById cannot satisfy throws
   * IllegalArgumentException with "no view" and the id, and a found view is stored so the same id
   * reuses it.
   */
  private var viewCache: HashMap<Int, View>? = null

  /**
   * Formats through the given view's context with the arguments spread into getString.
   */
  private fun View.getString(@StringRes res: Int, vararg args: Any?): String = context.getString(res, *args)

  /**
   * Shorthand that formats through containerView's context.
   */
  private fun getString(@StringRes res: Int, vararg args: Any?): String = containerView.getString(res, *args)

  /** A colour of the holder's theme. */
  private fun obtainColor(attr: Int): Int = ViewUtils.getColorFromAttr(containerView.context, attr)

  /**
   * Shows [text] with its [start]..[end] part (the distance after a place name) smaller, regular
   * and in the secondary text colour.
   */
  private fun TextView.substringStyle(text: String, start: Int, end: Int) {
    this.text = SpannableString(text).apply {
      // The spans apply only for a non-empty range inside the text; an empty distance gives start
      // equal to end, so the text is shown unstyled.
      if (start in 0 until end && end <= length) {
        // 0.85f draws the range at 85 percent of the view's text size.
        setSpan(RelativeSizeSpan(0.85f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
          ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.text_on_surface_60)),
          start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }
  }

  /** The name of a changed field, as the changed-field row shows it. */
  private val OrderField.formatResId: Int
    get() = when (this) {
      // The when has no else, so a new OrderField value fails compilation here until it gets a
      // string, just as in showUpdates.
      OrderField.PICKUP_COMPANY_NAME -> R.string.order_field_pickup_company_name
      OrderField.PICKUP_ADDRESS -> R.string.order_field_pickup_address
      OrderField.PICKUP_CONTACT_PHONE -> R.string.order_field_pickup_contact_phone
      OrderField.DELIVERY_ADDRESS -> R.string.order_field_delivery_address
      OrderField.DELIVERY_CONTACT_PHONE -> R.string.order_field_delivery_contact_phone
      OrderField.NOTES -> R.string.order_field_notes
      OrderField.REQUESTED_PICKUP_AT -> R.string.order_field_requested_pickup_at
      OrderField.PICKUP_AVAILABLE_AT -> R.string.order_field_pickup_available_at
      OrderField.AGENT_FEE -> R.string.order_field_agent_fee
      OrderField.MANAGEMENT_FEE -> R.string.order_field_management_fee
      OrderField.MONITORING_FEE -> R.string.order_field_monitoring_fee
      OrderField.EXTRA_CHARGE -> R.string.order_field_extra_charge
      OrderField.DIST_PICKUP_TO_DELIVERY -> R.string.order_field_dist_pickup_to_delivery
      OrderField.CLIENT_CHARGE -> R.string.order_field_client_charge
      OrderField.BILLING_AMOUNT -> R.string.order_field_billing_amount
      OrderField.BILLING_AMOUNT_PAY_METHOD -> R.string.order_field_billing_amount_pay_method
      OrderField.ETC -> R.string.order_field_etc
    }
}
