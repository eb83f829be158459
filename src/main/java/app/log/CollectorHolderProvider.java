package app.log;

import android.content.Context;

import net.fenvinex.android.logcollector.internal.Environment;

/**
 * Each get queries every provider once, in field order, and builds a new CollectorComponent;
 * nothing is cached here.
 */
public final class CollectorHolderProvider implements r1.b.c {
    public final t1.a.a<Context> contextProvider;
    public final t1.a.a<String> apiKeyProvider;
    public final t1.a.a<String> appVersionProvider;
    public final t1.a.a<Environment> environmentProvider;
    public final t1.a.a<q1.i.a.g0> dispatcherProvider;
    public final t1.a.a<LogUploader> uploaderProvider;

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        String apiKey = this.apiKeyProvider.get();
        String appVersion = this.appVersionProvider.get();
        Environment environment = this.environmentProvider.get();
        q1.i.a.g0 dispatcher = this.dispatcherProvider.get();
        LogUploader uploader = this.uploaderProvider.get();
        // apiKey and appVersion are both Strings, so swapping them in this call would still
        // compile.
        return new CollectorComponent(context, apiKey, appVersion, environment, dispatcher, uploader);
    }

    public CollectorHolderProvider(t1.a.a<Context> contextProvider, t1.a.a<String> apiKeyProvider, t1.a.a<String> appVersionProvider, t1.a.a<Environment> environmentProvider, t1.a.a<q1.i.a.g0> dispatcherProvider, t1.a.a<LogUploader> uploaderProvider) {
        this.contextProvider = contextProvider;
        this.apiKeyProvider = apiKeyProvider;
        this.appVersionProvider = appVersionProvider;
        this.environmentProvider = environmentProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.uploaderProvider = uploaderProvider;
    }
}
