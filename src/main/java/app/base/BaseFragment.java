/*
 * A DialogFragment that starts with an empty arguments Bundle already set.
 */
package app.base;

import android.os.Bundle;

public class BaseFragment extends androidx.fragment.app.DialogFragment {
    public BaseFragment() {
        this.setArguments(new Bundle());
    }
}
