/*
 * Relays each vertical scroll offset of a NestedScrollView to
 * CertGuideFragment.updateRequirementStep, passing the fragment explicitly to the static method;
 * the other offsets are ignored.
 */
package app.requirement.certification;

import androidx.core.widget.NestedScrollView;

public final class RequirementScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final CertGuideFragment fragment;

    public RequirementScrollListener(CertGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CertGuideFragment.updateRequirementStep(this.fragment, scrollY);
    }
}
