package app.di;

import dagger.internal.Factory;

public final class ApplicationScopeProvider implements Factory {
  public final AppModuleEmpty module;

  @Override
  public Object get() {
    // A new object is assembled on every get(); this factory keeps no instance of its own.
    k1.a.c0 coroutineScope =
        q1.e.a.d.h0.h.a(
            k1.a.k0.a()
                .plus(
                    new k1.a.b0(
                        "ApplicationContext")).plus(q1.e.a.d.h0.h.b(null, 1)));
    q1.e.a.d.h0.h.k0(coroutineScope, "Cannot return null from a non-@Nullable @Provides method");
    return coroutineScope;
  }

  public ApplicationScopeProvider(AppModuleEmpty module) {
    this.module = module;
  }
}
