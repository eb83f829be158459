/*
 * An ErrorHost that also exposes a SnackbarHolder through getSnackbarHolder; its Companion is an
 * empty singleton with no members.
 */
package app.error.snackbar;

import app.error.remote.ErrorHost;

import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder;

public interface SnackbarCallbacks extends ErrorHost {
    public static final CompanionObject Companion = CompanionObject.INSTANCE;

    public static final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }

    SnackbarHolder getSnackbarHolder();
}
