/*
 * Closes its dialog fragment on any click by calling dismiss. It ignores which view was clicked.
 */
package app.ui.deliveryguide;

import android.view.View;

public final class DeliveryGuideClickListener implements View.OnClickListener {
    public final DeliveryGuideDialogFragment owner;
    
    public DeliveryGuideClickListener(DeliveryGuideDialogFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}
