package app.permission;

import kotlin.jvm.functions.Function0;

import net.fenvinex.lastmile.riderplus.presentation.fragment.permission.PermissionFragment;

/**
 * T is unused. b receives an untyped Object and casts it to Permission, so any other type throws
 * ClassCastException.
 */
public final class PermissionResultObserver<T> implements io.reactivex.functions.Consumer {

    public final PermissionFragment fragment;
    public final Function0 onGranted;

    public PermissionResultObserver(PermissionFragment fragment, Function0 onGranted) {
        this.fragment = fragment;
        this.onGranted = onGranted;
    }

    @Override
    public void accept(Object t) {
        com.tbruyelle.rxpermissions2.Permission permission = (com.tbruyelle.rxpermissions2.Permission) t;
        // When b_3 is false and c is true, the result is ignored and nothing runs.
        if (permission.granted) {
            this.onGranted.invoke();
        } else if (!permission.shouldShowRequestPermissionRationale) {
            // Denied without a rationale to show: the request was permanently refused
            PermissionFragment.onPermissionPermanentlyDenied(this.fragment);
        }
    }
}
