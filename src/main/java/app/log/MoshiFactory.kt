package app.log

import net.fenvinex.android.logcollector.internal.AppStateAdapter
import java.util.Date

internal class MoshiFactory(private val module: LogCollectorModule) : r1.b.c<q1.i.a.g0> {

    override fun get(): q1.i.a.g0 {
        val builder = q1.i.a.g0.a()
        builder.b(AppStateAdapter())
        val dateAdapter = q1.i.a.j0.c()
        // Date fields use the same adapter for reading and for writing.
        builder.c(Date::class.java, q1.i.a.s.a(dateAdapter, dateAdapter))
        builder.a(q1.i.a.l0.a.b())
        val moshi = q1.i.a.g0(builder)
        q1.e.a.d.h0.h.k0(moshi, "Cannot return null from a non-@Nullable @Provides method")
        return moshi
    }

}
