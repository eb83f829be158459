package app.mvrx.fragment

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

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
}
