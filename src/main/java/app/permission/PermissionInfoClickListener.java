/*
 * On click, logs an analytics event for the permission request screen, then opens the permission
 * info through PermissionFragment's static helper.
 */
package app.permission;

import android.view.View;

import app.analytics.category.PermissionRequestScreen;
import app.analytics.log.EventLog2;

import net.fenvinex.lastmile.riderplus.presentation.fragment.permission.PermissionFragment;

public final class PermissionInfoClickListener implements View.OnClickListener {

    public final PermissionFragment fragment;

    public PermissionInfoClickListener(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventLog2.EventLogBuilder builder = PermissionRequestScreen.INSTANCE.createEvent("클릭");
        builder.setLabel("접근_권한_고지_안내");
        builder.show();
        // The event is sent before navigation, so it is recorded even if opening the info screen
        // goes wrong.
        PermissionFragment.openPermissionInfo(this.fragment);
    }
}
