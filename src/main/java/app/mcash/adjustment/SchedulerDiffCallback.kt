package app.mcash.adjustment

import net.fenvinex.lastmile.riderplus.domain.model.McashScheduler
import p1.x.d.p

internal class SchedulerDiffCallback constructor(
    private val previousList: List<McashScheduler>,
    private val currentList: List<McashScheduler>
) : p.b() {

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Compares whole items, so any changed field counts as a change; b compares only id.
        return previousList[oldItemPosition] == currentList[newItemPosition]
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return previousList[oldItemPosition].id == currentList[newItemPosition].id
    }

    /**
     * e sizes previousList and d sizes currentList; swapping them would index the wrong list.
     */
    override fun e(): Int {
        return previousList.size
    }

    override fun d(): Int {
        return currentList.size
    }
}
