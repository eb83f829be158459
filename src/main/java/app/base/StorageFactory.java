package app.base;

import android.content.Context;

public final class StorageFactory implements r1.b.c {
    public final AppModule module;
    public final t1.a.a<Context> contextProvider;
    public final t1.a.a<String> nameProvider;

    @Override
    public Object get() {
        AppModule appModule = this.module;
        Context context = this.contextProvider.get();
        String name = this.nameProvider.get();
        // Both providers have already been called before a missing module throws
        // NullPointerException.
        if (appModule == null) {
            throw null;
        }
        DeviceId storage = new DeviceId(context, name);
        // storage comes straight from a constructor here, so it is never null.
        q1.e.a.d.h0.h.k0(storage, "Cannot return null from a non-@Nullable @Provides method");
        return storage;
    }

    public StorageFactory(AppModule module, t1.a.a<Context> contextProvider, t1.a.a<String> nameProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }
}
