package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.net.toUri
import app.base.AppLog
import app.mvrx.fragment.BaseFragment
import app.kis.payment.KisErrorResolver
import app.kis.payment.KisNotInstalledException
import app.kis.payment.KisOrderCallback
import app.kis.payment.KisPaymentCallback
import app.kis.payment.KisStatusCallback
import app.kis.payment.UnresolvedActionException
import app.kis.store.KisResponseStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.service.kis.PaymentInProgressService

class KisModuleFragment : BaseFragment() {
    @Inject
    lateinit var kisTransactionResponseQueue: KisResponseStore

    @Inject
    lateinit var kisModuleResolution: KisErrorResolver

    @Inject
    lateinit var moduleViewModelFactory: KisModuleViewModel.Factory

    private val viewModel: KisModuleViewModel by fragmentViewModel()

    private var cardPaymentListener: KisOrderCallback? = null
    private var cancelCardPaymentListener: KisPaymentCallback? = null
    private var cashReceiptListener: KisStatusCallback? = null

    private val kisPackageName by lazy {
        getString(R.string.package_name_kismobile)
    }

    /**
     * The KIS app is found by its action string, not by package name. When nothing resolves the
     * action, the error resolver gets UnresolvedActionException, so startActivity is never called
     * with an unresolvable intent.
     */
    private fun launchKisPayment(bundle: Bundle) {
        val intent = Intent("com.kismobile.pay")
            .putExtras(bundle)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        val context = requireContext()
        if (intent.resolveActivity(context.packageManager) == null) {
            kisModuleResolution.handleError(UnresolvedActionException("com.kismobile.pay"))
        } else {
            context.startActivity(intent)
        }
    }

    private fun startPaymentInProgressService() {
        PaymentInProgressService.run(requireContext())
        AppLog.debug("PaymentInProgressService", "start PaymentInProgressService")
    }

    // Runs the action only when the KIS app is installed; otherwise offers its store page.
    fun ensureKisInstalled(action: () -> Unit) {
        // Only null or non-null matters here. Null means there is no context or the package is not
        // installed, and the number itself is never compared.
        val longVersionCode = context
            ?.let {
                try {
                    it.packageManager?.getPackageInfo(kisPackageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
            ?.let {
                // longVersionCode needs API 28. toInt drops its high bits, which is harmless
                // because only null-ness is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.longVersionCode.toInt()
                } else {
                    it.versionCode
                }
            }
        if (longVersionCode == null) kisModuleResolution.handleError(
            KisNotInstalledException(),
            action = {
                context?.let {
                    // Tries the store app's market scheme first and falls back to the web page
                    // when no app handles it.
                    Intent(Intent.ACTION_VIEW, "market://details?id=$kisPackageName".toUri())
                        .let { intentA ->
                            if (intentA.resolveActivity(it.packageManager) == null) {
                                Intent(
                                    Intent.ACTION_VIEW,
                                    "http://play.google.com/store/apps/details?id=$kisPackageName"
                                        .toUri()
                                )
                            } else intentA
                        }
                }?.let { intent -> intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    .also { intent -> context?.startActivity(intent) }
            }
        ) else action()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each callback is null when the parent does not implement that interface, and the
        // matching success is then silently dropped.
        cardPaymentListener = parentFragment as? KisOrderCallback
        cancelCardPaymentListener = parentFragment as? KisPaymentCallback
        cashReceiptListener = parentFragment as? KisStatusCallback

        // uniqueOnly keeps an already delivered request bundle from being handled again, so the
        // KIS app is not relaunched on re-subscription.
        viewModel.asyncSubscribe(
            State::createCardPaymentRequest,
            uniqueOnly("createCardPaymentRequest"),
            onFail = { kisModuleResolution.handleError(it) },
            onSuccess = { bundle ->
                ensureKisInstalled {
                    // Started before the launch so it is already running while the KIS app is in
                    // front.
                    startPaymentInProgressService()
                    launchKisPayment(bundle)
                }
            }
        )

        viewModel.asyncSubscribe(
            State::createCancelCardPaymentRequest,
            uniqueOnly("createCancelCardPaymentRequest"),
            onFail = { kisModuleResolution.handleError(it) },
            onSuccess = { bundle ->
                ensureKisInstalled {
                    startPaymentInProgressService()
                    launchKisPayment(bundle)
                }
            }
        )

        viewModel.asyncSubscribe(
            State::createIssuanceCashReceiptRequest,
            uniqueOnly("createIssuanceCashReceiptRequest"),
            onFail = { kisModuleResolution.handleError(it) },
            onSuccess = { bundle ->
                ensureKisInstalled {
                    startPaymentInProgressService()
                    launchKisPayment(bundle)
                }
            }
        )

        // Only failures are acted on here. A successful response is just held in state.
        viewModel.selectSubscribe(State::kisResponse, uniqueOnly("kisResponse")) {
            if (it is Fail<*>) kisModuleResolution.handleError(it.error)
        }

        viewModel.selectSubscribe(
            State::finishingCardPaymentTransaction,
            uniqueOnly("finishingCardPaymentTransaction")
        ) {
            if (it is Success<*>) cardPaymentListener?.onSuccessCardPayment()
        }

        viewModel.selectSubscribe(
            State::finishingCancelCardPaymentTransaction,
            uniqueOnly("finishingCancelCardPaymentTransaction")
        ) {
            if (it is Success<*>) cancelCardPaymentListener?.onSuccessCancelCard()
        }

        viewModel.selectSubscribe(
            State::finishingIssuanceCashReceiptTransaction,
            uniqueOnly("finishingIssuanceCashReceiptTransaction")
        ) {
            if (it is Success<*>) cashReceiptListener?.onSuccessIssuanceCashReceipt()
        }
    }

    override fun onResume() {
        super.onResume()
        // Takes the responses queued while the KIS app was in front and empties the queue.
        val kisResponses = synchronized(kisTransactionResponseQueue) {
            kisTransactionResponseQueue.kisResponses.toList().also {
                synchronized(kisTransactionResponseQueue) {
                    kisTransactionResponseQueue.kisResponses.clear()
                }
            }
        }
        // An empty list is ignored by the view model.
        viewModel.handleKisResponses(kisResponses)
    }
}
