/*
 * Shows one detail fragment per order. The list lives in an AsyncListDiffer, which computes
 * changes off the main thread and reports them to this adapter.
 */
package app.inprogress.map.lambdas

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.inprogress.helper.InprogressOrderDetailArgs
import app.ui.inprogress.helper.InprogressOrderDetailFragment
import net.fenvinex.lastmile.riderplus.domain.model.Order
import util.ViewUtils

class OrderPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(OrderDiffCallback()).build()
    )

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Stable ids are the order ids, and containsItem checks the same ids, so FragmentStateAdapter
     * can keep or drop fragments as orders move or vanish.
     */
    override fun getItemId(position: Int): Long {
        return differ.currentList[position].id
    }

    override fun containsItem(itemId: Long): Boolean {
        return differ.currentList.any { order -> order.id == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val order = differ.currentList[position]
        // Each fragment gets the order id and the order itself as its arguments bundle.
        return InprogressOrderDetailFragment().apply {
            arguments = ViewUtils.toBundle(InprogressOrderDetailArgs(order.id, order))
        }
    }
}
