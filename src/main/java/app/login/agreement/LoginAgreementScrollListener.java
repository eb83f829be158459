/*
 * Forwards each vertical scroll position of a NestedScrollView to
 * LoginAgreementFragment.updateIndicator and ignores the horizontal and previous offsets. The
 * fragment stays referenced for the listener's lifetime.
 */
package app.login.agreement;

import androidx.core.widget.NestedScrollView;

public final class LoginAgreementScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final LoginAgreementFragment fragment;

    public LoginAgreementScrollListener(LoginAgreementFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.fragment.updateIndicator(scrollY);
    }
}
