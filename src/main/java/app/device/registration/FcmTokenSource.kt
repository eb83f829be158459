/*
 * Each subscription runs TokenFetcher again, because Single.create defers its work until
 * subscribe.
 */
package app.device.registration

import io.reactivex.Single

/**
 * This install's FCM push token, read from Firebase instance id when subscribed.
 */
class FcmTokenSource {

    fun getToken(): Single<String> = Single.create(TokenFetcher)
}
