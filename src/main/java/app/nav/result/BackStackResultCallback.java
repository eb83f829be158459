/*
 * One-shot back stack listener that carries a request code and a result Bundle. On the first back
 * stack change it takes the first fragment the manager lists, and if that fragment is a
 * NavResultCallback it hands it the code and Bundle. It then unregisters itself, so later changes
 * deliver nothing.
 */
package app.nav.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.fragment.app.FragmentManager;

public final class BackStackResultCallback implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    public final int requestCode;
    public final Bundle result;

    public BackStackResultCallback(FragmentManager manager, int i, Bundle bundle) {
        this.fragmentManager = manager;
        this.requestCode = i;
        this.result = bundle;
    }

    @Override // FragmentManager.OnBackStackChangedListener
    public void onBackStackChanged() {
        List<Fragment> fragments;
        Fragment top;
        FragmentManager manager = this.fragmentManager;
        Fragment fragment = null;
        if (manager == null || (fragments = manager.getFragments()) == null) {
            top = null;
        } else {
            // firstOrNull gives null for an empty fragment list, and then no result is delivered.
            top = CollectionsKt.firstOrNull(fragments);
        }
        // fragment is always null, so a first fragment that is not a NavResultCallback is treated
        // as absent.
        if (!(top instanceof NavResultCallback)) {
            top = fragment;
        }
        NavResultCallback navResultCallback = (NavResultCallback) top;
        if (navResultCallback != null) {
            navResultCallback.onResult(this.requestCode, this.result);
        }
        // Removal runs whether or not a callback was found, so the listener fires at most once
        // even when the result goes undelivered.
        FragmentManager listenerManager = this.fragmentManager;
        if (listenerManager != null) {
                listenerManager.removeOnBackStackChangedListener(this);
        }
    }
}
