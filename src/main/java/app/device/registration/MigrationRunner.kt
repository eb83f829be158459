/*
 * Runs migration jobs in ascending version order and records the highest version reached in
 * private shared preferences, so later calls run only newer jobs.
 */
package app.device.registration

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.kis.di.DataSourcePair
import app.kis.di.Migration
import app.kis.di.ProgressReporter
import io.reactivex.Completable

class MigrationRunner(
  private val application: Application,
  private val schedulerProvider: DataSourcePair,
  private val migrations: List<@JvmSuppressWildcards Migration>
) : ProgressReporter {

  private val preferences: SharedPreferences =
      application.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

  override fun observeProgress(onProgressUpdate: (ProgressReporter.Progress) -> Unit): Completable =
      io.reactivex.plugins.RxJavaPlugins.onAssembly(
          Completable.defer {
            // This is read inside defer, so each subscription sees the latest stored id. The -1
            // default lets every version from 0 up run on first use.
            val migrationId = preferences.getInt(PREF_KEY_MIGRATION_ID, -1)
            // only migrations newer than the last applied one are run
            val pendingMigrations = migrations.filter { it.version > migrationId }

            // Example: with stored id 3 and versions 2, 4 and 5, jobs 4 and then 5 run, and 5 is
            // stored only after both complete. After an error nothing is stored, so the next call
            // runs the same pending set again.
            if (pendingMigrations.isEmpty()) {
              // With nothing pending, this completes at once and leaves the preferences untouched.
              Completable.complete()
            } else {
              // concat subscribes to the pending migrations one after another, in id order.
              // One error ends the whole Completable.
              Completable.concat(pendingMigrations.sortedBy { it.version }.map { it.job?.invoke(application) ?: Completable.complete() })
                  .doOnComplete { preferences.edit().putInt(PREF_KEY_MIGRATION_ID, pendingMigrations.maxOf { it.version }).apply() }
            }
          }
              .subscribeOn(schedulerProvider.primarySource())
      )

  companion object {
    private const val PREFERENCE_NAME = "migration_pref"
    private const val PREF_KEY_MIGRATION_ID = "migration"
  }
}
