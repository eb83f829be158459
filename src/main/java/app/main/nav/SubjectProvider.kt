package app.main.nav

import io.reactivex.subjects.BehaviorSubject
import q1.e.a.d.h0.h
import r1.b.c

class SubjectProvider(
  private val module: MainModule
) : c<BehaviorSubject<Any>> {

  override fun get(): BehaviorSubject<Any> {
    // This subject has no initial value, so subscribers receive nothing until the first onNext.
    val subject = BehaviorSubject.create<Any>()
    h.k0(subject, "Cannot return null from a non-@Nullable @Provides method")
    return subject
  }

}
