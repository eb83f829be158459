/*
 * Holds the app's configuration values and serves DeviceId storage. Callers get a builder from
 * builder(), set all eight values and call build(), which checks each one and passes them, with a
 * fresh AppModule, to the constructor. The constructor wraps the application and key in instance
 * providers and feeds both into a StorageFactory wrapped by DoubleCheck. As a result, getStorage()
 * builds the DeviceId lazily on its first call and returns that same instance afterwards.
 */
package app.base;

import android.app.Application;
import android.content.Context;

public final class DefaultAppComponent implements AppComponent {
    public final BaseApplication context;
    public final Boolean debuggable;
    public final Integer versionCode;
    public final Boolean releaseBuild;
    public final String key;
    public final String baseUrl;
    public final String label;
    public final String serverName;
    public javax.inject.Provider<BaseApplication> applicationProvider;
    public javax.inject.Provider<String> nameProvider;
    public javax.inject.Provider<DeviceId> storageProvider;

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public boolean getDebuggable() {
        // Unboxes the Boolean field; build() guarantees it is set, but calling the constructor
        // directly with null would make this throw NullPointerException.
        return this.debuggable;
    }

    @Override
    public int getVersionCode() {
        // Same unboxing rule as getDebuggable: the value is never null after build(), but it would
        // throw NullPointerException if the constructor got null directly.
        return this.versionCode;
    }

    @Override
    public boolean getReleaseBuild() {
        return this.releaseBuild;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getBaseUrl() {
        return this.baseUrl;
    }

    @Override
    public DeviceId getStorage() {
        // Every call goes through storageProvider rather than a field, so any caching depends on
        // how dagger.internal.DoubleCheck.provider wraps the factory.
        return this.storageProvider.get();
    }

    @Override
    public Application getApplication() {
        // Returns the same object as getContext(), typed as Application.
        return this.context;
    }

    public String getLabel() {
        return this.label;
    }

    public String getServerName() {
        return this.serverName;
    }

    /**
     * Returns a fresh Builder on each call, so separate setups never share state.
     */
    public static ComponentBuilder builder() {
        return new Builder();
    }

    /**
     * serverName is the app's version name.
     */
    public DefaultAppComponent(AppModule appModule, BaseApplication context, Boolean debuggable, String baseUrl, String label, Boolean releaseBuild, String key, Integer versionCode, String serverName) {
        super();
        this.context = context;
        this.debuggable = debuggable;
        this.baseUrl = baseUrl;
        this.label = label;
        this.serverName = serverName;
        this.releaseBuild = releaseBuild;
        this.key = key;
        this.versionCode = versionCode;
        // The application also serves as the Context that StorageFactory reads, and the raw cast
        // lets this BaseApplication provider pass as a Provider<Context>.
        this.applicationProvider = dagger.internal.InstanceFactory.create(context);
        // The key, not the label or serverName, is the name that DeviceId is built with.
        this.nameProvider = dagger.internal.InstanceFactory.create(key);
        this.storageProvider = dagger.internal.DoubleCheck.provider(new StorageFactory(appModule, (javax.inject.Provider) this.applicationProvider, this.nameProvider));
    }

    /**
     * A mutable collector in which each setter overwrites its field, so the last call wins. Object
     * setters reject null at once through checkNotNull, and primitive setters box their value, so
     * no field can be null once it is set.
     */
    public static final class Builder implements ComponentBuilder {
        public BaseApplication context;
        public Boolean debuggable;
        public String baseUrl;
        public String label;
        public Boolean releaseBuild;
        public String key;
        public Integer versionCode;
        public String serverName;

        public Builder() {
        }

        @Override
        public Builder context(BaseApplication context) {
            this.context = dagger.internal.Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        @Override
        public Builder key(String key) {
            this.key = dagger.internal.Preconditions.checkNotNull(key);
            return this;
        }

        @Override
        public Builder label(String label) {
            this.label = dagger.internal.Preconditions.checkNotNull(label);
            return this;
        }

        @Override
        public Builder releaseBuild(boolean releaseBuild) {
            this.releaseBuild = releaseBuild;
            return this;
        }

        @Override
        public Builder baseUrl(String baseUrl) {
            this.baseUrl = dagger.internal.Preconditions.checkNotNull(baseUrl);
            return this;
        }

        @Override
        public Builder versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        @Override
        public Builder serverName(String serverName) {
            this.serverName = dagger.internal.Preconditions.checkNotNull(serverName);
            return this;
        }

        @Override
        public DefaultAppComponent build() {
            // Each check throws IllegalStateException naming the type when its value was never
            // set, so build() cannot produce a component with a null field.
            dagger.internal.Preconditions.checkBuilderRequirement(context, BaseApplication.class);
            dagger.internal.Preconditions.checkBuilderRequirement(debuggable, Boolean.class);
            dagger.internal.Preconditions.checkBuilderRequirement(key, String.class);
            dagger.internal.Preconditions.checkBuilderRequirement(label, String.class);
            dagger.internal.Preconditions.checkBuilderRequirement(releaseBuild, Boolean.class);
            dagger.internal.Preconditions.checkBuilderRequirement(baseUrl, String.class);
            dagger.internal.Preconditions.checkBuilderRequirement(versionCode, Integer.class);
            dagger.internal.Preconditions.checkBuilderRequirement(serverName, String.class);
            // Creates a new AppModule for each build.
            return new DefaultAppComponent(new AppModule(), context, debuggable, baseUrl, label, releaseBuild, key, versionCode, serverName);
        }
    }
}
