/*
 * Tests of the app's helper classes, each driven through a bare Activity or a direct call rather
 * than a full screen. The cases cover read-state records in CommonUtils, relative time labels from
 * DateUtils, row layouts in WealthNewsAdapter, routing in NewsJumpUtil, and the error paths for a
 * refused list reply, a stopped server and a disconnected network. The news builder makes every
 * item share id 2002, action type 2 and comments shown, so each case changes only the news type
 * and the image fields. The last two tests search the view tree with shown and shownText, which
 * only count views that are visible.
 */
package com.pelsanex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.pelsanex.constants.ApiConstants;
import com.pelsanex.server.StubServer;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.DateUtils;
import com.pelsanex.utils.NewsJumpUtil;
import com.pelsanex.view.activity.ConsiderationActivity;
import com.pelsanex.view.activity.ImgPreviewActivity;
import com.pelsanex.view.activity.LoginActivity;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.NewsDetailsActivity;
import com.pelsanex.view.activity.PDFActivity;
import com.pelsanex.view.activity.SystemMsgActivity;
import com.pelsanex.view.adapter.WealthNewsAdapter;
import com.pelsanex.view.info.WealthInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the screens rest on, through the app's own classes. */
public class RulesTest extends AppTestBase {

    /**
     * The title ends with the image type, so the rows can be told apart.
     */
    private static WealthInfo.DataListBean news(int newsType, int imgType, int imgLocation) {
        WealthInfo.DataListBean item = new WealthInfo.DataListBean();
        item.setNewsId(2002);
        item.setNewsTitle("标题" + imgType);
        item.setNewsType(newsType);
        item.setActionType(2);
        item.setIsshowComment(1);
        item.setImgType(imgType);
        item.setImgLocation(imgLocation);
        return item;
    }

    @Test
    public void readStateIsKeptPerListTypeAndClearedAtLaunch() {
        // Both ids are recorded under list type 2.
        CommonUtils.putReadInfo("2002", 2);
        CommonUtils.putReadInfo("2003", 2);
        assertTrue(CommonUtils.isReadState("2002", 2)); // a second read item keeps the first
        assertTrue(CommonUtils.isReadState("2003", 2));
        assertFalse(CommonUtils.isReadState("2004", 2));
        assertFalse(CommonUtils.isReadState("2", 2)); // "2002b" ends in "2b": only a whole entry counts
        assertFalse(CommonUtils.isReadState("2002", 3)); // the plan list keeps its own record
        // After removeReadState, no id counts as read.
        CommonUtils.removeReadState();
        assertFalse(CommonUtils.isReadState("2002", 2));
    }

