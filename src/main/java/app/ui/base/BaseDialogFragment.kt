/*
 * Gives dialog fragments Dagger injection, a stable MvRx view id and an initial render trigger.
 * Members are injected in onAttach, and the view id is restored in onCreate and saved in
 * onSaveInstanceState, so it survives recreation.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.base.BaseFragment
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The app's dialogs: an MvRx dialog fragment whose members are injected when it attaches (the
 * dialog counterpart of app.mvrx.fragment.BaseFragment).
 */
abstract class BaseDialogFragment : BaseFragment(), MvRxView, HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private val viewIdDelegate = MvRxViewId()
    final override val mvrxViewId: String by viewIdDelegate

    // The view's lifecycle owner when a view exists, otherwise the fragment itself.
    override val subscriptionLifecycleOwner: LifecycleOwner get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before any superclass
        // code can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Lets child fragments find their injector through this dialog.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate, so a recreated dialog keeps the same view id and its
        // subscriptions keep their identity.
        viewIdDelegate.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewIdDelegate.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        // Dialogs that render from no view model still get one invalidate().
        postInvalidate()
    }

    /**
     * Empty by default; subclasses that render state override it.
     */
    override fun invalidate() = Unit
}
