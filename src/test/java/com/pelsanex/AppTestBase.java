package com.pelsanex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.pelsanex.customview.alphatabs.AlphaTabView;
import com.pelsanex.server.StubServer;
import com.pelsanex.view.activity.LoginActivity;
import com.pelsanex.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server (stubs/server) on the port of the app's base-URL setting and drives the app's
 * screens under Robolectric, waiting for the real network calls to come back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "13800000001";
    protected static final String USER_ID = "1001";
    /**
     * The JVM must get the pelsanex.server property with an explicit port. Without the property
     * this class fails to load, and without a port getPort gives -1.
     */
    protected static final int PORT = URI.create(System.getProperty("pelsanex.server")).getPort();
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server.
        server = StubServer.start(PORT);
        // Clearing the default preferences stops a login from one test carrying into the next.
        SPUtils.getInstance().clear();
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debounce re-arm before the next test's looper replaces this one
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Logs in through LoginActivity with the SMS code the server issued, then closes that screen. */
    protected void login() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        logIn(controller.get(), PHONE);
        // The login screen is torn down, so only the stored login remains.
        controller.pause().stop().destroy();
    }

    protected void logIn(LoginActivity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.phone_edit)).setText(phone);
        click(login.getWindow().getDecorView(), R.id.get_code_txt);
        // The code is taken from the server, which records what it issued.
        waitFor(() -> server.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.code_edit)).setText(server.smsCode(phone));
        click(login.getWindow().getDecorView(), R.id.login_btn);
        waitFor(login::isFinishing);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads first). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // A 15 s real-time limit for each wait.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idles before checking so replies already posted are handled. The sleep gives network
            // threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Lets the main looper run for the given real time, with the scheduler clock following it. */
    protected void runFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The scheduler clock moves 20 ms for each 20 ms slept, so delayed posts such as
            // countdown ticks fire roughly on time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** The activity the given one started last, created and shown. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(View parent, int id) {
        parent.findViewById(id).performClick();
    }

    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Whether a bottom tab shows its red point. */
    protected static boolean dot(Activity main, int tab) throws Exception {
        // Reads the private field isShowPoint by reflection. Renaming that field breaks these
        // checks.
        Field shown = AlphaTabView.class.getDeclaredField("isShowPoint");
        shown.setAccessible(true);
        return shown.getBoolean(main.findViewById(tab));
    }

    /** Runs the app until a view showing exactly this text is on screen. */
    protected View shown(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            // Each poll also moves the clock, so delayed UI work can appear.
            runFor(20);
            return (found[0] = find(activity.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    protected static View find(View view, String text) {
        // Only a shown TextView with exactly this text matches. The search is depth-first and
        // returns the first hit.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap lands on the nearest view that takes clicks. */
    protected static void tap(View view) {
        // Climbs to the nearest ancestor with a click listener. The loop has no other stop, so
        // such an ancestor must exist.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
