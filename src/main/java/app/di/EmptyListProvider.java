/*
 * A Dagger factory that supplies Kotlin's shared empty List. The null check keeps the non-null
 * @Provides contract by throwing with the given message.
 */
package app.di;

import dagger.internal.Factory;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListProvider implements Factory {
  public final AppModuleEmpty module;

  @Override
  public Object get() {
    List list = CollectionsKt.emptyList();
    dagger.internal.Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }

  public EmptyListProvider(AppModuleEmpty module) {
    this.module = module;
  }
}
