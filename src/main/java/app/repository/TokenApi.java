/*
 * Declares login with a login id and password, yielding a Token as an RxJava Single.
 */
package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.Token;

public interface TokenApi {

    public io.reactivex.Single<Token> login(String loginId, String password);

}
