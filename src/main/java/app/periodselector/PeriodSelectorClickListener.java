/*
 * Click handler that dismisses its PeriodSelectorDialog; the clicked view argument is ignored.
 */
package app.periodselector;

import android.view.View;

public final class PeriodSelectorClickListener implements View.OnClickListener {

    public final PeriodSelectorDialog fragment;

    public PeriodSelectorClickListener(PeriodSelectorDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
