/*
 * Base of the app's MvRx fragments: it injects members on attach, serves as the injector for child
 * fragments, and offers dialog and view lookup helpers.
 */
package app.mvrx.fragment

import android.app.Dialog
import android.content.Context
import app.dialog.DialogConfig
import com.airbnb.mvrx.BaseMvRxFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import util.ViewUtils

/**
 * The app's screens: an MvRx fragment whose members are injected when it attaches.
 */
abstract class BaseFragment : BaseMvRxFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so injected fields such as view model factories
        // exist before any later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * MvRx calls invalidate on each state change. It does nothing here, so screens redraw from
     * their own selectSubscribe subscribers.
     */
    override fun invalidate() = Unit

    fun showDialog(config: DialogConfig.() -> Unit): Dialog = ViewUtils.showDialog(this, config)

    /**
     * The view with [id] in this fragment's view; null before the view exists or when absent.
     */
    fun findCachedViewById(id: Int): android.view.View? = view?.findViewById(id)
}
