/*
 * Connects the screen to the external KIS payment app. The view model produces request results,
 * and the subscriptions in onCreate turn each successful request into a bundle that
 * launchKisPayment sends to the KIS app by intent action. When the rider comes back, onResume
 * takes the replies from the shared KisResponseStore and gives them to the view model for
 * matching, which drives the finishing-transaction states observed below. The parent fragment
 * supplies the result callbacks, and a missing or unresolvable KIS app is reported through the
 * injected KisErrorResolver.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.net.toUri
import app.base.AppLog
import app.mvrx.fragment.BaseFragment
import app.kis.payment.CancelCardBundleBuilder
import app.kis.payment.CancelCardPaymentBundle
import app.kis.payment.CancelCardRequestInfo
import app.kis.payment.CardPaymentBundleLauncher
import app.kis.payment.CashReceiptBundle
import app.kis.payment.ErrorHandler
import app.kis.payment.FragmentErrorHandler
import app.kis.payment.HandleKisResultAsync
import app.kis.payment.KisErrorResolver
import app.kis.payment.KisModuleErrorHandler
import app.kis.payment.PaymentResultObserver
import app.kis.payment.RegisterListenerAction
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentCancelDetailRequest
import unnamed.KisModuleAsyncLambda
import app.kis.payment.KisNotInstalledException
import app.kis.payment.KisOrderCallback
import app.kis.payment.KisPaymentCallback
import app.kis.payment.KisStatusCallback
import app.kis.payment.UnresolvedActionException
import app.kis.store.KisResponseStore
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.service.kis.PaymentInProgressService

class KisModuleFragment : BaseFragment() {
    /**
     * Shared queue of KIS replies; onResume locks on this object while reading and clearing it.
     */
    @Inject
    lateinit var kisTransactionResponseQueue: KisResponseStore

    /**
     * Receives the unresolved-intent and not-installed errors; for the latter its onConfirm opens
     * the store page.
     */
    @Inject
    lateinit var kisModuleResolution: KisErrorResolver

    /**
     * The view model's companion factory reads this field, so injection must happen before
     * viewModel is first accessed, or the lateinit read throws.
     */
    @Inject
    lateinit var moduleViewModelFactory: KisModuleViewModel.Factory

    val viewModel: KisModuleViewModel by fragmentViewModel()

    /**
     * Assigned in onCreate from the parent fragment; each stays null when the parent does not
     * implement that interface.
     */
    var cardPaymentListener: KisOrderCallback? = null
    var cancelCardPaymentListener: KisPaymentCallback? = null
    var cashReceiptListener: KisStatusCallback? = null

    /**
     * Lazy because getString needs the fragment to be attached to a context; it is first read
     * inside ensureKisInstalled.
     */
    private val kisPackageName by lazy {
        getString(R.string.package_name_kismobile)
    }

    /**
     * The bundle comes from the request-success handlers; the flags start the KIS app in a fresh
     * task instead of on top of this app's task.
     */
    fun launchKisPayment(bundle: Bundle) {
        val intent = Intent("com.kismobile.pay")
            .putExtras(bundle)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        val context = requireContext()
        // resolveActivity returns null when no installed activity handles the action; reporting
        // the error here avoids the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(context.packageManager) == null) {
            kisModuleResolution.handleError(UnresolvedActionException("com.kismobile.pay"))
        } else {
            context.startActivity(intent)
        }
    }

    fun startPaymentInProgressService() {
        PaymentInProgressService.run(requireContext())
        AppLog.debug("PaymentInProgressService", "start PaymentInProgressService")
    }

    // Runs the action only when the KIS app is installed; otherwise offers its store page.
    fun ensureKisInstalled(action: () -> Unit) {
        // Stays null when the fragment has no context or the package lookup throws
        // NameNotFoundException; only a null value counts as not installed.
        val longVersionCode = context
            ?.let {
                try {
                    it.packageManager?.getPackageInfo(kisPackageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
            ?.let {
                // From API 28 on, the long version code is read and truncated to Int; older
                // releases only have the deprecated int versionCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.longVersionCode.toInt()
                } else {
                    it.versionCode
                }
            }
        if (longVersionCode == null) kisModuleResolution.handleError(
            KisNotInstalledException(),
            onConfirm = {
                context?.let {
                    // Tries the Play Store app's market URI first and falls back to the web store
                    // URL when no app can handle the market scheme.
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

        // The safe cast leaves the listener null instead of throwing when the parent lacks the
        // interface.
        cardPaymentListener = parentFragment as? KisOrderCallback
        cancelCardPaymentListener = parentFragment as? KisPaymentCallback
        cashReceiptListener = parentFragment as? KisStatusCallback

        // uniqueOnly keeps an already delivered request bundle from being handled again, so the
        // KIS app is not relaunched on re-subscription. Each success builds the KIS bundle, starts
        // the in-progress service and launches the KIS app.
        viewModel.asyncSubscribe(
            State::createCardPaymentRequestAsync,
            uniqueOnly("createCardPaymentRequest"),
            onFail = KisModuleErrorHandler(this),
            onSuccess = CardPaymentBundleLauncher(this)
        )

        viewModel.asyncSubscribe(
            State::createCancelCardPaymentRequestAsync,
            uniqueOnly("createCancelCardPaymentRequest"),
            onFail = ErrorHandler(this),
            onSuccess = CancelCardBundleBuilder(this)
        )

        viewModel.asyncSubscribe(
            State::createIssuanceCashReceiptRequestAsync,
            uniqueOnly("createIssuanceCashReceiptRequest"),
            onFail = FragmentErrorHandler(this),
            onSuccess = CashReceiptBundle(this)
        )

        // The matched reply: Success starts the finishing calls, Fail shows the error.
        viewModel.selectSubscribe(State::kisResponseAsync, uniqueOnly("kisResponse"), HandleKisResultAsync(this))

        // The three finishing-transaction states are also watched with uniqueOnly, so each
        // distinct result reaches its handler once; the last two share one handler class told
        // apart by its first argument.
        viewModel.selectSubscribe(
            State::finishingCardPaymentTransactionAsync,
            uniqueOnly("finishingCardPaymentTransaction"),
            PaymentResultObserver(this)
        )

        viewModel.selectSubscribe(
            State::finishingCancelCardPaymentTransactionAsync,
            uniqueOnly("finishingCancelCardPaymentTransaction"),
            KisModuleAsyncLambda(0, this)
        )

        viewModel.selectSubscribe(
            State::finishingIssuanceCashReceiptTransactionAsync,
            uniqueOnly("finishingIssuanceCashReceiptTransaction"),
            KisModuleAsyncLambda(1, this)
        )
    }

    /** Cancels a card payment through the KIS app (payment history's cancel button). */
    fun cancelCardPayment(requestInfo: CancelCardRequestInfo) {
        ensureKisInstalled(RegisterListenerAction(this, requestInfo))
    }

    /** Shows a cancelled card payment's receipt in the KIS app; no reply is consumed. */
    fun cancelCardPaymentDetail(request: CardPaymentCancelDetailRequest) {
        ensureKisInstalled(CancelCardPaymentBundle(this, request))
    }

    override fun onResume() {
        super.onResume()
        // Takes the responses queued while the KIS app was in front and empties the queue.
        val kisResponses = synchronized(kisTransactionResponseQueue) {
            // toList copies the replies before clear empties the queue, so the returned list stays
            // filled; the inner lock is on the same monitor and is reentrant, so it does not
            // block.
            kisTransactionResponseQueue.kisResponses.toList().also {
                synchronized(kisTransactionResponseQueue) {
                    kisTransactionResponseQueue.kisResponses.clear()
                }
            }
        }
        // An empty list is passed through as well; handleKisResponses ignores it.
        viewModel.handleKisResponses(kisResponses)
    }
}
