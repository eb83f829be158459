/*
 * A Dagger factory that builds a coroutine scope for application-wide work. Every get() call
 * returns a new scope, not a cached one.
 */
package app.di;

import dagger.internal.Factory;

public final class ApplicationScopeProvider implements Factory {
  public final AppModuleEmpty module;

  @Override
  public Object get() {
    // Combines the Default dispatcher, a name for debugging and a SupervisorJob, so that one
    // failing child does not cancel the others.
    kotlinx.coroutines.CoroutineScope coroutineScope =
        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.Dispatchers.getDefault()
                .plus(
                    new kotlinx.coroutines.CoroutineName(
                        "ApplicationContext")).plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
    // Keeps Dagger's non-null contract: a null scope would throw a NullPointerException with this
    // message.
    dagger.internal.Preconditions.checkNotNull(coroutineScope, "Cannot return null from a non-@Nullable @Provides method");
    return coroutineScope;
  }

  public ApplicationScopeProvider(AppModuleEmpty module) {
    this.module = module;
  }
}
