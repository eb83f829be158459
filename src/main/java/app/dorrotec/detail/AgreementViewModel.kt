package app.dorrotec.detail

import app.mvrx.fragment.AsyncStateHolder
import com.airbnb.mvrx.MvRxState

/**
 * Base of the agreement screens' view models: an AsyncStateHolder (its execute helpers run the
 * sign request), with setStateAction for the screen's listeners.
 */
abstract class AgreementViewModel<S : MvRxState>(initialState: S) : AsyncStateHolder<S>(initialState)
