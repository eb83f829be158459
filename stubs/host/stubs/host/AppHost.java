// The device's part, played under Robolectric (the app's host here): creates the application,
// starts the launcher activity, follows the activities it launches and prints what each screen
// shows. Run it with the README's start command; it is not part of the test suite.
package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.network.client.ServerUrl;
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private static final int MAX_SCREENS = 5;

    static {
        // The stand-in server the README starts first; -Dhost.server points elsewhere.
        System.setProperty(ServerUrl.PROPERTY, System.getProperty("host.server", "http://127.0.0.1:8080/"));
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int screen = 0; screen < MAX_SCREENS && activity != null; screen++) {
            Intent next = waitForNextActivity(activity);
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView(), "  ");
            if (next == null) break;
            System.out.println("-> " + next);
            activity = launch(next);
        }
    }

    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    private static Activity launch(Intent intent) {
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("   (no such screen in this build)");
            return null;
        }
    }

    private static void printTexts(View view, String indent) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(indent + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
