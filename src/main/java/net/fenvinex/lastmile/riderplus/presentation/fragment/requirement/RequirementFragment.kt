/*
 * Guides a logged-in user through the steps they must finish before going on: it works out the
 * remaining requirements, shows a step indicator, and swaps the matching screen into a child
 * container. The required list is taken once in onCreate and fixes how many indicator slots
 * appear, while each later call passes the current remaining list so that finished steps are drawn
 * as done. showRequiredStep picks the screen, replaceStepFragment installs it under a fixed tag,
 * and onResult passes navigation results down to whichever child is showing.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.requirement

import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.di.ResourceIds
import app.auth.session.RequiredLoggedInUser
import app.mvrx.fragment.BaseFragment
import app.requirement.RequirementType
import app.login.agreement.LoginAgreementFragment
import app.requirement.certification.CertGuideFragment
import app.passwordchange.PasswordStatus
import app.passwordchange.RequestPasswordChangeArgs
import app.passwordchange.RequestPasswordChangeFragment
import app.nav.result.NavResultCallback
import app.requirement.nav.RequirementNextIntent
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement.LoginAgreementArgs
import util.ViewUtils
import shared.extensions.android.ui.util.launchIntent
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

class RequirementFragment : BaseFragment(), NavResultCallback {
    companion object {
        /**
         * Given to each step fragment in replaceStepFragment and looked up in onViewCreated to
         * tell whether a step screen is already present.
         */
        private val contentFragmentTag = "content"
    }

    @Inject
    lateinit var requireLoggedInUserUseCase: RequiredLoggedInUser
    /**
     * Passed into the agreement step's arguments; stays null unless something assigns it before
     * showRequiredStep reaches that branch.
     */
    var certResult: CertResult? = null
    /**
     * Snapshot of the remaining requirements at creation; it decides the indicator layout and is
     * not recomputed as steps are finished.
     */
    lateinit var requiredSteps: List<RequirementType>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so requiredSteps is set before updateStepIndicator reads it.
        requiredSteps = ViewUtils.getRemainingRequirements(requireLoggedInUserUseCase.requireLoggedInUser())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_requirement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateStepIndicator(requiredSteps)
        // The child fragment manager restores its fragments after a recreation, so a step is
        // chosen and added only when no tagged step fragment exists yet; otherwise the restored
        // one is kept.
        childFragmentManager.findFragmentByTag(contentFragmentTag) ?: showRequiredStep()

    }

    fun updateIndicatorBackground(position: Int) {
        // A positive position gives the indicator frame the app bar drawable; zero or negative
        // falls back to colorSurface, which is resolved through the theme because it is an
        // attribute rather than a fixed colour.
        if (position > 0) {
            requireView().findViewById<ConstraintLayout>(ResourceIds.stepIndicatorFrame)!!.setBackgroundResource(R.drawable.app_bar_layout_bg)
        } else {
            requireView().findViewById<ConstraintLayout>(ResourceIds.stepIndicatorFrame)!!.apply {
                val value = TypedValue()
                context.theme.resolveAttribute(R.attr.colorSurface, value, true)
                setBackgroundColor(value.data)
            }
        }
    }

    /** 필수 요청 단계를 찾아 UI를 표시한다. */
    fun showRequiredStep() {
        val user = requireLoggedInUserUseCase.requireLoggedInUser()
        // Refreshes the indicator with the user's current remaining list; the slots still follow
        // requiredSteps, so steps missing from this list show as done.
        updateStepIndicator(ViewUtils.getRemainingRequirements(user))

        // Precedence is a new or expired password first, then name certification, then login
        // agreements. For example, a user with an EXPIRED password and pending agreements sees the
        // password screen first and reaches agreements only on a later call.
        if (user.passwordRenewalStatus==PasswordRenewalStatus.NEW) {
        // 새 비밀번호 입력 화면으로 이동
            replaceStepFragment(RequestPasswordChangeFragment::class, RequestPasswordChangeArgs(PasswordStatus.NEW))
        } else if (user.passwordRenewalStatus==PasswordRenewalStatus.EXPIRED) {
        // 기존 비밀번호 만료 화면으로 이동
            replaceStepFragment(RequestPasswordChangeFragment::class, RequestPasswordChangeArgs(PasswordStatus.EXPIRED))
        } else {
            // 이름 인증 필요한지 확인
            if (user.nameCertificationRequired) {
                replaceStepFragment(CertGuideFragment::class, null)
            } else if (user.loginAgreements.isNotEmpty()) {
                replaceStepFragment(LoginAgreementFragment::class, LoginAgreementArgs(user.loginAgreements, certResult))
            } else {
                // With nothing left, the host is cast to RequirementActivity and the next screen
                // is launched; hosting this fragment in any other activity makes the cast throw.
                val activity = requireActivity() as RequirementActivity
                launchIntent(activity, RequirementNextIntent(activity))
            }
        }
    }


    fun <T : Fragment> replaceStepFragment(fragmentClass: KClass<T>, args: Parcelable?) {
        // createInstance needs a constructor with no required parameters, so each step fragment
        // class must provide one.
        val fragment = fragmentClass.createInstance()
        fragment.setArguments(ViewUtils.toBundle(args))
        // Replacing under contentFragmentTag keeps one step fragment in the container at a time
        // and lets onViewCreated find it after recreation.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerView, fragment, contentFragmentTag)
            .commit()
    }

    /**
     * 'Step 1 > Step 2 > ...' 형식으로 단계를 표현해 줄 UI를 설정한다.
     * 현재 어디 화면을 어떤 순서와 횟수로 볼 예정인지 알 수 있도록 한다.
     */
    fun updateStepIndicator(steps: List<RequirementType>) {
        // The slot count comes from requiredSteps, while the steps argument only marks which of
        // them are still pending.
        val size = requiredSteps.size
        // With zero or one required step the whole indicator is hidden and no slot views are
        // touched.
        if (size <= 1) {
            requireView().findViewById<ConstraintLayout>(ResourceIds.stepIndicatorFrame)!!.visibility = View.GONE

        } else {
            requireView().findViewById<ConstraintLayout>(ResourceIds.stepIndicatorFrame)!!.visibility = View.VISIBLE
            // These groups follow the required list: 3 entries show the first intermediate slot, and
            // 4 show both.
            requireView().findViewById<androidx.constraintlayout.widget.Group>(ResourceIds.stepInter1Group)!!.visibility = if (size >= 3) View.VISIBLE else View.GONE
            requireView().findViewById<androidx.constraintlayout.widget.Group>(ResourceIds.stepInter2Group)!!.visibility = if (size >= 4) View.VISIBLE else View.GONE

            // Makes only the first pending step's label bold; each done step and each later
            // pending step gets the regular style.
            var boldSet = false
            // A size above four reaches the else branches below and throws
            // IllegalArgumentException. For example, three required steps map indices 0, 1 and 2
            // to First, Inter1 and Last, with Inter2 hidden above.
            for ((index, step) in requiredSteps.withIndex()) {
                val imageId = when (size) {
                    2 -> when (index) {
                        0 -> ResourceIds.stepIndicatorFirst
                        1 -> ResourceIds.stepIndicatorLast
                        else -> throw IllegalArgumentException("Unsupported index: $index")
                    }
                    3 -> when (index) {
                        0 -> ResourceIds.stepIndicatorFirst
                        1 -> ResourceIds.stepIndicatorInter1
                        2 -> ResourceIds.stepIndicatorLast
                        else -> throw IllegalArgumentException("Unsupported index: $index")
                    }
                    4 -> when (index) {
                        0 -> ResourceIds.stepIndicatorFirst
                        1 -> ResourceIds.stepIndicatorInter1
                        2 -> ResourceIds.stepIndicatorInter2
                        3 -> ResourceIds.stepIndicatorLast
                        else -> throw IllegalArgumentException("Unsupported index: $index")
                    }
                    else -> throw IllegalArgumentException("Unsupported size: $size")
                }
                val labelId = when (size) {
                    2 -> when (index) {
                        0 -> ResourceIds.stepTextFirst
                        1 -> ResourceIds.stepTextLast
                        else -> throw IllegalArgumentException("Unsupported index: $index")
                    }
                    3 -> when (index) {
                        0 -> ResourceIds.stepTextFirst
                        1 -> ResourceIds.stepTextInter1
                        2 -> ResourceIds.stepTextLast
                        else -> throw IllegalArgumentException("Unsupported index: $index")
                    }
                    4 -> when (index) {
                        0 -> ResourceIds.stepTextFirst
                        1 -> ResourceIds.stepTextInter1
                        2 -> ResourceIds.stepTextInter2
                        3 -> ResourceIds.stepTextLast
                        else -> throw IllegalArgumentException("Unsupported index: $index")
                    }
                    else -> throw IllegalArgumentException("Unsupported size: $size")
                }
                val imageView = requireView().findViewById<ImageView>(imageId)!!
                val labelView = requireView().findViewById<TextView>(labelId)!!
                // remaining 이 아니면 done 으로 간주한다.
                val isDone = !steps.contains(step)
                // done/normal 에 따른 이미지 설정
                imageView.setImageResource(
                    if (isDone) R.drawable.as_step_done else R.drawable.as_step_normal
                )
                // bold 설정
                if (!boldSet && !isDone) {
                    // For example, required [NEW_PASSWORD, NAME_CERT, LOGIN_AGREEMENT] with
                    // remaining [NAME_CERT, LOGIN_AGREEMENT] gives a done image and a regular
                    // label to the password slot, a bold NAME_CERT label, and a regular agreement
                    // label.
                    androidx.core.widget.TextViewCompat.setTextAppearance(labelView, R.style.TextAppearance_VroongApp_Caption2_Bold)
                    boldSet = true
                } else {
                    androidx.core.widget.TextViewCompat.setTextAppearance(labelView, R.style.TextAppearance_VroongApp_Caption2_Regular)
                }
                // 타이틀 설정
                val labelTextRes = when (step) {
                    // This when is used as an expression, so it must cover every RequirementType;
                    // adding a type requires a label here too.
                    RequirementType.NEW_PASSWORD -> R.string.requirement_step_password
                    RequirementType.NAME_CERT -> R.string.requirement_step_cert
                    RequirementType.LOGIN_AGREEMENT -> R.string.requirement_step_agreement
                }
                labelView.setText(labelTextRes)
            }
        }
    }

    /**
     * Forwards the result to the step fragment currently in the container when it implements
     * NavResultCallback; with no such child the result is dropped.
     */
    override fun onResult(requestCode: Int, data: Bundle?) {
        val fragment = childFragmentManager
            .findFragmentById(R.id.fragmentContainerView)
        (fragment as? NavResultCallback)?.onResult(requestCode, data)
    }
}
