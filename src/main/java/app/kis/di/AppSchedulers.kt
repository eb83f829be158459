package app.kis.di

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The app's schedulers: work runs on the I/O pool, results come back on the main thread.
 */
object AppSchedulers : DataSourcePair {
    override fun primarySource(): Scheduler = Schedulers.io()

    override fun secondarySource(): Scheduler = AndroidSchedulers.mainThread()
}
