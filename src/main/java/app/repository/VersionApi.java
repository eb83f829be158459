/*
 * Declares a single call that fetches a version as a String Single.
 */
package app.repository;

public interface VersionApi {

    public io.reactivex.Single<String> fetchVersion();

}
