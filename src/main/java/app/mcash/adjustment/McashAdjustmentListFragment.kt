/*
 * Shows one status tab of adjustment schedulers in a vertical RecyclerView. Subscribers to the
 * view model's paged scheduler data are registered once in onCreate: two McashSchedulerListUpdater
 * instances and an ErrorVisibilityUpdater. Each created view gets a fresh SchedulerAdapter, whose
 * load-more callback asks the view model for the next page. The subscriptions outlive any one
 * view, and adapter is lateinit, so reading it before onViewCreated throws.
 */
package app.mcash.adjustment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvrx.fragment.BaseFragment
import app.ui.click.LoadMoreAdapter
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mcash_adjustment_list.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list.McashAdjustmentListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list.State
import unnamed.McashSchedulerListUpdater

/**
 * One page of McashAdjustmentFragment's pager: the adjustment schedulers of one tab (its status),
 * loaded page by page as the list scrolls to its end.
 */
class McashAdjustmentListFragment : BaseFragment() {

    val args: McashAdjustmentListArgs by args()

    @Inject
    lateinit var viewModelFactory: McashAdjustmentListViewModel.Factory

    val viewModel: McashAdjustmentListViewModel by fragmentViewModel()

    /**
     * A new adapter for each created view; the subscriptions below fill it.
     */
    lateinit var adapter: SchedulerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.selectSubscribe(State::pagedMcashSchedulerData, subscriber = McashSchedulerListUpdater(0, this))
        viewModel.selectSubscribe(State::pagedMcashSchedulerData, subscriber = McashSchedulerListUpdater(1, this))
        // The error view depends on both the page data and the refresh request, so it is
        // re-evaluated when either one changes.
        viewModel.selectSubscribe(State::pagedMcashSchedulerData, State::refreshAsync, subscriber = ErrorVisibilityUpdater(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_mcash_adjustment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SchedulerAdapter()
        adapter.listener = object : LoadMoreAdapter.LoadMoreListener {
            // The adapter calls this when the list reaches its end; the paging state stays in the
            // view model.
            override fun onLoadMore() = viewModel.loadMore()
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }
}
