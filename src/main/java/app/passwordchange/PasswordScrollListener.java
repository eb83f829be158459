/*
 * Passes each vertical scroll offset of a NestedScrollView to
 * RequestPasswordChangeFragment.notifyRequirementStep. Horizontal and old offsets are ignored, so
 * every scroll event triggers a call.
 */
package app.passwordchange;

import androidx.core.widget.NestedScrollView;

public final class PasswordScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final RequestPasswordChangeFragment fragment;

    public PasswordScrollListener(RequestPasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.fragment.notifyRequirementStep(scrollY);
    }
}
