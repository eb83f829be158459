package app.ui.base;

import com.airbnb.mvrx.MvRxState;

/**
 * Every subclass passes through this constructor, so the fixed extra arguments given to the
 * superclass are the same for all view models.
 */
public abstract class BaseViewModel<S extends MvRxState> extends com.airbnb.mvrx.BaseMvRxViewModel<S> {
  public BaseViewModel(S initialState) {
    super(initialState, false, new com.airbnb.mvrx.RealMvRxStateStore<>(initialState));
  }
}
