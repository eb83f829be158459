/*
 * Supplies RxJava schedulers: the primary is the I/O pool for blocking work, and the secondary is
 * the Android main thread.
 */
package app.device.registration

import app.kis.di.DataSourcePair
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerProvider : DataSourcePair {

    override fun primarySource(): Scheduler = Schedulers.io()

    override fun secondarySource(): Scheduler = AndroidSchedulers.mainThread()
}
