package app.main.nav

import io.reactivex.subjects.BehaviorSubject
import q1.e.a.d.h0.h
import r1.b.c

class DrawerOpenSubjectProvider(
  private val module: MainModule
) : c<BehaviorSubject<Boolean>> {

  override fun get(): BehaviorSubject<Boolean> {
    // Seeded with false, so new subscribers receive a value immediately. Each call creates a new
    // subject.
    val subject = BehaviorSubject.createDefault(false)
    h.k0(subject, "Cannot return null from a non-@Nullable @Provides method")
    return subject
  }
}
