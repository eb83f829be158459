/*
 * Turns a tap on a list row into a call of the owning view holder's announcement click callback.
 */
package announcement.list.actions;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.Announcement;

public final class AnnouncementClickListener implements View.OnClickListener {
   public final Announcement announcement;
   public final AnnouncementViewHolder owner;

   public AnnouncementClickListener(AnnouncementViewHolder owner, Announcement announcement) {
      this.owner = owner;
      this.announcement = announcement;
   }

   @Override
   public final void onClick(View view) {
      // The callback is fetched on each click, so a later replacement on the holder takes effect.
      owner.getOnAnnouncementClick().invoke(announcement);
   }
}
