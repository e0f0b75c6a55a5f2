package com.pelsanex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelsanex.customview.BadgePagerTitleView2;
import com.pelsanex.dialog.LoginDialog;
import com.pelsanex.view.activity.LoginActivity;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.SearchActivity;
import com.pelsanex.view.fragment.InformationFragment;
import com.pelsanex.view.fragment.HomeFragment;
import com.pelsanex.view.info.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's tabs, login gate, session check, red dots and double back. */
public class ShellTest extends AppTestBase {

    /**
     * Logged out, Home is gated: a tap on it opens the login dialog and the pager stays on
     * Information (page 1) until the login result arrives.
     */
    @Test
    public void loggedOutStartsOnInformationAndHomeAsksToLogInThenOpensIt() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertEquals(1, page(main));
        assertTrue(main.findViewById(R.id.news_tabview).isSelected());

        click(main.getWindow().getDecorView(), R.id.meet_tabview);
        // The dialog is polled for, since it need not be in the fragment manager at the moment of
        // the click.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("login") != null);
        assertEquals(1, page(main));
        LoginDialog dialog = (LoginDialog) main.getSupportFragmentManager().findFragmentByTag("login");
        dialog.getView().findViewById(R.id.login_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        LoginActivity login = start(LoginActivity.class, intent);
        logIn(login, PHONE);
        // The dialog is already gone once login succeeds, before MainActivity has received any
        // result.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("login"));

        // Robolectric does not pass results between activities by itself, so LoginActivity's
        // result is handed to MainActivity here.
        shadowOf(main).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(0, page(main));
        assertTrue(main.findViewById(R.id.meet_tabview).isSelected());
    }

    @Test
    public void tabWhoseViewIsDestroyedAndRebuiltStillOpensItsSearch() throws Exception {
        MainActivity main = start(MainActivity.class);
        InformationFragment news = fragment(main, InformationFragment.class);
        for (int i = 0; i < 2; i++) { // as a pager detaches a page and attaches it again
            main.getSupportFragmentManager().beginTransaction().detach(news).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(news).commitNow();
        }
        // news.getView() is now the view from the last attach, so the search must be wired up on
        // every view creation.
        click(news.getView(), R.id.ll_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountTheServerNoLongerAcceptsIsLoggedOutToInformation() throws Exception {
        login();
        // The account is disabled after logging in, so the refusal comes only when MainActivity
        // starts.
        server.user(USER_ID).put("disabled", true);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> !UserManager.isLogin());
        assertEquals(1, page(main));
        assertTrue(main.findViewById(R.id.news_tabview).isSelected());
    }

    @Test
    public void unreadNoticesAndMessagesLightDotsAndBadgesRepolledOnReturnToApp() throws Exception {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> dot(main, R.id.meet_tabview) && dot(main, R.id.my_tabview));
        assertEquals(0, page(main)); // accepted session: Home
        click(main.getWindow().getDecorView(), R.id.my_tabview);
        waitFor(() -> "2".equals(text(main, R.id.sys_state)));
        // channels() appends to the list it is given, so each call needs a fresh one; the titles
        // appear only after the data loads.
        waitFor(() -> channels(homeView(main), new ArrayList<>()).size() == 2);
        List<BadgePagerTitleView2> channels = channels(homeView(main), new ArrayList<>());
        assertNotNull(channels.get(0).getBadgeView()); // channel 1: unread notices 501, 502
        assertNull(channels.get(1).getBadgeView());

        for (Object notice : server.notices()) { // the user confirms the notices elsewhere
            for (Object r : ((com.alibaba.fastjson.JSONObject) notice).getJSONArray("receivers")) {
                if (USER_ID.equals(((com.alibaba.fastjson.JSONObject) r).getString("user_id"))) {
                    ((com.alibaba.fastjson.JSONObject) r).put("state", 1);
                }
            }
        }
        // Leaving the app and coming back is what makes the unread counts be polled again.
        controller.pause().stop();
        controller.start().resume();
        waitFor(() -> !dot(main, R.id.meet_tabview));
        // Confirming the notices leaves the Mine dot lit.
        assertTrue(dot(main, R.id.my_tabview));
        // This is the title found before the restart, so the badge must be removed from the
        // existing view.
        assertNull(channels.get(0).getBadgeView());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = start(MainActivity.class);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No time passes between the presses, so this one falls within the two seconds.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * The pager's current page: 0 is Home and 1 is Information.
     */
    private static int page(Activity main) {
        return ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem();
    }

    private static View homeView(MainActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return ((HomeFragment) f).getView();
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    /**
     * Walks depth-first in child order, so index 0 is the first title; it does not look inside a
     * BadgePagerTitleView2.
     */
    private static List<BadgePagerTitleView2> channels(View view, List<BadgePagerTitleView2> found) {
        if (view instanceof BadgePagerTitleView2) {
            found.add((BadgePagerTitleView2) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                channels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
