/*
 * Do-nothing Date callback and the first value of onTimeTick.
 */
package app.ui.order.click

import java.util.Date

internal val NoopDateListener = { _: Date -> }
