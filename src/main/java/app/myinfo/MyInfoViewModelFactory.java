/*
 * Creates my-info view models from an initial state and a MyInfoLoader fetched from the provider
 * each time create is called, so each view model receives whatever instance the provider hands
 * out.
 */
package app.myinfo;

import app.agent.profile.MyInfoLoader;
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.MyInfoViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.State;
import javax.inject.Provider;

public final class MyInfoViewModelFactory implements MyInfoViewModel.Factory {
   public final Provider<MyInfoLoader> provider;

   public MyInfoViewModelFactory(Provider<MyInfoLoader> provider) {
      this.provider = provider;
   }

   @Override
   public MyInfoViewModel create(State initialState) {
      return new MyInfoViewModel(initialState, provider.get());
   }
}
