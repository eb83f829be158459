package calendar.view.adapter

/**
 * Function form of a refresh: invoking it notifies the adapter's changeNotifier.
 */
private class NotifyDataChangedAction(val adapter: CalendarAdapter): () -> Unit {
    override fun invoke() {
        adapter.changeNotifier.notifyChanged()
    }
}
