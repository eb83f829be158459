/*
 * Each show() builds a fresh log and hands it to sendActual.
 */
package app.analytics.log

abstract class EventSender<T>(val sendActual: (T) -> Unit) :
    ScreenView {

    override fun show() = sendActual(build())

    abstract fun build(): T
}
