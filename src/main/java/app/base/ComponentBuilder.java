/*
 * Fluent setup contract for the app component, where each setter returns the builder for chaining;
 * the implementation's build() rejects any value left unset and returns a DefaultAppComponent.
 */
package app.base;

/**
 * DefaultAppComponent.Builder implements it.
 */
public interface ComponentBuilder {
    ComponentBuilder context(BaseApplication context);

    ComponentBuilder debuggable(boolean debuggable);

    ComponentBuilder key(String key);

    ComponentBuilder label(String label);

    ComponentBuilder releaseBuild(boolean releaseBuild);

    ComponentBuilder baseUrl(String baseUrl);

    ComponentBuilder versionCode(int versionCode);

    ComponentBuilder serverName(String serverName);

    DefaultAppComponent build();
}
