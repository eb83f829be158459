/*
 * Base for preference-style screens built on MvRxFragment. It is injected on attach and adds
 * page-view logging, navigation by destination id, and a one-shot reader of results handed back
 * through the navigation back stack.
 */
package app.mvrx.fragment

import android.content.Context
import android.os.Bundle
import androidx.annotation.IdRes
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2.PageViewLogBuilder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection
import util.ViewUtils

abstract class BasePreferenceFragment : MvRxFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // h.U1 gets this fragment before super.K0 runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewReady() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        onViewReady()
    }

    /**
     * Reading the lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /** Sends the page view of this screen once it is resumed. */
    fun logPageView(title: String) {
        ViewUtils.logPageView(PageViewLogBuilder(title, PageViewLogDispatcher), this)
    }

    fun navigate(@IdRes resId: Int, args: Bundle? = null) {
        ViewUtils.navigateTo(this, resId, args)
    }

    /**
     * Observes, for the view's lifetime, the result a screen above hands back under [key]
     * (ViewUtils.setNavigationResult); the result is cleared once delivered.
     */
    fun <T> observeResult(key: String, observer: (T?) -> Unit) {
        // Without a current back stack entry there is nothing to observe, and the call returns
        // without registering.
        val handle = androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<T>(key).observe(viewLifecycleOwner) { value ->
            if (handle.contains(key)) {
                handle.remove<T>(key)
                observer(value)
            }
        }
    }
}
