/*
 * Uploads a base64-encoded image through the upload service and emits only the image URL from its
 * reply.
 */
package app.sysavio

import app.device.registration.di.UploadApi
import app.kis.di.DataSourcePair
import app.repository.ConfigApi
import io.reactivex.Single
import net.fenvinex.lastmile.riderplus.data.api.model.UploadReq

internal class ImageUploadRepository(
        private val imageUploadService: UploadApi,
        private val schedulerProvider: DataSourcePair
) : ConfigApi {

    override fun getConfig(base64encoded: String): Single<String> {
        // The encoded string is wrapped in UploadReq as is; the upload runs on primarySource and
        // the URL is delivered on secondarySource.
        return imageUploadService.uploadPhoto(UploadReq(base64encoded), null)
                .map { it -> it.imageUrl }
                .subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.secondarySource())
    }
}
