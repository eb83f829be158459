package app.myinfo;

import app.agent.profile.MyInfoLoader;
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.MyInfoViewModel;
import t1.a.a;

/**
 * Stores the MyInfoLoader provider as given; the constructor makes no call on it.
 */
public final class MyInfoViewModelFactory implements MyInfoViewModel.Factory {
   public final a<MyInfoLoader> provider;

   public MyInfoViewModelFactory(a<MyInfoLoader> provider) {
      this.provider = provider;
   }
}
