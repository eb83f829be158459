/*
 * Base activity for dagger.android. It is injected before super.onCreate, so its fields are ready
 * when restored fragments attach, and it serves its injector to the fragments it hosts.
 */
package app.mvrx.fragment

import android.os.Bundle

open class BaseActivity : app.base.BaseActivity(), dagger.android.HasAndroidInjector {

    @javax.inject.Inject
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects this activity through the application's injector
        dagger.android.AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): dagger.android.AndroidInjector<Any> {
        return androidInjector
    }

}
