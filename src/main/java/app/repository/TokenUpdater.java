/*
 * Declares adding or removing a rider's token: updateToken takes the rider id, the token, and an
 * Action of ADD or REMOVE.
 */
package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.Token;

public interface TokenUpdater {

    public void updateToken(long riderId, Token token, TokenUpdater.Action action);

    public static enum Action {

        ADD,

        REMOVE;
    }

}
