package app.base

import android.os.Bundle

open class InjectableActivity : BaseActivity(), dagger.android.HasAndroidInjector {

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
