package app.log

import app.config.ServerEnvironment
import java.util.Objects

internal class RetrofitProvider(
    private val module: NetworkModule?,
    private val baseUrlProvider: t1.a.a<ServerEnvironment>,
    private val clientProvider: t1.a.a<u1.z>,
    private val gsonProvider: t1.a.a<q1.i.a.g0>
) : r1.b.c<x1.f0> {
    override fun get(): x1.f0 {
        val baseUrl = baseUrlProvider.get()
        val client = clientProvider.get()
        val gson = gsonProvider.get()
        // Checked only after all three providers are resolved, so each get() still runs even when
        // module is null.
        if (module == null) throw NullPointerException()
        // Base URL, converter and call adapter factories and client are all set before c() builds
        // the instance.
        val builder = x1.f0.b()
        builder.b(baseUrl.url)
        builder.d.add(Objects.requireNonNull(x1.l0.b.k(), "factory == null"))
        builder.d.add(Objects.requireNonNull(x1.l0.a.a.c(gson), "factory == null"))
        builder.e.add(Objects.requireNonNull(x1.k0.a.h(null, false), "factory == null"))
        builder.d(client)
        val retrofit = builder.c()
        q1.e.a.d.h0.h.k0(retrofit, "Cannot return null from a non-@Nullable @Provides method")
        return retrofit
    }
}
