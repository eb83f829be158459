// The device's part, played under Robolectric (the app's host here): creates the application,
// starts the launcher activity, follows the activities it launches and prints what each screen
// shows. Run it with the README's start command; it is not part of the test suite. When the app
// starts the KIS terminal app, the host hands the request to its stand-in (stubs/kis).
package stubs.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.network.client.ServerUrl;
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity;
import net.fenvinex.lastmile.riderplus.presentation.service.kis.PaymentInProgressService;
import stubs.kis.KisTerminal;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private static final int MAX_SCREENS = 5;

    @BeforeClass
    public static void pointAtServer() {
        // The stand-in server the README starts first; -Dhost.server points elsewhere.
        System.setProperty(ServerUrl.PROPERTY, System.getProperty("host.server", "http://127.0.0.1:8080/"));
    }

    @Test
    public void run() throws Exception {
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        // Installed as with `adb install -g`: every permission the manifest asks for is granted.
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) Shadows.shadowOf(app).grantPermissions(permissions);
        installKis(app);
        KisTerminal kis = new KisTerminal();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int screen = 0; screen < MAX_SCREENS && controller != null; screen++) {
            Activity activity = controller.get();
            Intent next = waitForNextActivity(activity);
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView(), "  ");
            if (next == null) break;
            System.out.println("-> " + next);
            if (KisTerminal.ACTION.equals(next.getAction())) {
                handToKis(kis, app, next, controller);
            } else {
                // Robolectric does not start the recorded activity, so the host builds and sets up
                // the next screen from the intent's component; launch gives null when no such
                // class exists, which ends the loop.
                controller = launch(next);
            }
        }
    }

    /** Installs the KIS terminal app on the device: its package and the activity answering its action. */
    public static void installKis(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = KisTerminal.PACKAGE;
        info.versionName = "1.0";
        info.setLongVersionCode(100);
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = KisTerminal.PACKAGE;
        resolve.activityInfo.name = KisTerminal.PACKAGE + ".Main";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(KisTerminal.ACTION), resolve);
    }

    /**
     * The device's part when the app starts the KIS terminal with a request: the payment service the
     * app started runs, the terminal gets the request and broadcasts its reply, then the app's screen
     * comes back to the front.
     */
    public static void handToKis(KisTerminal kis, Application app, Intent request, ActivityController<? extends Activity> screen) {
        Intent service = Shadows.shadowOf(app).getNextStartedService();
        if (service != null) Robolectric.buildService(PaymentInProgressService.class, service).create().startCommand(0, 1);
        kis.handle(app, request);
        ShadowLooper.idleMainLooper();
        screen.pause().resume();
    }

    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        // Robolectric only records a started activity's intent and runs nothing on its own, so the
        // host idles the main looper itself, polling up to 100 times at 100 ms (about ten seconds)
        // before taking the screen as final.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    private static ActivityController<? extends Activity> launch(Intent intent) {
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup();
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
