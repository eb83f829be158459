/*
 * Declares a lookup of one configuration value by key, delivered as a String Single.
 */
package app.repository;

public interface ConfigApi {

    io.reactivex.Single<String> getConfig(String key);

}
