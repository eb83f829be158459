package app.mvrx.fragment

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import q1.e.a.d.h0.h

abstract class InjectableFragment : MvRxFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun K0(context: Context) {
        // h.U1 gets this fragment before super.K0 runs.
        h.U1(this)
        super.K0(context)
    }

    override fun onViewReady() = Unit

    override fun T0() {
        super.T0()
        onViewReady()
    }

    /**
     * Reading the lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
