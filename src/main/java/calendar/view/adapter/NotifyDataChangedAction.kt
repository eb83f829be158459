/*
 * Wraps the adapter's full refresh as a function with no arguments.
 */
package calendar.view.adapter

class NotifyDataChangedAction(val adapter: CalendarAdapter): () -> Unit {
    override fun invoke() {
        adapter.notifyDataSetChanged()
    }
}
