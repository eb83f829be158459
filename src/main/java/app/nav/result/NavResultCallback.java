/*
 * Receives a result Bundle together with its int request code.
 */
package app.nav.result;

import android.os.Bundle;

public interface NavResultCallback {
    void onResult(int i, Bundle bundle);
}
