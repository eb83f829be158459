/*
 * Combines the delivered-photo URL and the photo-required flag, which come from two separate
 * calls, into one DeliveredPhoto. Single.zip invokes it only after both responses arrive, and if
 * either call fails the pair fails.
 */
package app.sysavio

import io.reactivex.functions.BiFunction
import net.fenvinex.android.network.lastmile.agent.model.DeliveredPhotoRequiredRes
import net.fenvinex.android.network.lastmile.agent.model.GetDeliveredPhotoRes
import net.fenvinex.lastmile.riderplus.domain.model.DeliveredPhoto

internal object DeliveredPhotoZipper : BiFunction<GetDeliveredPhotoRes, DeliveredPhotoRequiredRes, DeliveredPhoto> {

    override fun apply(getDeliveredPhotoRes: GetDeliveredPhotoRes, deliveredPhotoRequiredRes: DeliveredPhotoRequiredRes) =
        DeliveredPhoto(getDeliveredPhotoRes.photoUrl, deliveredPhotoRequiredRes.requiredDeliveredPhotoUpload)
}
