package app.kis.di

import android.app.Application

data class Migration(
        var version: Int = 0,
        var message: String? = null,
        var job: ((Application) -> io.reactivex.Completable)? = null
)
