package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress;

/**
 * Holds a single LocationProgress, with one setter and one getter.
 */
public interface LocationProgressHolder {

    public void setValue(LocationProgress progress);

    public LocationProgress getValue();

}
