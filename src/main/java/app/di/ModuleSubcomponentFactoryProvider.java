/*
 * Each get call returns a new ModuleSubcomponentFactory, built as an inner instance of the held
 * KisModuleComponent with a null argument; callers receive Object and must cast it.
 */
package app.di;

import javax.inject.Provider;

public class ModuleSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent.MainActivityComponent.FragmentComponent.InjectorMapComponent.KisModuleComponent provider;

  public ModuleSubcomponentFactoryProvider(
      AppComponent.MainActivityComponent.FragmentComponent.InjectorMapComponent.KisModuleComponent provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provider.new ModuleSubcomponentFactory(null);
  }

}
