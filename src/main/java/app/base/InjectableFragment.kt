package app.base

import android.content.Context
import util.ViewUtils

open class InjectableFragment : BaseFragment(), r1.a.e_2 {

    lateinit var androidInjector: r1.a.d<Any>

    override fun K0(context: Context?) {
        ViewUtils.inject(this)
        super.K0(context)
    }

    override fun i(): r1.a.a<Any> {
        return androidInjector
    }

}
