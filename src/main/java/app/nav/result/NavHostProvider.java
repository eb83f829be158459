/*
 * Supplies a NavHostFragment and accepts a Bundle result keyed by an int code.
 */
package app.nav.result;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

public interface NavHostProvider {
    void deliverResult(int i, Bundle bundle);

    NavHostFragment getNavHostFragment();
}
