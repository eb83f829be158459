package app.repository

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class UnreadOrderTracker {
    val unreadOrderIds: BehaviorSubject<Set<Long>> = BehaviorSubject.createDefault(setOf())
    val unreadOrderCount: Observable<Int> = unreadOrderIds.map { it.size }.distinctUntilChanged()


}
