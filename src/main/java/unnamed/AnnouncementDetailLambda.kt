/*
 * Dispatches on arity to one of two actions on an AnnouncementDetailFragment receiver. Arity 0
 * fills the title, date and body views from an announcement. Arity 1 hands the announcement back
 * as a navigation result under the key announcement_mark_as_read. Any other arity throws
 * NullPointerException when invoked, not when the object is constructed.
 */
package unnamed

import util.ViewUtils
import android.widget.TextView
import app.di.ResourceIds
import io.noties.markwon.Markwon
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.AnnouncementDetailFragment

class AnnouncementDetailLambda(private val arity: Int, private val receiver: Any): Function1<Announcement?, Unit> {
    override fun invoke(announcement: Announcement?) {
        when (this.arity) {
            0 -> {
                // A null announcement leaves all three views unchanged.
                if (announcement != null) {
                    // The date uses a 12-hour clock with the default locale's AM/PM marker, so a
                    // timestamp at 14:05:09 shows as 02:05:09 with the locale's PM marker.
                    val announcementDetailFragment = this.receiver as AnnouncementDetailFragment

                    (announcementDetailFragment.findCachedView(ResourceIds.titleText) as TextView).text = announcement.title
                    (announcementDetailFragment.findCachedView(ResourceIds.dateText) as TextView).text =
                        SimpleDateFormat(
                            "yyyy.MM.dd a hh:mm:ss",
                            Locale.getDefault()
                        ).format(announcement.timestamp)

                    // renderer is read through value and cast, so it must already hold a Markwon
                    // instance. setMarkdown renders message into contentText.
                    val markwon2 = announcementDetailFragment.renderer.value as Markwon
                    val textView = announcementDetailFragment.findCachedView(ResourceIds.contentText) as TextView
                    markwon2.setMarkdown(textView, announcement.message)
                }
            }
            1 -> {
                // announcement!! throws on null, unlike arity 0, which ignores null.
                ViewUtils.setNavigationResult(
                    this.receiver as AnnouncementDetailFragment,
                    "announcement_mark_as_read",
                    announcement!!
                )
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
