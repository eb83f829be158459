package app.mcash.history

import net.fenvinex.lastmile.riderplus.domain.model.McashEntry

/**
 * Compares two entry snapshots by position: items are the same when ids match, and contents are
 * the same when whole entries are equal.
 */
class DiffCallback(
    val prev: List<McashEntry>,
    val curr: List<McashEntry>
) : androidx.recyclerview.widget.DiffUtil.Callback() {

    // 새 리스트의 항목의 개수를 반환합니다.
    override fun getNewListSize(): Int = curr.size

    // 이전 리스트의 항목의 개수를 반환합니다.
    override fun getOldListSize(): Int = prev.size

    /**
     * 두 항목의 내용이 같은지 여부를 테스트합니다.
     * @return 두 항목이 동일하면 `true`, 그렇지 않으면 `false`를 반환합니다.
     * @param oldItemPosition `prev`의 항목 위치.
     * @param newItemPosition `curr`의 항목 위치.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        prev[oldItemPosition] == curr[newItemPosition]

    /**
     * 두 객체가 같은 id를 가져 같은 항목을 나타내는지 여부를 테스트합니다.
     * @return 두 항목의 id가 같으면 `true`, 그렇지 않으면 `false`를 반환합니다.
     * @param oldItemPosition `prev`의 항목 위치.
     * @param newItemPosition `curr`의 항목 위치.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        prev[oldItemPosition].id == curr[newItemPosition].id
}
