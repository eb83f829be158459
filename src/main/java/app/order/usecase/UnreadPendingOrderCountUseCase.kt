package app.order.usecase

import app.repository.UnreadOrderTracker

/**
 * Keeps the tracker privately and defines no members that read it.
 */
class UnreadPendingOrderCountUseCase(private val unreadPendingOrderCountRepository: UnreadOrderTracker) {

    /** Marks every pending order read: the unread count drops to zero. */
    operator fun invoke() {
        unreadPendingOrderCountRepository.unreadOrderIds.onNext(emptySet())
    }
}
