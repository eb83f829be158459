/*
 * Gives each get() call a new BehaviorSubject<Boolean> seeded with false, so subscribers at once
 * receive false before any other value.
 */
package app.main.nav

import io.reactivex.subjects.BehaviorSubject
import dagger.internal.Factory
class DrawerOpenSubjectProvider(
  private val module: MainModule
) : Factory<BehaviorSubject<Boolean>> {

  override fun get(): BehaviorSubject<Boolean> {
    val subject = BehaviorSubject.createDefault(false)
    dagger.internal.Preconditions.checkNotNull(subject, "Cannot return null from a non-@Nullable @Provides method")
    return subject
  }
}
