package app.di;

import t1.a.a;

public class ChildDialogSubcomponentFactoryProvider implements a<Object> {
  public final AppComponent.MainActivityComponent.FragmentComponent.ListFragmentComponentImpl provider;

  public ChildDialogSubcomponentFactoryProvider(
      AppComponent.MainActivityComponent.FragmentComponent.ListFragmentComponentImpl provider) {
    this.provider = provider;
  }

  /**
   * Each call builds a new ChildDialogSubcomponentFactory bound to the held
   * ListFragmentComponentImpl instance. Nothing is cached between calls.
   */
  @Override
  public Object get() {
    return provider.new ChildDialogSubcomponentFactory(null);
  }

}
