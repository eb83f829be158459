/*
 * Shows an agent's income for a date period the user can choose, driven by an MvRx view model.
 * Periods picked in the selector dialog go to the view model, and its state changes are pushed to
 * text binders for the income and for the period. Failed income loads go to a snackbar error
 * handler. Income is reloaded each time the fragment resumes, and a page view is logged once per
 * creation.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activities.income.IncomeTextBinder
import app.activities.income.PeriodTextBinder
import app.activities.income.SnackbarErrorHandler
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.mvrx.fragment.BaseFragment
import app.periodselector.PeriodSelectorDialog.PeriodSelectedListener
import com.airbnb.mvrx.fragmentViewModel
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import util.ViewUtils

class ActivitiesFragment : BaseFragment(), PeriodSelectedListener {

    @Inject
    lateinit var viewModelFactory: ActivitiesViewModel.Factory

    @Inject
    lateinit var snackbarErrorResolution: app.error.snackbar.SnackbarErrorHandler

    private val viewModel: ActivitiesViewModel by fragmentViewModel()

    /**
     * Lazy, so the snackbar is attached on first use and not at construction, when the fragment
     * has no view yet.
     */
    internal val snackbar: SnackbarHolder by lazy {
        SnackbarHolder.attachTo(this, R.id.rootCoordinatorLayout)
    }

    /**
     * Lazy because getString needs the fragment attached to a context; the pattern comes from
     * resources and uses the device locale.
     */
    internal val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(
            getString(R.string.activities_period_date_format),
            Locale.getDefault()
        )
    }

    override fun onPeriodSelected(from: Date, to: Date) {
        viewModel.updatePeriod(from, to)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("활동조회", PageViewLogDispatcher), this)
        with(viewModel) {
            // Subscriptions made in onCreate follow the fragment's lifecycle, and each binder gets
            // only its selected properties when they change.
            selectSubscribe(State::agentIncome, subscriber = IncomeTextBinder(this@ActivitiesFragment))
            selectSubscribe(State::from, State::to, subscriber = PeriodTextBinder(this@ActivitiesFragment))
            // uniqueOnly keeps a failure that was already delivered from being handled again when
            // the subscription is registered again, for example after recreation.
            asyncSubscribe(
                State::agentIncomeAsync,
                uniqueOnly("agentIncome"),
                onFail = SnackbarErrorHandler(this@ActivitiesFragment)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_activities, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the view model ignores the call while a load is still in progress.
        viewModel.loadAgentIncome()
    }

    companion object {
        /**
         * The fragment's view model (for the snackbar's retry action).
         */
        fun getViewModel(fragment: ActivitiesFragment): ActivitiesViewModel = fragment.viewModel
    }
}
