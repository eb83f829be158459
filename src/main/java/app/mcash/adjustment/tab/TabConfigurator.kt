/*
 * Sets each tab's title for a TabLayoutMediator by looking up the tab at that position in
 * McashAdjustmentTab.TABS and reading the matching string through the fragment.
 */
package app.mcash.adjustment.tab

import com.google.android.material.tabs.TabLayout
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.McashAdjustmentFragment
import com.google.android.material.tabs.TabLayoutMediator

internal class TabConfigurator(
    private val fragment: McashAdjustmentFragment
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

        // The position must lie within TABS, which has the same length TabPagerAdapter reports as
        // its item count. Because the when covers every constant, adding a tab requires a new
        // branch here.
        when (McashAdjustmentTab.TABS[position]) {

            McashAdjustmentTab.IN_PROGRESS -> {
                tab.setText(fragment.getString(R.string.mcash_adjustment_tab_inprogress))
            }

            McashAdjustmentTab.COMPLETED -> {
                tab.setText(fragment.getString(R.string.mcash_adjustment_tab_finished))
            }

            McashAdjustmentTab.STOPPED -> {
                tab.setText(fragment.getString(R.string.mcash_adjustment_tab_stopped))
            }
        }
    }
}
