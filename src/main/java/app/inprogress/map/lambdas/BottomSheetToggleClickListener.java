/*
 * Each click reads the state from the controller's behavior at that moment, so a state set
 * elsewhere is respected.
 */
package app.inprogress.map.lambdas;

import android.view.View;

/**
 * Toggles the bottom sheet between expanded and collapsed.
 */
public final class BottomSheetToggleClickListener implements View.OnClickListener {
    public final BottomSheetController sheet;
    
    public BottomSheetToggleClickListener(BottomSheetController sheet) {
        this.sheet = sheet;
    }
    
    @Override
    public final void onClick(View v) {
        // Only these two states lead to a change. Any other state value, such as dragging,
        // settling or hidden, falls through the switch and leaves the sheet as it is.
        switch (sheet.getBehavior().getState()) {
            case com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED:
                sheet.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED:
                sheet.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
