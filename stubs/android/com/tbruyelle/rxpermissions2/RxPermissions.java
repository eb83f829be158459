// Stand-in for RxPermissions (not served by any registry here): asks Android for runtime permissions
// through a headless fragment added to the given fragment, and reports the answers as Observables.
// Permissions already granted are answered at once without asking.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";

    private final Fragment host;

    public RxPermissions(Fragment fragment) {
        this.host = fragment;
    }

    /**
     * One combined answer for all the permissions, once Android has answered for each. Subscribe on
     * the main thread while the fragment is added.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("requestEachCombined needs at least one permission");
        }
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Observable<Permission>> answers = new ArrayList<>();
                List<String> toAsk = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(host.requireContext(), permission)
                            == PackageManager.PERMISSION_GRANTED) {
                        answers.add(Observable.just(new Permission(permission, true, false)));
                    } else {
                        toAsk.add(permission);
                    }
                }
                if (!toAsk.isEmpty()) {
                    answers.add(permissionsFragment().request(toAsk.toArray(new String[0])));
                }
                return Observable.merge(answers)
                        .toList()
                        .map(new Function<List<Permission>, Permission>() {
                            @Override
                            public Permission apply(List<Permission> list) {
                                return Permission.combine(list);
                            }
                        })
                        .toObservable();
            }
        });
    }

    private RxPermissionsFragment permissionsFragment() {
        FragmentManager fm = host.getChildFragmentManager();
        Fragment existing = fm.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) existing;
        }
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        return fragment;
    }
}
