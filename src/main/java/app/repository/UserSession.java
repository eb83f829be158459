/*
 * Holds the current LoggedInUser through a plain getter and setter pair.
 */
package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser;

public interface UserSession {

    public LoggedInUser getUser();

    public void setUser(LoggedInUser user);

}
