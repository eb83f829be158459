/*
 * Declares rider account calls as RxJava sources: reading the license, agent and password status
 * for a token, registering a bank account, and the session actions of logging out everywhere,
 * syncing data and refreshing the session.
 */
package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.Agent;
import net.fenvinex.lastmile.riderplus.domain.model.BankAccount;
import net.fenvinex.lastmile.riderplus.domain.model.DriverLicenseCertification;
import net.fenvinex.lastmile.riderplus.domain.model.Token;
import net.fenvinex.lastmile.riderplus.domain.model.UserPasswordStatus;

public interface DriverApi {

    /**
     * The only call here that returns io.reactivex.Maybe. The other reads return io.reactivex.Single.
     */
    public io.reactivex.Maybe<DriverLicenseCertification> getDriverLicense(Token token);

    /**
     * Takes an auth string next to the account instead of a Token, unlike the reads in this
     * interface.
     */
    public io.reactivex.Completable registerBankAccount(BankAccount bankAccount, String auth);

    public io.reactivex.Single<Agent> getAgent(Token token);

    /**
     * These three session calls take no arguments and report only completion or error.
     */
    public io.reactivex.Completable logoutAll();

    public io.reactivex.Completable syncData();

    public io.reactivex.Completable refreshSession();

    public io.reactivex.Single<UserPasswordStatus> getPasswordStatus(Token token);

}
