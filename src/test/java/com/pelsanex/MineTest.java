/*
 * Robolectric tests for the rows of the Mine tab: system messages and their unread badge,
 * collections and history by category, the address book's letter headers and favourites, the about
 * page, and feedback with and without a network. mineTab logs in, opens MainActivity and switches
 * to the Mine tab; tap clicks a row and returns the intent it started, which tests then pass to
 * start() to open the screen. The private row helpers find a list row by list id, label id and
 * exact text after a full-window layout pass, and tapText clicks every TextView showing a given
 * text. Results handed back to MainActivity go through receiveResult.
 */
package com.pelsanex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsanex.utils.NewsJumpUtil;
import com.pelsanex.view.activity.AddressBookActivity;
import com.pelsanex.view.activity.FeedBackActivity;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.MyCollectionAndHistoryActivity;
import com.pelsanex.view.activity.NewsDetailsActivity;
import com.pelsanex.view.activity.SystemMsgActivity;
import com.pelsanex.view.info.WealthInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's rows, started from MineFragment after login. */
public class MineTest extends AppTestBase {

    /**
     * The wait after the tab click gives the Mine tab's content time to be created and loaded.
     */
    private MainActivity mineTab() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.my_tabview);
        runFor(200);
        return main;
    }

    /** Taps a Mine row; returns the intent it started. */
    private Intent tap(MainActivity main, int row) throws Exception {
        // Fails through assertNotNull when the tap started no activity.
        click(main.getWindow().getDecorView(), row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The row of the list whose TextView {@code id} shows {@code text}, after a layout pass. */
    private static View row(Activity activity, int list, int id, String text) {
        View root = activity.getWindow().getDecorView();
        // Lays out the whole window at 1080 by 1920 so the lists bind their rows; only rows that
        // fit in that height are children and can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return row(root, list, id, text);
    }

    /**
     * Depth-first search: inside a RecyclerView with id list, each child row is checked for a
     * TextView with id and exact text. The list(label) == rv check skips a label that belongs to a
     * list nested in the row. The search then still goes down into children, and the first match
     * in tree order is returned, or null if none matches.
     */
    private static View row(View root, int list, int id, String text) {
        if (root.getId() == list && root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View label = rv.getChildAt(i).findViewById(id);
                if (label instanceof TextView && ((TextView) label).getText().toString().equals(text) && list(label) == rv) {
                    return rv.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), list, id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Climbs parents until it reaches the nearest enclosing RecyclerView.
     */
    private static View list(View v) {
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Clicks every matching TextView in the tree, not only the first one.
     */
    private static void tapText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void systemMessagesTapMarksReadAndBadgeFollows() throws Exception {
        MainActivity main = mineTab();
        // The badge has to show "2" and be visible before the test goes on.
        waitFor(() -> "2".equals(text(main, R.id.sys_state)) && main.findViewById(R.id.sys_state).getVisibility() == View.VISIBLE);
        Intent open = tap(main, R.id.wr_my_msg);
        SystemMsgActivity msgs = start(SystemMsgActivity.class, open);
        String unread = "您有一条新的会议通知，请及时查看。";
        // The messages load after the screen opens, so the test waits for the unread one; the
        // maintenance message is checked alongside it.
        waitFor(() -> row(msgs, R.id.recyclerView_msg, R.id.title_txt, unread) != null);
        assertNotNull(row(msgs, R.id.recyclerView_msg, R.id.title_txt, "系统将于周六凌晨进行维护。"));
        View item = row(msgs, R.id.recyclerView_msg, R.id.title_txt, unread);
        assertEquals(View.VISIBLE, item.findViewById(R.id.red_spot_view).getVisibility());
        // Tapping an unread message hides its red dot once the read state is applied.
        item.performClick();
        waitFor(() -> row(msgs, R.id.recyclerView_msg, R.id.title_txt, unread)
                .findViewById(R.id.red_spot_view).getVisibility() == View.GONE);

        // Back finishes the messages screen, and its result is handed to MainActivity, which
        // lowers the badge from 2 to 1.
        msgs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(msgs.isFinishing());
        shadowOf(main).receiveResult(open, shadowOf(msgs).getResultCode(), shadowOf(msgs).getResultIntent());
        waitFor(() -> "1".equals(text(main, R.id.sys_state)));
    }

    @Test
    public void collectionsAndHistoryByCategoryReopenItem() throws Exception {
        MainActivity main = mineTab();
        // an information article read and collected gives the lists something to show
        WealthInfo.DataListBean news = new WealthInfo.DataListBean();
        news.setNewsType(2);
        news.setActionType(2);
        news.setNewsId(2002);
        news.setNewsUrl(server.base() + "news/2002");
        NewsJumpUtil.newsJump(news, main);
        Activity article = next(main);
        waitFor(() -> server.history(USER_ID).size() == 1);
        click(article.getWindow().getDecorView(), R.id.img_collect);
        waitFor(() -> server.collections(USER_ID).size() == 1);

        String title = "夏季安全生产大检查全面启动";
        // Both lists get the same checks; row chooses the Mine row and the expected title.
        for (String row : new String[]{"collect", "history"}) {
            Intent open = tap(main, row.equals("collect") ? R.id.wr_my_collect : R.id.wr_my_history);
            MyCollectionAndHistoryActivity lists = start(MyCollectionAndHistoryActivity.class, open);
            assertEquals(row.equals("collect") ? "我的收藏" : "浏览历史", text(lists, R.id.title_txt));
            // Waits so a late load would show up in the null check on the default tab.
            runFor(300);
            assertNull(row(lists, R.id.wealth_news_recyclerView, R.id.tv_news_title, title)); // tab 会议
            // Switches to the tab labelled "资讯".
            tapText(lists.getWindow().getDecorView(), "资讯");
            waitFor(() -> row(lists, R.id.wealth_news_recyclerView, R.id.tv_news_title, title) != null);
            // The fragment at index 1 holds that tab's list; the match must lie inside its view.
            View page = lists.getSupportFragmentManager().getFragments().get(1).getView();
            assertNotNull(row(page, R.id.wealth_news_recyclerView, R.id.tv_news_title, title));

            row(lists, R.id.wealth_news_recyclerView, R.id.tv_news_title, title).performClick();
            Intent again = shadowOf(lists).getNextStartedActivity();
            assertEquals(NewsDetailsActivity.class.getName(), again.getComponent().getClassName());
            assertEquals(server.base() + "news/2002", again.getStringExtra("url"));
            // Reopening carries the article's address and its id 2002.
            assertEquals(2002, again.getIntExtra("id", 0));
        }
    }

    @Test
    public void addressBookByLetterAndFavourites() throws Exception {
        MainActivity main = mineTab();
        AddressBookActivity book = start(AddressBookActivity.class, tap(main, R.id.wr_my_address_book));
        waitFor(() -> row(book, R.id.recycle_address_book, R.id.name, "赵敏") != null);
        // Each name is paired with the catalog letter its row should show; each of the four rows
        // shows its letter.
        String[][] letters = {{"陈刚", "C"}, {"李华", "L"}, {"王芳", "W"}, {"赵敏", "Z"}};
        for (String[] l : letters) {
            TextView catalog = row(book, R.id.recycle_address_book, R.id.name, l[0]).findViewById(R.id.catalog);
            assertEquals(View.VISIBLE, catalog.getVisibility());
            assertEquals(l[1], catalog.getText().toString());
        }
        // At the start the favourites list holds one of these people and not the other.
        assertNotNull(row(book, R.id.collect_recycle, R.id.name, "李华"));
        assertNull(row(book, R.id.collect_recycle, R.id.name, "王芳"));

        // Collecting a person adds them to the favourites list and changes the button text to
        // "已收藏".
        row(book, R.id.recycle_address_book, R.id.name, "王芳").findViewById(R.id.collect_address).performClick();
        waitFor(() -> row(book, R.id.collect_recycle, R.id.name, "王芳") != null);
        assertEquals("已收藏", ((TextView) row(book, R.id.recycle_address_book, R.id.name, "王芳")
                .findViewById(R.id.collect_address)).getText().toString());
        runFor(100);
        // Tapping collect on someone already in the favourites removes them.
        row(book, R.id.recycle_address_book, R.id.name, "李华").findViewById(R.id.collect_address).performClick();
        waitFor(() -> row(book, R.id.collect_recycle, R.id.name, "李华") == null);
        // Joining the targets with commas makes any extra or missing favourite show in the failure
        // message; only 1003 should remain.
        assertEquals("1003", server.favourites(USER_ID).stream().map(f -> f.getString("target")).collect(Collectors.joining(",")));
    }

    @Test
    public void aboutUsOpensItsPageInTheArticleScreen() throws Exception {
        MainActivity main = mineTab();
        click(main.getWindow().getDecorView(), R.id.wr_my_aboutus);
        // The about row opens the article screen with the collect button hidden and the server's
        // about address loaded.
        Activity page = next(main);
        assertTrue(page instanceof NewsDetailsActivity);
        assertEquals("关于我们", text(page, R.id.title_txt));
        assertEquals(View.GONE, page.findViewById(R.id.img_collect).getVisibility());
        String url = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web_view)).getUrl();
        assertEquals(server.base() + "tzgh/apptzghusercenter/about", url);
        // Opens a real connection to the stub at that address; the \A delimiter reads the whole
        // body as one token.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("关于我们"));
        }
    }

    @Test
    public void feedbackStoredAndNoCallWithoutNetwork() throws Exception {
        MainActivity main = mineTab();
        FeedBackActivity feedback = start(FeedBackActivity.class, tap(main, R.id.wr_my_leaveword));
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("希望增加会议材料下载功能");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be put back after the offline check.
        NetworkInfo on = network.getActiveNetworkInfo();
        // With no active network, submitting shows the net_error toast and makes no call.
        shadowOf(network).setActiveNetworkInfo(null);
        click(feedback.getWindow().getDecorView(), R.id.submit_btn);
        assertEquals(feedback.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        // Waits so a request, if one were sent, would reach the server before the count check.
        runFor(300);
        assertEquals(0, server.feedback().size());

        // With the saved network back, the same text is submitted and stored with this user's id.
        shadowOf(network).setActiveNetworkInfo(on);
        click(feedback.getWindow().getDecorView(), R.id.submit_btn);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.feedback().size());
        assertEquals(USER_ID, server.feedback().getJSONObject(0).getString("user_id"));
        assertEquals("希望增加会议材料下载功能", server.feedback().getJSONObject(0).getString("content"));
    }
}
