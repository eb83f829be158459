/*
 * Makes a preference-screen fragment an MvRx view whose id is kept across recreation through the
 * saved-state bundle, and triggers invalidate each time the fragment starts; subclasses override
 * invalidate and the view hook.
 */
package app.mvrx.fragment

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceFragmentCompat
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId

abstract class MvRxFragment : PreferenceFragmentCompat(), MvRxView {
    private val viewIdDelegate = MvRxViewId()
    final override val mvrxViewId: String by viewIdDelegate

    // The view's lifecycle owner when a view exists, otherwise the fragment itself.
    override val subscriptionLifecycleOwner: LifecycleOwner get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewIdDelegate.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        postInvalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id is restored before super.onCreate so code run during creation reads the saved id
        // rather than a new one.
        viewIdDelegate.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    open fun onViewReady() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        onViewReady()
    }

    override fun invalidate() = Unit
}
