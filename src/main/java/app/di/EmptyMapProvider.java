/*
 * A Dagger factory that supplies Kotlin's shared empty Map. The null check enforces the non-null
 * @Provides contract with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMapProvider implements Factory {
  public final AppConstants module;

  @Override
  public Object get() {
    Map map = MapsKt.emptyMap();
    dagger.internal.Preconditions.checkNotNull(map, "Cannot return null from a non-@Nullable @Provides method");
    return map;
  }

  public EmptyMapProvider(AppConstants module) {
    this.module = module;
  }
}
