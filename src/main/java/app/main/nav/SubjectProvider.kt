/*
 * Gives each get() call a new, unseeded BehaviorSubject<Any>, so subscribers receive nothing until
 * a first value is emitted.
 */
package app.main.nav

import io.reactivex.subjects.BehaviorSubject
import dagger.internal.Factory
class SubjectProvider(
  private val module: MainModule
) : Factory<BehaviorSubject<Any>> {

  override fun get(): BehaviorSubject<Any> {
    val subject = BehaviorSubject.create<Any>()
    dagger.internal.Preconditions.checkNotNull(subject, "Cannot return null from a non-@Nullable @Provides method")
    return subject
  }

}
