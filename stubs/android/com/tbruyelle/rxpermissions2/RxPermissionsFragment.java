// Stand-in for RxPermissions (not served by any registry here): the headless fragment that asks
// Android for permissions (ActivityResultContracts.RequestMultiplePermissions) and hands each answer
// to whoever is waiting for that permission.
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {
    private final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    onPermissionsResult(result);
                }
            });

    public RxPermissionsFragment() {
    }

    /** Asks for the permissions not already being asked for; emits one answer per permission. */
    Observable<Permission> request(String[] permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            AsyncSubject<Permission> subject = pending.get(permission);
            if (subject == null) {
                subject = AsyncSubject.create();
                pending.put(permission, subject);
                toAsk.add(permission);
            }
            answers.add(subject);
        }
        if (!toAsk.isEmpty()) {
            launcher.launch(toAsk.toArray(new String[0]));
        }
        return Observable.merge(answers);
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        // An interrupted request comes back empty: everything still pending counts as denied.
        for (String permission : new ArrayList<>(pending.keySet())) {
            if (!result.isEmpty() && !result.containsKey(permission)) {
                continue;
            }
            AsyncSubject<Permission> subject = pending.remove(permission);
            boolean granted = Boolean.TRUE.equals(result.get(permission));
            boolean rationale = !granted && isAdded() && shouldShowRequestPermissionRationale(permission);
            subject.onNext(new Permission(permission, granted, rationale));
            subject.onComplete();
        }
    }
}
