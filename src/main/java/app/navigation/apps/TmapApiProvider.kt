package app.navigation.apps

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.AsyncSubject
import net.fenvinex.lastmile.riderplus.R
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Supplies the T map API object for TmapNavigator. One subject is shared across calls until it has
 * to be rebuilt.
 */
class TmapApiProvider(private val navigator: TmapNavigator) : Callable<Single<q1.h.a.d>> {
    override fun call(): Single<q1.h.a.d> {
        val current = navigator.apiSubject
        // 아직 만들지 않았거나 y()가 참이면 새로 인증을 시작한다.
        if (current == null || current.y()) {
            val subject = AsyncSubject.create<q1.h.a.d>()
            val launcher = q1.h.a.d(navigator.context)
            launcher.d = MinVersionException(subject, launcher)

            val api_key = navigator.context.getString(R.string.tmap_api_key)
            // Key setup runs only while q1.h.a.a.b is false. Otherwise the new subject is stored
            // without it.
            if (!q1.h.a.a.b) {
                q1.h.a.a.a = api_key
                q1.h.a.b.a(q1.h.a.c(launcher))
            }

            navigator.apiSubject = subject
        }

        // AsyncSubject emits only when it completes, so this waits for completion. After 3000 ms
        // it fails with a timeout, and results arrive on the main thread.
        return requireNotNull(navigator.apiSubject)
            .firstOrError()
            .timeout(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
