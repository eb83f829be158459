package calendar.view.adapter

interface ExtendedCalendarStyle : CalendarStyle {
    val selectedDayBackgroundColor: Int
    val selectedDayTextColor: Int
    val isSelectionEnabled: Boolean

    companion object {
        operator fun invoke(
                style: CalendarStyle,
                selectedDayBackgroundColor: Int,
                selectedDayTextColor: Int,
                isSelectionEnabled: Boolean
        ): ExtendedCalendarStyle = ExtendedCalendarStyleImpl(style, selectedDayBackgroundColor, selectedDayTextColor, isSelectionEnabled)
    }
    /**
     * Every base style value comes from the wrapped style. The selected-day colours default to 0 and
     * selection is enabled by default.
     */
    class ExtendedCalendarStyleImpl(
            private val style: CalendarStyle,
            override val selectedDayBackgroundColor: Int = 0,
            override val selectedDayTextColor: Int = 0,
            override val isSelectionEnabled: Boolean = true
    ) : ExtendedCalendarStyle, CalendarStyle by style
}
