package app.mvrx.fragment

import android.os.Bundle
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import kotlin.reflect.KProperty1
import p1.c0.t
import p1.r.m
import p1.w.f
import q1.a.a.b0
import q1.a.a.c0

abstract class MvRxFragment : f(), b0 {
    private val viewIdDelegate = c0()
    final override val mvrxViewId: String by viewIdDelegate

    // The view's lifecycle owner when a view exists, otherwise the fragment itself.
    override fun b0(): m = W.d() ?: this

    override fun i1(outState: Bundle) {
        // Nothing is stored under android:preferences when b0.h is null.
        b0.h?.let { screen ->
            val preferences = Bundle()
            screen.h(preferences)
            outState.putBundle("android:preferences", preferences)
        }
        // The view id is written on every call, with or without preferences; N0 passes the saved
        // Bundle back to viewIdDelegate.
        outState.putString("mvrx:persisted_view_id", viewIdDelegate.a)
    }

    override fun j1() {
        // super.j1 finishes before t.A0 runs; W calls t.A0 without a super call.
        super.j1()
        t.A0(this)
    }

    override fun <S : MvRxState, A> q1.a.a.b<S>.t(prop1: KProperty1<S, A>, deliveryMode: q1.a.a.m, subscriber: (A) -> Unit): s1.b.t.b =
        h(this@MvRxFragment.b0(), prop1, deliveryMode, subscriber)

    override fun <S : MvRxState, T> q1.a.a.b<S>.M(asyncProp: KProperty1<S, Async<T>>, deliveryMode: q1.a.a.m, onFail: ((Throwable) -> Unit)?, onSuccess: ((T) -> Unit)?): s1.b.t.b = t.c(this@MvRxFragment, this, asyncProp, deliveryMode, onFail, onSuccess)

    override fun N0(savedInstanceState: Bundle?) {
        // viewIdDelegate gets the saved state before super.N0 runs; savedInstanceState is null on
        // first creation.
        viewIdDelegate.b(savedInstanceState)
        super.N0(savedInstanceState)
    }

    open fun onViewReady() = Unit

    override fun T0() {
        super.T0()
        onViewReady()
    }

    override fun v() = Unit

    override fun <S : MvRxState, A, B, C> q1.a.a.b<S>.L(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        deliveryMode: q1.a.a.m,
        subscriber: (A, B, C) -> Unit
    ): s1.b.t.b {
        return t.M0(this@MvRxFragment, this, prop1, prop2, prop3, deliveryMode, subscriber)
    }

    override fun W() {
        t.A0(this)
    }

    override fun <S : MvRxState, A, B> q1.a.a.b<S>.U(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        deliveryMode: q1.a.a.m,
        subscriber: (A, B) -> Unit
    ): s1.b.t.b {
        return t.L0(this@MvRxFragment, this, prop1, prop2, deliveryMode, subscriber)
    }
}
