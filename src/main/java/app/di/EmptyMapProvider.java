package app.di;

import dagger.internal.Factory;

import java.util.Map;

import kotlin.collections.MapsKt__MapsKt;

public final class EmptyMapProvider implements Factory {
  public final AppConstants module;

  @Override
  public Object get() {
    // Kotlin's emptyMap is read-only, so consumers must copy it before adding entries.
    Map map = MapsKt__MapsKt.emptyMap();
    q1.e.a.d.h0.h.k0(map, "Cannot return null from a non-@Nullable @Provides method");
    return map;
  }

  public EmptyMapProvider(AppConstants module) {
    this.module = module;
  }
}
