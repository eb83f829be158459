/*
 * A Dagger factory that builds a new DeviceId from the current context and name each time get() is
 * called. DefaultAppComponent wraps it in DoubleCheck, so get() runs only once there.
 */
package app.base;

import android.content.Context;

public final class StorageFactory implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<String> nameProvider;

    @Override
    public Object get() {
        AppModule appModule = this.module;
        Context context = this.contextProvider.get();
        String name = this.nameProvider.get();
        // A null module ends in a NullPointerException here, after both providers have already
        // been read.
        if (appModule == null) {
            throw null;
        }
        DeviceId storage = new DeviceId(context, name);
        dagger.internal.Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
        return storage;
    }

    public StorageFactory(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> nameProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }
}
