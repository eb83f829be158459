/*
 * Fragment that receives its members from dagger when attached and exposes its own injector, so
 * child fragments can be injected through it.
 */
package app.base

import android.content.Context

open class InjectableFragment : BaseFragment(), dagger.android.HasAndroidInjector {

    @javax.inject.Inject
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): dagger.android.AndroidInjector<Any> {
        return androidInjector
    }

}
