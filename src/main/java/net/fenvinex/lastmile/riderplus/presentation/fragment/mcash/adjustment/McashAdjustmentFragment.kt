/*
 * Hosts a ViewPager2 of mcash adjustment lists with one tab per page. In onViewCreated the pager
 * gets its adapter, and a TabLayoutMediator and a tab-selection listener are created. Both are
 * kept in lateinit fields so onDestroyView can remove the listener and detach the mediator before
 * the view is gone. tabToSchedulerStatus turns a tab's position into the matching analytics
 * status.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.analytics.category.McashAdjustmentCategory
import app.mcash.adjustment.tab.McashAdjustmentTab
import app.mcash.adjustment.tab.TabConfigurator
import app.mcash.adjustment.tab.TabPagerAdapter
import app.mcash.adjustment.tab.TabSelectionListener
import app.mvrx.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_mcash_adjustment.*
import net.fenvinex.lastmile.riderplus.R

class McashAdjustmentFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated and released in onDestroyView; reading either field before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private lateinit var onTabSelectedListener: TabLayout.OnTabSelectedListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mcash_adjustment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Viewpager
        with(viewPager) {
            adapter = TabPagerAdapter(this@McashAdjustmentFragment)
        }

        // TabLayout
        with(tabLayout) {
            // attach() must come after the pager has an adapter, because TabLayoutMediator throws
            // IllegalStateException if ViewPager2 has none.
            tabLayoutMediator = TabLayoutMediator(
                this,
                viewPager,
                TabConfigurator(this@McashAdjustmentFragment)
            ).apply { attach() }

            onTabSelectedListener = TabSelectionListener(this@McashAdjustmentFragment)
            addOnTabSelectedListener(onTabSelectedListener)
        }
    }

    /**
     * Reverses both registrations made in onViewCreated before super runs, so neither the listener
     * nor the mediator stays hooked to a discarded view.
     */
    override fun onDestroyView() {
        with(tabLayout) {
            removeOnTabSelectedListener(onTabSelectedListener)
        }
        tabLayoutMediator.detach()
        super.onDestroyView()
    }

    /**
     * Indexes TABS by tab.position, so a position outside TABS fails instead of mapping; the three
     * tab values map one-to-one onto the three analytics statuses.
     */
    fun tabToSchedulerStatus(tab: TabLayout.Tab) = when (McashAdjustmentTab.TABS[tab.position]) {
        McashAdjustmentTab.IN_PROGRESS -> McashAdjustmentCategory.McashAdjustmentStatus.IN_PROGRESS
        McashAdjustmentTab.COMPLETED -> McashAdjustmentCategory.McashAdjustmentStatus.COMPLETED
        McashAdjustmentTab.STOPPED -> McashAdjustmentCategory.McashAdjustmentStatus.STOPPED
    }
}
