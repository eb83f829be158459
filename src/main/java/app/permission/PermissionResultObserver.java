package app.permission;

import kotlin.jvm.functions.Function0;

import net.fenvinex.lastmile.riderplus.presentation.fragment.permission.PermissionFragment;

/**
 * T is unused. b receives an untyped Object and casts it to q1.j.a.e_2, so any other type throws
 * ClassCastException.
 */
public final class PermissionResultObserver<T> implements s1.b.v.e_2 {

    public final PermissionFragment fragment;
    public final Function0 onGranted;

    public PermissionResultObserver(PermissionFragment fragment, Function0 onGranted) {
        this.fragment = fragment;
        this.onGranted = onGranted;
    }

    @Override
    public void b(Object t) {
        q1.j.a.e_2 permission = (q1.j.a.e_2) t;
        // When b_3 is false and c is true, the result is ignored and nothing runs.
        if (permission.b_3) {
            this.onGranted.invoke();
        } else if (!permission.c) {
            // Denied without a rationale to show: the request was permanently refused
            PermissionFragment.onPermissionPermanentlyDenied(this.fragment);
        }
    }
}
