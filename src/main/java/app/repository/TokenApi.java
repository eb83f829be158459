package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.Token;

public interface TokenApi {

    /**
     * Trades a login id and a password for a Token.
     */
    public s1.b.n<Token> login(String loginId, String password);

}
