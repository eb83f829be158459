package app.base

import android.os.Bundle
import util.ViewUtils

open class InjectableActivity : BaseActivity(), r1.a.e_2 {

    lateinit var androidInjector: r1.a.d<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects this activity through the application's injector
        ViewUtils.checkNotNull(this, "activity")
        val app = application
        if (app !is r1.a.e_2) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    app.javaClass.canonicalName,
                    r1.a.e_2::class.java.canonicalName
                )
            )
        }
        val injector = app.i()
        ViewUtils.checkNotNull(injector, "%s.androidInjector() returned null", app.javaClass)
        injector.b(this)
        super.onCreate(savedInstanceState)
    }

    override fun i(): r1.a.a<Any> {
        return androidInjector
    }

}
