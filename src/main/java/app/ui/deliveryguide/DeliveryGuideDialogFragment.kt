/*
 * Shows a full-screen, frameless dialog with the delivery guide for one order, whose id arrives
 * through DeliveryGuideArgs in the fragment arguments. onCreate logs a page view tagged with that
 * order id, then subscribes to the view model's state. Two binders receive the overload-and-guide
 * selection. The error view is shown only when that selection is null and the guide load has
 * failed. A failed load also raises a snackbar whose callback calls back into the view model. The
 * layout is inflated in onCreateView, and the toolbar's navigation click is wired in
 * onViewCreated. show() opens at most one instance per fragment manager, keyed by a fixed tag.
 */
package app.ui.deliveryguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.mvrx.fragment.WindowDialogFragment
import app.error.snackbar.SnackbarErrorHandler
import app.util.toArgsBundle
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.args
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_delivery_guide.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.deliveryguide.DeliveryGuideViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.deliveryguide.State
import unnamed.EmptyViewTextBinder
import util.ViewUtils

class DeliveryGuideDialogFragment : WindowDialogFragment() {

  val args: DeliveryGuideArgs by args()

  @Inject lateinit var viewModelFactory: DeliveryGuideViewModel.Factory
  @Inject lateinit var snackbarErrorResolution: SnackbarErrorHandler

  /**
   * Scoped to this dialog: each opened order gets its own guide.
   */
  private val viewModel: DeliveryGuideViewModel by fragmentViewModel()

  private val coordinatorLayout: SnackbarHolder by lazy {
    SnackbarHolder.attachTo(this, R.id.dialogCoordinatorLayout)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(
      DialogFragment.STYLE_NO_FRAME,
      R.style.ThemeOverlay_VroongApp_FullscreenDialog_NoAnimation
    )

    ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("배송가이드_팝업", PageViewLogDispatcher).apply {
      custom = "orderId: ${args.orderId}"
    }, this)

    // Both binders select the same state field and differ only in their first argument.
    viewModel.selectSubscribe(State::overloadAndDeliveryGuides, subscriber = EmptyViewTextBinder(0, this))
    viewModel.selectSubscribe(State::overloadAndDeliveryGuides, subscriber = EmptyViewTextBinder(1, this))

    // Example: a null selection with a Fail result shows the error view, while a null selection
    // during an unfinished load, or any non-null selection, hides it.
    viewModel.selectSubscribe(
      State::overloadAndDeliveryGuides,
      State::getDeliveryGuideAsync
    ) { order, deliveryGuideAsync ->
      errorView.isVisible = order == null && deliveryGuideAsync is Fail<*>
    }

    // uniqueOnly with this key keeps an already-delivered failure from being delivered again when
    // the subscription restarts, so the snackbar is not shown twice for one error.
    viewModel.asyncSubscribe(
      State::getDeliveryGuideAsync,
      uniqueOnly("getDeliveryGuideAsync"),
      onFail = {
        snackbarErrorResolution.showError(this, coordinatorLayout, it) {
          viewModel.loadHideLoadingData()
        }
      }
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_delivery_guide, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    toolbar.setNavigationOnClickListener(DeliveryGuideClickListener(this))
  }

  /** The view with [id] in this dialog's view; null before the view exists. */
  fun findCachedViewById(id: Int): View? = view?.findViewById(id)

  companion object {
    private const val TAG = "DeliveryGuideDialogFragment"
    fun show(fm: FragmentManager, orderId: Long) {
      // If a dialog is already registered under TAG, this returns without doing anything, so
      // repeated calls do not stack dialogs.
      if (fm.findFragmentByTag(TAG) != null) {
        return
      }

      DeliveryGuideDialogFragment().run {
        arguments = DeliveryGuideArgs(orderId).toArgsBundle()
        show(fm, TAG)
      }
    }
  }
}
