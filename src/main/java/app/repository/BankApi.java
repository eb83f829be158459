/*
 * Declares a single call that lists banks as an RxJava Single.
 */
package app.repository;

import java.util.List;

import net.fenvinex.lastmile.riderplus.domain.model.Bank;

public interface BankApi {

    public io.reactivex.Single<List<Bank>> listBanks();

}
