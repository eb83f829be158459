package app.mcash.adjustment.tab

import com.google.android.material.tabs.TabLayout
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.McashAdjustmentFragment
import q1.e.a.d.k0.e_2

internal class TabConfigurator(
    private val fragment: McashAdjustmentFragment
) : e_2.b {

    override fun a(tab: TabLayout.g, position: Int) {

        // Position indexes TABS directly, so it must stay within 0 until TABS.size or this throws;
        // titles follow the enum's declaration order.
        when (McashAdjustmentTab.TABS[position]) {

            McashAdjustmentTab.IN_PROGRESS -> {
                tab.a(fragment.w0(R.string.mcash_adjustment_tab_inprogress))
            }

            McashAdjustmentTab.COMPLETED -> {
                tab.a(fragment.w0(R.string.mcash_adjustment_tab_finished))
            }

            McashAdjustmentTab.STOPPED -> {
                tab.a(fragment.w0(R.string.mcash_adjustment_tab_stopped))
            }
        }
    }
}
