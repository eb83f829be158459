package app.log

import android.content.Context
import app.CollectorType
import app.log.entity.EntityRowLimitCallback
import app.log.entity.MetaEntityRowLimitCallback
import net.fenvinex.android.logcollector.internal.persist.CollectorDatabase
import java.util.Locale

internal class CollectorDatabaseFactory(
        private val module: LogCollectorModule,
        private val contextProvider: t1.a.a<Context>,
        private val databaseTypeProvider: t1.a.a<CollectorType>
) : r1.b.c<CollectorDatabase> {

    override fun get(): CollectorDatabase {
        val context = contextProvider.get()
        val databaseType = databaseTypeProvider.get()
        val builder = o1.a.a.b.a
                .w(context, CollectorDatabase::class.java, "acme-logcollector-${databaseType.name.lowercase(Locale.getDefault())}.db")
        // Both row-limit callbacks are added to the builder before c() is called.
        builder.a(EntityRowLimitCallback())
        builder.a(MetaEntityRowLimitCallback())
        val database = builder.c()
        q1.e.a.d.h0.h.k0(database, "Cannot return null from a non-@Nullable @Provides method")
        return database
    }
}
