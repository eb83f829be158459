/*
 * Shows a paged list of announcements in a RecyclerView and keeps it in step with the view model's
 * state. onCreate logs the page view and registers state subscriptions before any view exists.
 * onViewCreated then builds the adapter, attaches it and observes the read result handed back by
 * the detail screen. The companion functions give outside handler classes access to the view model
 * and the adapter.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ProgressBar
import androidx.navigation.fragment.NavHostFragment
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.mvrx.fragment.BaseFragment
import app.error.snackbar.SnackbarErrorHandler
import announcement.list.actions.AnnouncementAdapter
import announcement.list.actions.AnnouncementClickHandler
import announcement.list.actions.AnnouncementListRefresher
import announcement.list.actions.ListContentVisibilityUpdater
import announcement.list.actions.LoadMoreErrorHandler
import announcement.list.actions.RefreshErrorHandler
import announcement.list.actions.RefreshStateHandler
import announcement.list.actions.ShowAnnouncementDetail
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import unnamed.AnnouncementListUpdater
import util.ViewUtils

class AnnouncementListFragment : BaseFragment() {
    /**
     * The view model's companion factory reads this field to build the view model, so it must be
     * injected before viewModel is first accessed.
     */
    @Inject lateinit var viewModelFactory: AnnouncementListViewModel.Factory

    @Inject lateinit var snackbarErrorResolution: SnackbarErrorHandler

    /**
     * Attaches only on first access, not when the fragment is constructed.
     */
    internal val snackbarHolder: Lazy<SnackbarHolder> = lazy {
        SnackbarHolder.attachTo(this, R.id.rootCoordinatorLayout)
    }

    /**
     * Created on first access through the companion factory; onCreate touches it, so injection
     * must be done by then.
     */
    internal val viewModel: AnnouncementListViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("공지사항_리스트", PageViewLogDispatcher), this)

        with(viewModel) {
            selectSubscribe(State::listDataRefreshAsync, subscriber = RefreshStateHandler(this@AnnouncementListFragment))
            // The list data feeds the same updater twice, told apart by its first argument: 1 fills
            // the list, 0 shows the empty view.
            selectSubscribe(State::listData, subscriber = AnnouncementListUpdater(1, this@AnnouncementListFragment))
            selectSubscribe(State::listData, subscriber = AnnouncementListUpdater(0, this@AnnouncementListFragment))
            // Takes both the list and the refresh state, so visibility is recomputed when either
            // one changes.
            selectSubscribe(State::listData, State::listDataRefreshAsync, subscriber = ListContentVisibilityUpdater(this@AnnouncementListFragment))
            // With uniqueOnly, each failed Async is delivered once, so an error is not shown again
            // for the same value. The ids must differ because there are two subscriptions.
            asyncSubscribe(State::listDataRefreshAsync, uniqueOnly("refreshAsync"), onFail = RefreshErrorHandler(this@AnnouncementListFragment))
            asyncSubscribe(State::listDataLoadMoreAsync, uniqueOnly("loadMoreAsync"), onFail = LoadMoreErrorHandler(this@AnnouncementListFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        R.layout.fragment_announcement_list,
        container,
        false
    )

    /**
     * Assigned in onViewCreated; reading it earlier through getAdapter throws.
     */
    private lateinit var adapter: AnnouncementAdapter

    /**
     * Shows or hides the loading indicator of a refresh.
     */
    fun setLoadingVisible(visible: Boolean) {
        // Subscriptions made in onCreate can fire while there is no view; the safe call then does
        // nothing.
        view?.findViewById<ProgressBar>(R.id.loadingView)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun viewModelOf(fragment: AnnouncementListFragment): AnnouncementListViewModel = fragment.viewModel

        @JvmStatic
        fun getAdapter(fragment: AnnouncementListFragment): AnnouncementAdapter = fragment.adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click action handed to the adapter.
        adapter = AnnouncementAdapter(ShowAnnouncementDetail(this))

        // The !! throws if the layout has no recyclerView.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // Set after the adapter is attached to the list.
        adapter.listener = AnnouncementListRefresher(this)

        // The detail screen hands back the announcement it marked read (its nav result).
        val onRead = AnnouncementClickHandler(this)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // it is added again on the next onViewCreated. The key must match the one the detail
        // screen sets.
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Announcement>("announcement_mark_as_read")
            ?.observe(viewLifecycleOwner) { onRead(it) }
    }
}
