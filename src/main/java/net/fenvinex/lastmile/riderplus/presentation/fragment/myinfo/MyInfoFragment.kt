package net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog
import app.auth.session.DirectLogoutHandler
import app.cert.CertArgs
import app.cert.CertificationStep
import app.mvrx.fragment.BaseFragment
import app.myinfo.MyInfoErrorHandler
import app.myinfo.MyInfoLogoutDialogBuilder
import app.myinfo.MyInfoViewBinder
import app.myinfo.WithholdingDialogBuilder
import app.usecase.auth.LogoutUseCase
import com.airbnb.mvrx.fragmentViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import util.ViewUtils

class MyInfoFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.logPageView(PageViewLog("\ub0b4\uc815\ubcf4", PageViewLogDispatcher), this)
        // The view is rebound each time myInfo changes.
        viewModel.selectSubscribe(State::myInfo, subscriber = MyInfoViewBinder(this))
        viewModel.asyncSubscribe(
            State::myInfoAsync,
            uniqueOnly("myInfoAsync"),
            onFail = MyInfoErrorHandler(this)
        )
    }

    @Inject lateinit var viewModelFactory: MyInfoViewModel.Factory
    @Inject lateinit var logoutUseCase: LogoutUseCase
    @Inject lateinit var logoutHandler: DirectLogoutHandler

    /**
     * MyInfoViewModel.create reads viewModelFactory, so it must be injected before viewModel is
     * first read.
     */
    private val viewModel: MyInfoViewModel by fragmentViewModel()

    private val snackbarHolder by lazy { SnackbarHolder.of(this, R.id.rootCoordinatorLayout) }

    private val dateFormat by lazy { SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_my_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.certNameEditButton).setOnClickListener {
            // This handler and the next one both navigate through h.o2. Each passes its own action
            // id and trailing number.
            CertArgs(CertificationStep.REFRESH, 7777).let {
                ViewUtils.navigateTo(
                    this,
                    R.id.action_myInfoFragment_to_certFragment,
                    ViewUtils.toBundle(it)
                )
            }
        }

        requireView().findViewById<ImageView>(R.id.withholdingGuideButton).setOnClickListener {
            ViewUtils.showDialog(
                this,
                WithholdingDialogBuilder(this, LayoutInflater.from(requireContext()))
            )
        }

        requireView().findViewById<LinearLayout>(R.id.changePasswordButton).setOnClickListener {
            ViewUtils.navigateTo(
                this,
                R.id.action_myInfoFragment_to_changePasswordFragment
            )
        }

        requireView().findViewById<Button>(R.id.logoutButton).setOnClickListener {
            requestLogout()
        }
    }

    override fun onResume() {
        super.onResume()

        // Fetching on every resume picks up changes made on the certification or password screens
        // when the user comes back.
        viewModel.fetchMyInfo()
    }

    private fun requestLogout() {
        // The logout is not run here; the dialog from MyInfoLogoutDialogBuilder is shown instead.
        ViewUtils.showDialog(this, MyInfoLogoutDialogBuilder(this))
    }
}
