/*
 * Shows the rider's own info screen, backed by MyInfoViewModel. On creation it logs a page view
 * and subscribes to state, so MyInfo values go to MyInfoViewBinder and failed loads go to
 * MyInfoErrorHandler. Each onResume starts a new fetch. The companion's static methods open
 * dialogs or navigate, and openCertFragment starts re-certification. viewModelFactory must be
 * injected before viewModel is first read, because the view model's companion factory reads it
 * from this fragment.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import app.error.snackbar.SnackbarErrorHandler
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2.PageViewLogBuilder
import app.myinfo.CertConfirmDialogBuilder
import app.auth.session.DirectLogoutHandler
import app.cert.CertArgs
import app.cert.CertificationStep
import app.mvrx.fragment.BaseFragment
import app.myinfo.MyInfoErrorHandler
import app.myinfo.MyInfoViewBinder
import app.myinfo.WithholdingDialogBuilder
import com.airbnb.mvrx.fragmentViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import util.ViewUtils
import unnamed.MyInfoClickListener

class MyInfoFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.logPageView(PageViewLogBuilder("\ub0b4\uc815\ubcf4", PageViewLogDispatcher), this)
        // selectSubscribe calls the binder only when myInfo changes, not on every state update.
        viewModel.selectSubscribe(State::myInfo, subscriber = MyInfoViewBinder(this))
        // uniqueOnly keyed by this name keeps the same failed Async from reaching the handler
        // twice, for example after the subscription is set up again.
        viewModel.asyncSubscribe(
            State::myInfoAsync,
            uniqueOnly("myInfoAsync"),
            // A snackbar with a retry (MyInfoReloadAction).
            onFail = MyInfoErrorHandler(this)
        )
    }

    /**
     * Read by MyInfoViewModel's companion create to build the view model with its assisted state.
     */
    @Inject lateinit var viewModelFactory: MyInfoViewModel.Factory
    @Inject lateinit var logoutUseCase: DirectLogoutHandler
    @Inject lateinit var snackbarErrorResolution: SnackbarErrorHandler

    /** Lazy so the coordinator layout is looked up on first use, once the view exists. */
    internal val snackbarHolder: Lazy<SnackbarHolder> = lazy {
        SnackbarHolder.attachTo(this, R.id.rootCoordinatorLayout)
    }

    private val viewModel: MyInfoViewModel by fragmentViewModel()

    /**
     * Formats as four-digit year, month and day separated by dots, using the device locale; being
     * a Lazy, it is read through value.
     */
    val dateFormat = lazy { SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()) }

    // The view the binders fill (kotlin-android-extensions' LayoutContainer name).
    val containerView: View get() = requireView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_my_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each listener logs its click, then runs its action (see MyInfoClickListener).
        requireView().findViewById<ImageView>(R.id.certNameEditButton)!!.setOnClickListener(MyInfoClickListener(0, this))
        requireView().findViewById<ImageView>(R.id.withholdingGuideButton)!!.setOnClickListener(MyInfoClickListener(1, this))
        requireView().findViewById<LinearLayout>(R.id.changePasswordButton)!!.setOnClickListener(MyInfoClickListener(2, this))
        requireView().findViewById<Button>(R.id.logoutButton)!!.setOnClickListener(MyInfoClickListener(3, this))
    }

    /**
     * Opens the certification page for a re-certification of the name (request code 7777).
     */
    fun openCertFragment() {
        // The request code travels inside CertArgs, which toBundle turns into the navigation
        // arguments.
        CertArgs(CertificationStep.REFRESH, 7777).let {
            ViewUtils.navigateTo(
                this,
                R.id.action_myInfoFragment_to_certFragment,
                ViewUtils.toBundle(it)
            )
        }
    }

    /** Fetches the info again (the snackbar's retry). */
    fun refreshMyInfo() = viewModel.fetchMyInfo()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from pages opened here, so shown info is
        // fetched again each time.
        viewModel.fetchMyInfo()
    }

    companion object {
        /** Asks first, then opens the certification page (CertConfirmDialogBuilder). */
        @JvmStatic
        fun openRealNameVerification(fragment: MyInfoFragment) {
            ViewUtils.showDialog(fragment, CertConfirmDialogBuilder(fragment))
        }

        @JvmStatic
        fun openWithholdingTaxGuide(fragment: MyInfoFragment) {
            // requireContext throws if the fragment is no longer attached when the dialog is
            // requested.
            ViewUtils.showDialog(
                fragment,
                WithholdingDialogBuilder(fragment, LayoutInflater.from(fragment.requireContext()))
            )
        }

        @JvmStatic
        fun openChangePasswordFragment(fragment: MyInfoFragment) {
            // Navigates with no arguments, unlike openCertFragment.
            ViewUtils.navigateTo(fragment, R.id.action_myInfoFragment_to_changePasswordFragment)
        }
    }
}
