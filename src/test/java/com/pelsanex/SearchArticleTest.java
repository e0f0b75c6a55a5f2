/*
 * Robolectric tests of SearchActivity and NewsDetailsActivity against the stub server. They cover
 * keyword colouring, paging and empty results; the meeting search and its saved history; recording
 * and collecting an article while logged in; the page's JavaScript bridge; and the login prompt.
 * The "type" extra given to SearchActivity selects the section searched: 1 for meetings, 2 for the
 * Information section. The helper search types a keyword and presses the keyboard's search key,
 * history reads the history rows in screen order, and openArticle reaches one article through the
 * Information search.
 */
package com.pelsanex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsanex.customview.SearchCleanEdit;
import com.pelsanex.customview.x5.utils.X5WebView;
import com.pelsanex.view.activity.ConsiderationActivity;
import com.pelsanex.view.activity.LoginActivity;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.NewsDetailsActivity;
import com.pelsanex.view.activity.SearchActivity;
import com.pelsanex.view.fragment.InformationFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching a section with its history, reading and collecting an article. */
@Config(qualifiers = "w360dp-h800dp")
public class SearchArticleTest extends AppTestBase {

    @Test
    public void searchPaintsTheKeywordRedAndOpensAResult() throws Exception {
        MainActivity main = start(MainActivity.class);
        shown(main, "要闻");
        // The search box belongs to InformationFragment, which is found among the activity's
        // fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InformationFragment) {
                click(f.getView(), R.id.ll_search);
            }
        }
        // next() gives the activity that the click started.
        SearchActivity search = (SearchActivity) next(main);
        RecyclerView.Adapter<?> results = ((RecyclerView) search.findViewById(R.id.search_recycleview)).getAdapter();
        // an empty keyword is neither searched nor kept
        search(search, "");
        runFor(300);
        // An empty keyword produces only a toast: no results and no visible history.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.search_history_ll).getVisibility());

        search(search, "全市");
        TextView title = (TextView) shown(search, "全市重点项目建设推进会召开");
        shown(search, "全市高考考务工作顺利完成");
        Spanned painted = (Spanned) title.getText();
        ForegroundColorSpan[] red = painted.getSpans(0, painted.length(), ForegroundColorSpan.class);
        // Exactly one colour span is applied, in colour 0xffef3e36, and it covers characters 0 to
        // 2 of the title, the two-character keyword at its start.
        assertEquals(1, red.length);
        assertEquals(0xffef3e36, red[0].getForegroundColor());
        assertEquals(0, painted.getSpanStart(red[0]));
        assertEquals(2, painted.getSpanEnd(red[0]));
        // reaching the end asks for the next page: there is none, the two stay
        runFor(300);
        // The two matches stay, with no extra rows.
        assertEquals(2, results.getItemCount());

        tap(title);
        Intent article = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(server.base() + "news/2001", article.getStringExtra("url"));
        // A result from the Information search opens its article with the string type "2".
        assertEquals("2", article.getStringExtra("type"));

        // a page holds 10: reaching its end loads the rest
        for (int i = 1; i <= 9; i++) {
            // Nine more matches in channel 21 make eleven matches with the earlier two: ten on the
            // first page and one on the second.
            server.articles().add(JSON.parseObject("{\"newsId\":" + (2900 + i) + ",\"cat\":2,\"ch\":21,\"newsTitle\":\"全市动态" + i
                    + "\",\"newsPublishDate\":\"2024-05-0" + i + " 08:00\",\"imgType\":0}"));
        }
        search(search, "全市");
        RecyclerView list = search.findViewById(R.id.search_recycleview);
        // The new search shows one full page of ten.
        waitFor(() -> results.getItemCount() == 10);
        list.scrollToPosition(9);
        // Scrolling to the last row loads the eleventh match.
        waitFor(() -> results.getItemCount() == 11);
        // The list end asks once more; after 300 ms the count is still 11.
        list.scrollToPosition(10);
        runFor(300);
        assertEquals(11, results.getItemCount());

        // nothing found: the empty view alone
        search(search, "没有这个词");
        // With no matches, the adapter holds a single row of the empty-view type.
        waitFor(() -> results.getItemCount() == 1 && results.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
    }

    @Test
    public void meetingSearchOpensTheMeetingAndHistoryKeepsSevenNewestFirst() throws Exception {
        // Type 1 makes the search look for meetings.
        Intent meetings = new Intent().putExtra("type", 1);
        SearchActivity search = start(SearchActivity.class, meetings);
        search(search, "常委");
        tap(shown(search, "第十二次常委会议（第一次全体会议）"));
        Intent meeting = shadowOf(search).getNextStartedActivity();
        assertEquals(ConsiderationActivity.class.getName(), meeting.getComponent().getClassName());
        // A meeting result opens ConsiderationActivity with the meeting's id.
        assertEquals(101, meeting.getIntExtra("id", 0));
        for (int i = 1; i <= 7; i++) {
            search(search, "关键字" + i);
            // Each search adds its keyword to the history; the 50 ms run lets it be saved before
            // the next one.
            runFor(50);
        }

        // A new SearchActivity reads the history back, newest first.
        search = start(SearchActivity.class, meetings);
        shown(search, "关键字7");
        assertEquals(Arrays.asList("关键字7", "关键字6", "关键字5", "关键字4", "关键字3", "关键字2", "关键字1"), history(search));
        ((ViewGroup) search.findViewById(R.id.record_recyclerView)).getChildAt(0).findViewById(R.id.iv_deleteHistory).performClick();
        runFor(100);
        assertEquals(Arrays.asList("关键字6", "关键字5", "关键字4", "关键字3", "关键字2", "关键字1"), history(search));

        // Tapping a history row puts its keyword in the box and hides the history.
        tap(shown(search, "关键字3"));
        assertEquals("关键字3", ((SearchCleanEdit) search.findViewById(R.id.tv_search_hint)).getEditText().getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.search_history_ll).getVisibility());
        ((SearchCleanEdit) search.findViewById(R.id.tv_search_hint)).getEditText().setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_history_ll).getVisibility());
        // Clearing hides the history and stores an empty list under "share_recode".
        search.findViewById(R.id.tv_clear).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.search_history_ll).getVisibility());
        assertEquals("[]", SPUtils.getInstance().getString("share_recode"));
    }

    @Test
    public void articleOpenedLoggedInIsRecordedAndCollectedThenUncollected() throws Exception {
        login();
        NewsDetailsActivity details = openArticle();
        // The article screen loads the detail URL of article 2004 into its X5WebView.
        assertEquals(server.base() + "news/2004", ((X5WebView) details.findViewById(R.id.web_view)).getUrl());
        // A logged-in reader's visit is recorded on the server.
        waitFor(() -> server.history(USER_ID).stream().anyMatch(h -> h.getIntValue("id") == 2004));
        runFor(300); // the star's state, answered with the history call, reaches the screen before the first tap
        ImageView star = details.findViewById(R.id.img_collect);
        // The star starts off, because the article is not collected yet.
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(star.getDrawable()).getCreatedFromResId());

        // The first tap collects the article: the star turns on, a toast confirms it, and the
        // server's list holds the article.
        click(details.getWindow().getDecorView(), R.id.img_collect);
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == android.R.drawable.btn_star_big_on);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2004, server.collections(USER_ID).get(0).getIntValue("id"));

        // The second tap removes the collection and empties the server's list.
        click(details.getWindow().getDecorView(), R.id.img_collect);
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == android.R.drawable.btn_star_big_off);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(server.collections(USER_ID).isEmpty());
    }

    @Test
    public void imageTapsInALoadedArticleReachTheAppsBridge() throws Exception {
        NewsDetailsActivity details = openArticle();
        WebView page = (WebView) ((X5WebView) details.findViewById(R.id.web_view)).getView();
        ShadowWebView web = shadowOf(page);
        // Robolectric's WebView loads no page, so onPageFinished is called by hand. The script the
        // client then loads contains the openImage call.
        web.getWebViewClient().onPageFinished(page, server.base() + "news/2004");
        assertTrue(web.getLastLoadedUrl().contains("window.androiddahe.openImage(imgUrl, this.src)"));
        // The bridge is registered as "androiddahe". Its openImage(String, String) carries
        // @JavascriptInterface, which a page can only call when present.
        Object bridge = web.getJavascriptInterface("androiddahe");
        assertTrue(bridge.getClass().getMethod("openImage", String.class, String.class).isAnnotationPresent(JavascriptInterface.class));
    }

    @Test
    public void collectAsksALoggedOutReaderToLogInThenShowsTheStar() throws Exception {
        NewsDetailsActivity details = openArticle();
        // A logged-out tap opens LoginActivity and records no visit.
        click(details.getWindow().getDecorView(), R.id.img_collect);
        Intent asked = shadowOf(details).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        runFor(100);
        assertTrue(server.history(USER_ID).isEmpty());

        login();
        // After the login, handing back RESULT_OK makes the article screen record the visit.
        shadowOf(details).receiveResult(asked, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.history(USER_ID).stream().anyMatch(h -> h.getIntValue("id") == 2004));
    }

    /** From the Information section's search, as a reader finds an article. */
    private NewsDetailsActivity openArticle() throws Exception {
        // Type 2 searches the Information section.
        SearchActivity search = start(SearchActivity.class, new Intent().putExtra("type", 2));
        search(search, "营商");
        tap(shown(search, "优化营商环境十条措施发布"));
        return (NewsDetailsActivity) next(search);
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity search, String keyword) {
        EditText edit = ((SearchCleanEdit) search.findViewById(R.id.tv_search_hint)).getEditText();
        edit.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH runs the box's listener as the keyboard's search
        // key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> history(SearchActivity search) {
        List<String> rows = new ArrayList<>();
        // Only rows that are laid out are read, in screen order.
        ViewGroup list = search.findViewById(R.id.record_recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_history)).getText().toString());
        }
        return rows;
    }
}
