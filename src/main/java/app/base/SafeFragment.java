/*
 * A Fragment whose activity launches catch ActivityNotFoundException when no app can handle the
 * intent, showing a short toast instead of crashing. Its constructor also installs an empty
 * arguments Bundle.
 */
package app.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import net.fenvinex.lastmile.riderplus.R;

import androidx.fragment.app.Fragment;

public class SafeFragment extends Fragment {
    @Override
    public void startActivity(Intent intent) {
        try {
            startActivity(intent, null);
        } catch (ActivityNotFoundException e) {
            Context context = this.getContext();
            // getContext() returns null once the fragment is detached, so in that case the toast
            // is skipped rather than failing.
            if (context != null) {
                Toast.makeText(context, R.string.start_activity_failure, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Context context = this.getContext();
            if (context != null) {
                Toast.makeText(context, R.string.start_activity_failure, Toast.LENGTH_SHORT).show();
            }
        }

    }

    public SafeFragment() {
        this.setArguments(new Bundle());
    }
}
