package app.nav.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;

import p1.o.d.q;

/**
 * Listener that carries a request code and a result Bundle, and removes itself after its first
 * run.
 */
public final class BackStackResultCallback implements q.f {
    public final q fragmentManager;
    public final int requestCode;
    public final Bundle result;

    public BackStackResultCallback(q manager, int i, Bundle bundle) {
        this.fragmentManager = manager;
        this.requestCode = i;
        this.result = bundle;
    }

    @Override // p1.o.d.q.f
    public void a() {
        List<Fragment> fragments;
        Fragment top;
        q manager = this.fragmentManager;
        Fragment fragment = null;
        if (manager == null || (fragments = manager.M()) == null) {
            top = null;
        } else {
            // firstOrNull gives null for an empty list, so with no fragments nothing is delivered.
            top = CollectionsKt___CollectionsKt.firstOrNull(fragments);
        }
        // Only a first fragment implementing NavResultCallback gets the result; any other fragment
        // means the result is dropped.
        if (!(top instanceof NavResultCallback)) {
            top = fragment;
        }
        NavResultCallback navResultCallback = (NavResultCallback) top;
        if (navResultCallback != null) {
            navResultCallback.onResult(this.requestCode, this.result);
        }
        q listenerManager = this.fragmentManager;
        if (listenerManager != null) {
            ArrayList<q.f> listeners = listenerManager.j;
            if (listeners != null) {
                // Self-removal makes this a one-shot listener, so the result is delivered at most
                // once per registration.
                listeners.remove(this);
            }
        }
    }
}
