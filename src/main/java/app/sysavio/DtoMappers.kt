/*
 * Holds extension conversions from network models to domain models, each a pure function of its
 * receiver.
 */
package app.sysavio

import net.fenvinex.android.network.lastmile.common.model.AgreementType as AgreementTypeDto
import net.fenvinex.android.network.lastmile.common.model.AnnouncementDto
import net.fenvinex.lastmile.riderplus.domain.model.AgreementType
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import util.toUser

/*
 * DTO -> domain helpers used by this package's mappers.
 */

internal fun AnnouncementDto.toAnnouncement(): Announcement =
    Announcement(id, sender.toUser(), title, message, read, partnersOnly, timestamp)

/** An agreement whose type the server left out is treated as required. */
internal fun AgreementTypeDto?.toAgreementType(): AgreementType = when (this) {
    // The receiver type is nullable, so a missing field arrives here as null rather than failing
    // earlier.
    AgreementTypeDto.REQUIRED, null -> AgreementType.REQUIRED
    AgreementTypeDto.OPTIONAL -> AgreementType.OPTIONAL
    // The when covers every DTO constant, so adding a new DTO value breaks compilation until it is
    // mapped here.
    AgreementTypeDto.INFORM -> AgreementType.INFORM
}
