/*
 * Declares saving one Trace, reporting only completion or failure.
 */
package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.Trace;

public interface TraceApi {

    public io.reactivex.Completable saveTrace(Trace trace);

}
