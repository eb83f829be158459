/*
 * Logs an analytics event when a tab is selected or tapped again while already selected. Each
 * event is tagged with the scheduler status the fragment derives from the tab, and unselecting a
 * tab logs nothing.
 */
package app.mcash.adjustment.tab

import app.analytics.category.McashAdjustmentCategory
import com.google.android.material.tabs.TabLayout
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.McashAdjustmentFragment

internal class TabSelectionListener(
    private val fragment: McashAdjustmentFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

        // A null tab is ignored. This event has the same label and tab parameter as onTabSelected
        // and differs only in its event name.
        tab?.let {

            McashAdjustmentCategory.createEvent("재클릭").apply {
                label = "탭"
                withParams(
                    "tab" to fragment.tabToSchedulerStatus(it)
                )
            }.show()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

        tab?.let {

            // The label and the tab parameter are set on the event before show is called.
            McashAdjustmentCategory.createEvent("클릭").apply {
                label = "탭"
                withParams(
                    "tab" to fragment.tabToSchedulerStatus(it)
                )
            }.show()
        }
    }
}
