/*
 * Declares a logout call that reports only completion or failure.
 */
package app.repository;

public interface LogoutApi {

    public io.reactivex.Completable logout();

}
