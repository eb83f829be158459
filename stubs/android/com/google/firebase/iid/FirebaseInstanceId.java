// Stand-in for the Firebase instance id (firebase-iid: needs Google Play services, a host this
// machine lacks): hands out a push token made on this machine, a random UUID created on first use
// and kept in the app's SharedPreferences, so it lasts as long as the app's data (one per install).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFS = "com.google.firebase.iid.standin";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context app;

    private FirebaseInstanceId(Context app) {
        this.app = app;
    }

    public static FirebaseInstanceId getInstance() {
        // Looked up before the lock (see FirebaseCrashlytics.getInstance).
        Context app = currentApplication();
        synchronized (FirebaseInstanceId.class) {
            if (instance == null || instance.app != app) {
                instance = new FirebaseInstanceId(app);
            }
            return instance;
        }
    }

    /** Completes at once with this install's token. */
    public Task<InstanceIdResult> getInstanceId() {
        if (app == null) {
            return Tasks.forException(new IllegalStateException("no running Application to keep the token in"));
        }
        final String token = token();
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }

    private synchronized String token() {
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    /** The process's Application (ActivityThread.currentApplication()), or null outside Android. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
