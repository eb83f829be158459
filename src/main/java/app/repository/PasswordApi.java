/*
 * Declares a change from an old password to a new one, reporting only completion or error.
 */
package app.repository;

public interface PasswordApi {

    public io.reactivex.Completable changePassword(String oldPassword, String newPassword);

}
