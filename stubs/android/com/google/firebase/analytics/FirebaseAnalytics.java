// Stand-in for Firebase Analytics (not served by any registry here): keeps the user id, user
// properties and logged events it is given, in memory, for tests to read; nothing is uploaded.
// One instance per Application, so each Robolectric test starts empty.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    /** One logEvent call: the name and a copy of its parameters (null when none were given). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return "LoggedEvent{" + name + ", " + params + "}";
        }
    }

    private static FirebaseAnalytics instance;

    private final Context appContext;
    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private String userId;

    private FirebaseAnalytics(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    public synchronized void setUserId(String id) {
        this.userId = id;
    }

    /** A null value removes the property. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new LoggedEvent(name, params != null ? new Bundle(params) : null));
    }

    // Read by tests: what the app has handed over so far.

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
