/*
 * Declares registering and updating an account, each with a password, account number and bank
 * code, and each returning a Completable.
 */
package app.repository;

public interface AccountApi {

    public io.reactivex.Completable registerAccount(String password, String accountNumber, String bankCode);

    public io.reactivex.Completable updateAccount(String password, String accountNumber, String bankCode);

}
