package calendar.view.adapter

interface ExtendedCalendarStyle : CalendarStyle {
    val startOffset: Int
    val endOffset: Int
    val isSelectionEnabled: Boolean

    companion object
    /**
     * Every base style value comes from the wrapped style. Offsets default to 0 and selection is
     * enabled by default.
     */
    class ExtendedCalendarStyleImpl(
            private val style: CalendarStyle,
            override val startOffset: Int = 0,
            override val endOffset: Int = 0,
            override val isSelectionEnabled: Boolean = true
    ) : ExtendedCalendarStyle, CalendarStyle by style
}
