/*
 * Supplies one McashAdjustmentListFragment per tab to a ViewPager2, with the item count equal to
 * the number of tabs. Each page receives its own tab, wrapped in McashAdjustmentListArgs and
 * converted to a Bundle, so page order follows TABS.
 */
package app.mcash.adjustment.tab

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.mcash.adjustment.McashAdjustmentListArgs
import app.mcash.adjustment.McashAdjustmentListFragment
import util.ViewUtils

internal class TabPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = McashAdjustmentTab.TABS.size

    override fun createFragment(position: Int): Fragment {

        return McashAdjustmentListFragment().apply {

            setArguments(
                ViewUtils.toBundle(McashAdjustmentListArgs(McashAdjustmentTab.TABS[position]))
            )
        }
    }
}
