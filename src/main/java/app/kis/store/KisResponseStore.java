/*
 * Holds a mutable list of KisResponse objects that is empty at creation and that callers read and
 * change directly.
 */
package app.kis.store;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse;

public final class KisResponseStore {
    public final List<KisResponse> kisResponses = new ArrayList<>();
}
