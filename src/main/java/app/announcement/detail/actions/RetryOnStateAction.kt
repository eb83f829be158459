package app.announcement.detail.actions

import com.airbnb.mvrx.MvRxState
import q1.a.a.b0

/**
 * The state argument is ignored, so every call forwards to owner.W().
 */
class RetryOnStateAction(private val owner: b0) : (MvRxState) -> Unit {
    override fun invoke(state: MvRxState) {
        owner.W()
    }
}
