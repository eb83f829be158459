/*
 * Dagger factory that builds the Room collector database, keeping one database file per collector
 * type, with two row-limit callbacks attached before the build.
 */
package app.log

import android.content.Context

import app.log.entity.EntityRowLimitCallback
import app.log.entity.MetaEntityRowLimitCallback
import net.fenvinex.android.logcollector.internal.persist.CollectorDatabase
import java.util.Locale

internal class CollectorDatabaseFactory(
        private val module: LogCollectorModule,
        private val contextProvider: javax.inject.Provider<Context>,
        private val databaseTypeProvider: javax.inject.Provider<CollectorType>
) : dagger.internal.Factory<CollectorDatabase> {

    override fun get(): CollectorDatabase {
        val context = contextProvider.get()
        val databaseType = databaseTypeProvider.get()
        // The file name embeds the type name lowercased with the default locale, so each
        // CollectorType value opens its own separate database file.
        val builder = androidx.room.Room
                .databaseBuilder(context, CollectorDatabase::class.java, "acme-logcollector-${databaseType.name.lowercase(Locale.getDefault())}.db")
        // Room only uses callbacks that are registered before build() is called, so both additions
        // must stay above it.
        builder.addCallback(EntityRowLimitCallback())
        builder.addCallback(MetaEntityRowLimitCallback())
        val database = builder.build()
        dagger.internal.Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method")
        return database
    }
}