    @Test
    public void publishTimesShownRelativeToNow() throws Exception {
        // Now is read once, so every case measures from the same instant. The expected labels are:
        // 2 minutes the fixed recent text, 10 minutes a minutes-ago text, 180 minutes "3小时前",
        // three days MM-dd, and 400 days the full date.
        long now = System.currentTimeMillis(), minute = 60_000L;
        // The ":ss" suffix shows that input with seconds is parsed too.
        assertEquals(sameYear(now - 2 * minute, "刚刚"), DateUtils.formatNewsTime(at(now - 2 * minute, ":ss")));
        assertEquals(sameYear(now - 10 * minute, "10分钟前"), DateUtils.formatNewsTime(at(now - 10 * minute, "")));
        assertEquals(sameYear(now - 180 * minute, "3小时前"), DateUtils.formatNewsTime(at(now - 180 * minute, "")));
        long days = now - 3 * 24 * 60 * minute;
        assertEquals(sameYear(days, new SimpleDateFormat("MM-dd").format(new Date(days))), DateUtils.formatNewsTime(at(days, "")));
        // 400 days back is longer than any year, so this date always falls in an earlier year, and
        // the full yyyy-MM-dd is expected without sameYear.
        long lastYear = now - 400L * 24 * 60 * minute;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastYear)), DateUtils.formatNewsTime(at(lastYear, "")));
    }

    private static String at(long time, String seconds) {
        // An empty seconds argument gives "yyyy-MM-dd HH:mm".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm" + seconds).format(new Date(time));
    }

    /** What formatNewsTime shows for a time of the current year; other years show the full date. */
    private static String sameYear(long time, String shown) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Near New Year, a time a few minutes back can fall in the previous year. The expected
        // label then becomes the full date.
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                ? shown : new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    @Test
    public void newsRowLayoutFollowsImageType() {
        // A bare Activity hosts the RecyclerView, so the adapter's rows are laid out without any
        // of the app's screens.
        Activity host = Robolectric.setupActivity(Activity.class);
        List<WealthInfo.DataListBean> items = new ArrayList<>();
        // Each pair is {imgType, imgLocation}, giving one row per layout case, six in all.
        int[][] types = {{0, 0}, {1, 1}, {1, 0}, {2, 0}, {3, 0}, {4, 0}};
        for (int[] t : types) {
            WealthInfo.DataListBean item = news(2, t[0], t[1]);
            item.setNewsSingleImg(server.base() + "img/news/2002.png");
            // The multi-image field is three comma-separated URLs, one for each picture of the
            // three-picture row.
            item.setNewsMoreImg(server.base() + "img/a.png," + server.base() + "img/b.png," + server.base() + "img/c.png");
            items.add(item);
        }
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new WealthNewsAdapter(items));
        host.setContentView(list);
        int width = ScreenUtils.getScreenWidth();
        // A height of at most 100000 px lets every row be laid out, so the child count equals the
        // number of items.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, width, list.getMeasuredHeight());
        assertEquals(types.length, list.getChildCount());

        assertNull(list.getChildAt(0).findViewById(R.id.iv_news));                 // 0: text only
        assertTrue(imageLeftOfTitle(list.getChildAt(1)));                           // 1, location 1: left
        assertFalse(imageLeftOfTitle(list.getChildAt(2)));                          // 1, otherwise: right
        // Each small picture takes a third of the screen width less 30 dp. For example, 1080 px at
        // density 3 gives (1080 − 90) / 3 = 330.
        int small = (width - ConvertUtils.dp2px(30)) / 3;
        for (int id : new int[]{R.id.iv_news1, R.id.iv_news2, R.id.iv_news3}) {    // 2: three pictures
            assertEquals(small, list.getChildAt(3).findViewById(id).getLayoutParams().width);
        }
        // The big picture spans the screen width less 20 dp.
        assertEquals(width - ConvertUtils.dp2px(20), list.getChildAt(4).findViewById(R.id.iv_news).getLayoutParams().width); // 3: big
        assertTrue(imageLeftOfTitle(list.getChildAt(5)));                           // 4: small left
        assertEquals(small, list.getChildAt(5).findViewById(R.id.iv_news).getLayoutParams().width);
    }

    private static boolean imageLeftOfTitle(View row) {
        View image = row.findViewById(R.id.iv_news);
        // The image must be visible; a hidden image would make the edge comparison meaningless.
        assertEquals(View.VISIBLE, image.getVisibility());
        // True when the image ends at or before the title's left edge.
        return image.getRight() <= row.findViewById(R.id.tv_news_title).getLeft();
    }

    @Test
    public void itemsRouteByNewsType() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // Each pair maps a news type to the activity it must open.
        Object[][] routes = {{1, NewsDetailsActivity.class}, {2, NewsDetailsActivity.class}, {3, ConsiderationActivity.class},
                {4, ImgPreviewActivity.class}, {5, PDFActivity.class}, {10, SystemMsgActivity.class}};
        for (Object[] route : routes) {
            WealthInfo.DataListBean item = news((Integer) route[0], 0, 0);
            item.setNewsUrl(server.base() + "news/2002");
            NewsJumpUtil.newsJump(item, host);
            // Each loop takes its own intent, so the routes are checked one at a time.
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
            switch ((Integer) route[0]) {
                case 1: // external link: no category, so no collecting
                    assertEquals("标题0", intent.getStringExtra("title"));
                    assertFalse(intent.hasExtra("type"));
                    break;
                case 2:
                    assertEquals("2", intent.getStringExtra("type"));
                    assertEquals(2002, intent.getIntExtra("id", 0));
                    break;
                case 3:
                    assertEquals(2002, intent.getIntExtra("id", 0));
                    // A meeting gets the int type 1, not a string like the article's "2".
                    assertEquals(1, intent.getIntExtra("type", 0));
                    break;
                case 4:
                    // An image item stores its URL in ApiConstants' list instead of an intent
                    // extra.
                    assertEquals(Collections.singletonList(server.base() + "news/2002"), ApiConstants.getImgPath());
                    break;
                default:
                    // For types 5 and 10, the URL is checked only when the intent carries one.
                    if (intent.hasExtra("url")) assertEquals(server.base() + "news/2002", intent.getStringExtra("url"));
            }
        }
        // An item without a URL and an item of type 6 start nothing. A single null check covers
        // both, because any intent started by either call would still be waiting in the shadow.
        WealthInfo.DataListBean noUrl = news(2, 0, 0);
        NewsJumpUtil.newsJump(noUrl, host);
        NewsJumpUtil.newsJump(news(6, 0, 0), host);
        assertNull(shadowOf(host).getNextStartedActivity());
        // getNewsId returns the newsId query value as a string.
        assertEquals("2002", CommonUtils.getNewsId("http://news.portal.example/detail?newsId=2002"));
    }

    /** The server's own message for a refusal (code 0) is AccountTest's login case; here the list envelope and a dead server. */
    @Test
    public void refusedListReplyAndFailedConnectionTakeTheErrorBranch() throws Exception {
        Activity more = Robolectric.setupActivity(Activity.class);
        NewsJumpUtil.newsJump(news(10, 0, 0), more);            // logged out: myMessageList answers state 0
        // next() gives the activity that the jump started, here the message list.
        Activity msgs = next(more);
        View root = msgs.getWindow().getDecorView();
        // Each check measures and lays out the message screen at 1080x1920 before looking for the
        // empty-state text.
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return shownText(root, "暂无数据") != null;
        });

        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_edit)).setText(PHONE);
        // Stopping the server makes the code request fail to connect.
        server.stop();
        click(login.getWindow().getDecorView(), R.id.get_code_txt);
        assertFalse(login.findViewById(R.id.get_code_txt).isEnabled());   // counting down
        waitFor(() -> "获取验证码异常!".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button is enabled again and shows its plain label.
        assertTrue(login.findViewById(R.id.get_code_txt).isEnabled());
        assertEquals("获取验证码", text(login, R.id.get_code_txt));
        // A new server is started on the same port and stored in the shared field, so later tests
        // still have one.
        server = StubServer.start(PORT);
    }

    @Test
    public void disconnectedNetworkShowsReloadViewThatLoadsOnceBack() throws Exception {
        login();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = network.getActiveNetworkInfo();
        // The network is marked disconnected before MainActivity starts, so the home fragment
        // finds no connection when it first loads.
        shadowOf(active).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        MainActivity main = start(MainActivity.class);
        // The first fragment of the manager is taken as the home screen.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        View reload = shown(home, R.id.btn_err_reload);
        assertTrue(reload != null);
        runFor(300);
        // channelTypeNum still holds -1, and no channel name is shown: nothing was loaded.
        assertEquals(-1, SPUtils.getInstance().getInt("channelTypeNum"));
        assertNull(shownText(home, "常委会议"));

        // With the connection back, the reload button loads the channels and hides itself.
        shadowOf(active).setConnectionStatus(NetworkInfo.State.CONNECTED);
        reload.performClick();
        waitFor(() -> shownText(home, "常委会议") != null);
        assertFalse(reload.isShown());
    }

    /**
     * Depth-first search that returns the first visible view with the id, or null.
     */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a visible TextView whose whole text equals the argument. Partial
     * matches do not count.
     */
    private static View shownText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
