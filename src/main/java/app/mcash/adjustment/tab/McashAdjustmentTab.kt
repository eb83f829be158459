/*
 * The three adjustment list tabs. TABS maps a pager position to its tab.
 */
package app.mcash.adjustment.tab

enum class McashAdjustmentTab(position: Int) {
    IN_PROGRESS(0), COMPLETED(1), STOPPED(2);

    companion object {

        val TABS = values()
    }
}
