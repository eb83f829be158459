package app.order.usecase

import app.repository.UnreadOrderTracker

/**
 * Keeps the tracker privately and defines no members that read it.
 */
class UnreadPendingOrderCountUseCase(private val unreadPendingOrderCountRepository: UnreadOrderTracker)
