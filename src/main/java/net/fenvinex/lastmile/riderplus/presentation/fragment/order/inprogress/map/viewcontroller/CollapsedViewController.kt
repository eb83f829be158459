/*
 * Holds view helpers for the collapsed order card on the in-progress order map: a cached view
 * lookup, a short status-swap animation and the visibility of the order's status labels. The
 * animator finds its target views through findCachedView only when it is first read, so
 * collapsedAnimator must not be touched before the fragment has a view. updateLabelVisibility
 * works on whatever view it is given, not on the cache. A tap on the main address item goes out
 * through CollapsedCallback.onOrderCardClick.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.lifecycle.LifecycleObserver
import io.reactivex.disposables.Disposable
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import app.ui.click.ViewFader
import app.inprogress.map.lambdas.InProgressOrderAdapter
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import net.fenvinex.lastmile.riderplus.widget.ShapeableTextView
import java.util.Date

@Suppress("SimplifiableCallChain")
class CollapsedViewController(
  val fragment: InprogressOrderMapFragment,
  mainAddressType: AddressType,
  val callback: CollapsedCallback
) : LifecycleObserver {

  interface CollapsedCallback {
    fun onProgressChanged(progress: Int)
    fun onFindRouteClick(order: Order, mainAddressType: AddressType)
    fun onOrderCardClick()
  }

  val rootView: View
    get() = fragment.requireView()

  var disposable: Disposable? = null
  private var viewCache: HashMap<Int, View>? = null
  private var cachedBinding: ViewFader? = null

  /**
   * Fades the collapsed frame in and out; set in the host's onViewCreated.
   */
  lateinit var animController: ViewFader

  /**
   * Built once on first use. statusAnimLayout slides from 15 px right of its place back to 0 while
   * it fades in, and statusLayout fades out. Over the 120 ms set, statusLayout reaches alpha 0 at
   * the halfway keyframe, 60 ms, and holds there, while statusAnimLayout passes alpha 0.5 at 60
   * ms.
   */
  val collapsedAnimator: AnimatorSet by lazy {
    val traslationAnim = ObjectAnimator.ofFloat(
        findCachedView(R.id.statusAnimLayout), "translationX", 15f, 0f)
    val fadeInToFull = ObjectAnimator.ofPropertyValuesHolder(
        findCachedView(R.id.statusAnimLayout),
        PropertyValuesHolder.ofKeyframe(
            "alpha",
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.5f, 0.5f),
            Keyframe.ofFloat(1f, 1f))

    )
    val fadeOutFromFull = ObjectAnimator.ofPropertyValuesHolder(
        findCachedView(R.id.statusLayout),
        PropertyValuesHolder.ofKeyframe(
            "alpha",
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.5f, 0f),
            Keyframe.ofFloat(1f, 0f))
    )
    AnimatorSet().apply {
      duration = 120
      playTogether(traslationAnim, fadeInToFull, fadeOutFromFull)
    }
  }

  /**
   * The first View found for an id is returned for the life of this controller. An id that is
   * absent from the layout throws from the !! assertion.
   */
  fun findCachedView(resId: Int): View {
    val cache = viewCache
        ?: hashMapOf<Int, View>().also { viewCache = it }

    return cache[resId] ?: rootView.findViewById<View>(resId)!!.also {
      cache[resId] = it
    }
  }

  /**
   * The same cached lookup, for callers that name it findCachedViewById.
   */
  fun findCachedViewById(resId: Int): View = findCachedView(resId)

  val mainAddressHandler = InProgressOrderAdapter(mainAddressType) {
    callback.onOrderCardClick()
  }

  init {
    fragment.lifecycle.addObserver(this)
  }

  /**
   * Shows one label for each true flag, and statusEmptyLabel only when no flag holds. A null order
   * makes every flag false, so only the empty label shows. A pickup time equal to now does not
   * count, since before is strict. Example: a RETURN order with blank notes, no agent purchase
   * permit and a future pickup time shows only returnLabel.
   */
  fun updateLabelVisibility(view: View, order: Order?, now: Date) {
    val hasPickUpAvailable =
        order?.pickUpAvailableAt?.before(now) ?: false
    val hasAgentPurchase = order?.agentPurchasePermit ?: false
    val hasNote = order?.notes?.isNotBlank() ?: false
    val isReturnOrder = order?.status == OrderStatus.RETURN
    val shouldShowAnyLabel =
      hasPickUpAvailable || hasAgentPurchase || hasNote || isReturnOrder

    view.findViewById<ShapeableTextView>(R.id.statusEmptyLabel)!!.visibility =
      if (shouldShowAnyLabel) View.GONE else View.VISIBLE
    view.findViewById<ShapeableTextView>(R.id.pickUpAvailableAtLabel)!!.visibility =
      if (hasPickUpAvailable) View.VISIBLE else View.GONE
    view.findViewById<ShapeableTextView>(R.id.agentPurchaseLabel)!!.visibility =
      if (hasAgentPurchase) View.VISIBLE else View.GONE
    view.findViewById<ShapeableTextView>(R.id.noteLabel)!!.visibility =
      if (hasNote) View.VISIBLE else View.GONE
    view.findViewById<ShapeableTextView>(R.id.returnLabel)!!.visibility =
      if (isReturnOrder) View.VISIBLE else View.GONE
  }

  companion object
}
