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
class TmapApiProvider(private val navigator: TmapNavigator) : Callable<Single<com.skt.Tmap.TMapTapi>> {
    override fun call(): Single<com.skt.Tmap.TMapTapi> {
        val current = navigator.apiSubject
        // 아직 만들지 않았거나 y()가 참이면 새로 인증을 시작한다.
        if (current == null || current.hasThrowable()) {
            val subject = AsyncSubject.create<com.skt.Tmap.TMapTapi>()
            val launcher = com.skt.Tmap.TMapTapi(navigator.context)
            launcher.setOnAuthenticationListener(MinVersionException(subject, launcher))

            val api_key = navigator.context.getString(R.string.tmap_api_key)
            // Key setup runs only while the SDK is not yet authenticated. Otherwise the new subject is stored
            // without it.
            if (com.skt.Tmap.AppKeyConfig.isAuthenticated()) {
                // An accepted key needs no new check; the subject completes at once.
                subject.onNext(launcher)
                subject.onComplete()
            } else {
                launcher.setSKTmapAuthentication(api_key)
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
