/*
 * Shows each login agreement from the arguments as a checkable row, keeps the submit button and
 * the select-all toggle in step with the checkboxes, and submits the choices through the view
 * model. Clicking submit first validates the required rows, then either submits or, when
 * certification is required, opens a dialog leading to the certification screen. That screen's
 * result comes back through onResult under request code 1010 and leads to validation and
 * submission. After a successful submission the parent RequirementFragment shows its next required
 * step.
 */
package app.login.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.nav.result.NavResultCallback
import app.mvrx.fragment.BaseFragment
import app.error.dialog.DialogErrorHandler
import app.analytics.PageViewLogDispatcher
import app.analytics.category.ConsentScreen
import app.analytics.log.PageViewLog2
import app.cert.CertArgs
import app.cert.CertificationStep
import app.error.RemoteException2
import app.web.client.WebArgs
import app.web.client.WebSource
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.material.button.MaterialButtonToggleGroup
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login_agreement.*
import kotlinx.android.synthetic.main.item_agreement.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.domain.model.AgreementSignPayload
import net.fenvinex.lastmile.riderplus.domain.model.AgreementType
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.RequirementFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement.LoginAgreementArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement.LoginAgreementViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement.State
import unnamed.ErrorNotice
import util.ViewUtils

class LoginAgreementFragment : BaseFragment(), NavResultCallback {
    private val args by args<LoginAgreementArgs>()

    @Inject
    lateinit var viewModelFactory: LoginAgreementViewModel.Factory

    private val viewModel: LoginAgreementViewModel by fragmentViewModel()

    @Inject
    lateinit var dialogErrorResolution: DialogErrorHandler

    /**
     * Set in onViewCreated, with one holder per agreement in argument order; reading it before
     * then throws because it is lateinit.
     */
    private lateinit var viewHolders: List<AgreementViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("약관동의", PageViewLogDispatcher),
            this)

        // Failures are told apart by the ordinal of the RemoteException2 type: 52 and 53 open the
        // certification dialog. Anything else goes to the shared error dialog, including
        // throwables that are not RemoteException2, because the safe cast then gives null.
        viewModel.asyncSubscribe(State::submitAsync, uniqueOnly("submitAsync"), onFail = { throwable ->
            // error codes are told apart by their position in the error code enum
            when ((throwable as? RemoteException2)?.type?.ordinal) {
                52 -> showErrorNotice(ErrorNotice.CODE_52)
                53 -> showErrorNotice(ErrorNotice.CODE_53)
                else -> dialogErrorResolution.showError(this, throwable)
            }
        }, onSuccess = {
            submitCompleted()
        })
        // The loading overlay is shown only while the submission is Loading and hidden for every
        // other async state.
        viewModel.selectSubscribe(State::submitAsync) {
            ViewUtils.setLoading(this, it is Loading)
        }

        // The click listener is replaced whenever certificationRequired changes, so each click
        // uses the latest value.
        viewModel.selectSubscribe(State::certificationRequired) { certificationRequired ->
            submitButton.setOnClickListener {
                validateAgreementsWith {
                    if (certificationRequired)
                        showDialog(dialogConfigurator { openCertification() })
                    else
                        submitAgreements()
                }
            }
        }
    }

    /**
     * Assumes this fragment is hosted inside a RequirementFragment; any other parent makes the
     * cast throw.
     */
    private fun submitCompleted() {
        (parentFragment as RequirementFragment).showRequiredStep()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutInflater = LayoutInflater.from(requireContext())
        // Cleared first so that a recreated view does not keep rows from an earlier pass.
        agreementsFrame.removeAllViews()
        // Rows are inflated unattached and added below. Tagging each view with its holder lets the
        // View.viewHolder extension recover the holder from agreementsFrame's children.
        viewHolders = args.agreements.map { agreement ->
            layoutInflater.inflate(R.layout.item_agreement, agreementsFrame, false).run {
                AgreementViewHolder(this, agreement).also {
                    tag = it
                }
            }
        }

        viewHolders.forEach { viewHolder ->
            agreementsFrame.addView(viewHolder.containerView)
            viewHolder.onCheckedChange = { _, _ -> updateSubmitState() }
            viewHolder.onDetailClick = { agreement ->
                ConsentScreen.createEvent("클릭").apply {
                    label = "약관상세보기"
                    withParams("required" to agreement.certificationRequired)
                }.show()
                openAgreementDetail(agreement)
            }
        }

        allCheckToggleGroup.addOnButtonCheckedListener(allCheckListener)
        // Starts the parent's indicator background at offset zero.
        updateIndicator(0)

        scrollView.setOnScrollChangeListener(
            LoginAgreementScrollListener(this)
        )
    }

    /**
     * Only request code 1010, the one openCertification sends, is handled, and only when a
     * CertResult is stored under cert_result. The rows are validated again before submitting, so
     * nothing is sent if a required box was unchecked in the meantime.
     */
    override fun onResult(requestCode: Int, data: Bundle?) {
        if (requestCode == 1010) {
            val result = data?.getParcelable<CertResult>("cert_result")
            if (result != null) {
                viewModel.setCertResult(result)

                validateAgreementsWith {
                    submitAgreements()
                }
            }
        }
    }

    /**
     * Sets every row to the toggle's state. Each row's own listener is detached while its box is
     * set, so updateSubmitState does not run for each row and re-enter this listener, and is then
     * attached again. The submit button follows the toggle directly.
     */
    private val allCheckListener =
        MaterialButtonToggleGroup.OnButtonCheckedListener { _, _, isChecked ->
            when (isChecked) {
                true -> ConsentScreen.createEvent("클릭").apply { label = "전체약관동의_체크" }
                false -> ConsentScreen.createEvent("클릭").apply { label = "전체약관동의_해제" }
            }.show()

            agreementsFrame.children.map { it.viewHolder }.forEach {
                it.agreementCheckBox.setOnCheckedChangeListener(null)
                it.agreementCheckBox.isChecked = isChecked
                it.agreementCheckBox.setOnCheckedChangeListener(it.checkedChangeListener)
            }
            submitButton.isEnabled = isChecked
        }

    /**
     * The agreement content is shown as inline web data, and its title is passed as an extra
     * bundle entry.
     */
    private fun openAgreementDetail(loginAgreement: LoginAgreement) {
        val bundle = ViewUtils.toBundle(WebArgs(WebSource.FromData(loginAgreement.content)))
        bundle.putString("title", loginAgreement.title)
        ViewUtils.navigateTo(
            this,
            R.id.action_requirementFragment_to_webFragment,
            bundle
        )
    }

    /**
     * Request code 1010 must match the check in onResult, or the certificate result is not picked
     * up.
     */
    private fun openCertification() {
        ViewUtils.navigateTo(
            this,
            R.id.action_requirementFragment_to_certFragment,
            ViewUtils.toBundle(CertArgs(
                usage = CertificationStep.AGREEMENT,
                requestCode = 1010
            ))
        )
    }

    /**
     * Sends one payload per row, unchecked optional agreements included with a false flag.
     */
    private fun submitAgreements() {
        val agreements = viewHolders.map {
            AgreementSignPayload(it.agreement.id, it.agreement.version, it.getAgreementChecked())
        }
        viewModel.submit(agreements)
    }

    /**
     * Submit is enabled when every REQUIRED row is checked, which also holds when no row is
     * required. The toggle shows checked only when all rows are. For example, a checked required
     * row A and an unchecked optional row B enable submit but clear the toggle.
     */
    private fun updateSubmitState() {
        submitButton.isEnabled = viewHolders
            .filter { it.agreement.type == AgreementType.REQUIRED }
            .all { it.getAgreementChecked() }

        allCheckToggleGroup.apply {
            // detached so that setting the toggle here does not re-check every agreement
            removeOnButtonCheckedListener(allCheckListener)
            when (viewHolders.all { it.getAgreementChecked() }) {
                true -> check(R.id.allCheckButton)
                false -> clearChecked()
            }
            addOnButtonCheckedListener(allCheckListener)
        }
    }

    /**
     * The refusals that ask for a (new) name certification: both offer it at once.
     */
    private fun showErrorNotice(notice: ErrorNotice) {
        ConsentScreen.createEvent("노출") { label = "본인인증필요_팝업" }.show()
        showDialog(dialogConfigurator { openCertification() })
    }

    /**
     * Passes the offset to the parent RequirementFragment, so the same hosting precondition
     * applies.
     */
    fun updateIndicator(offset: Int) {
        (parentFragment as RequirementFragment).updateIndicatorBackground(offset)
    }

    /**
     * Checks every row instead of stopping at the first failure, so each unchecked required row
     * shows its error and every other row has its error cleared. onSuccess runs only when no row
     * failed. For example, with two required rows and one of them unchecked, that row shows the
     * error and nothing is submitted.
     */
    private fun validateAgreementsWith(onSuccess: () -> Unit) {
        var valid = true
        viewHolders.forEach {
            if (it.agreement.type == AgreementType.REQUIRED && !it.getAgreementChecked()) {
                it.agreementErrorText.setText(R.string.sign_agreement_error_required)
                it.agreementErrorText.visibility = View.VISIBLE
                valid = false
            } else {
                it.agreementErrorText.text = null
                it.agreementErrorText.visibility = View.GONE
            }
        }
        if (valid)
            onSuccess()
    }

    companion object
}
