/*
 * Robolectric tests for the Home tab's meeting channels: the channel tabs and their badges, the
 * current meeting card and pull-to-refresh, the deliberation page with agenda and comments, and
 * sending comments. The static helpers are shared with MeetingNoticeTest. meetPage finds a
 * channel's MeetFragment through HomeFragment's child fragments, and meetRow gives that page's
 * first bound row. row lays a list out so it can return a bound row, and pull fires a
 * SwipeRefreshLayout's listener through reflection. all collects the views of one type under a
 * root. Tests reach the screens through card() and openDeliberation(), which keep MainActivity in
 * main.
 */
package com.pelsanex;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.customview.BadgePagerTitleView2;
import com.pelsanex.dialog.CommentDialog1;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.server.StubServer;
import com.pelsanex.view.activity.ConsiderationActivity;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.NewsDetailsActivity;
import com.pelsanex.view.fragment.HomeFragment;
import com.pelsanex.view.fragment.home.MeetFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab's meeting channels, the current meeting card, its deliberation page and commenting. */
public class MeetingTest extends AppTestBase {

    /**
     * Set by card(); later tests use it to take started activities and to find meeting pages.
     */
    private MainActivity main;

    /** Logs in, starts MainActivity and returns the current meeting card of channel 1 once the server's data is on it. */
    private View card() throws Exception {
        login();
        main = start(MainActivity.class);
        // meetRow returns null until the page, its list and a row with a title exist, so this
        // waits for the server's data to be bound.
        waitFor(() -> meetRow(main, 1) != null);
        return meetRow(main, 1);
    }

    /** The MeetFragment of the channel inside the Home tab, once its view exists. */
    static View meetPage(MainActivity main, int channel) {
        // Both levels are searched: top-level fragments to find HomeFragment, then its child
        // fragments for a MeetFragment whose client_channel_id argument equals channel; returns
        // that fragment's view, which is null before its view is created.
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (!(home instanceof HomeFragment)) continue;
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof MeetFragment && f.getArguments().getInt("client_channel_id") == channel) return f.getView();
            }
        }
        return null;
    }

    /**
     * Null until the channel page exists and row 0 of its meet_recyclerView has a title_meet view,
     * which lets callers poll on it.
     */
    static View meetRow(MainActivity main, int channel) {
        View page = meetPage(main, channel);
        View card = page == null ? null : row(page.findViewById(R.id.meet_recyclerView), 0);
        return card == null || card.findViewById(R.id.title_meet) == null ? null : card;
    }

    /** The row view at the adapter position, after a layout pass; null while the list has no such row. */
    static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // An exact 720 by 6000 pixel layout binds as many rows as fit in that height, so rows that
        // fall below 6000 pixels stay unbound and come back as null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 6000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Casts the found view to TextView, so id must name a TextView under parent.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** What the pull gesture calls: the SwipeRefreshLayout's own listener. */
    static void pull(View swipe) throws Exception {
        // Reads SwipeRefreshLayout's private mListener field, so this depends on that field name
        // in the support library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout) swipe).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Depth-first and pre-order: root is added before its children, so results follow tree order;
     * the same list is returned.
     */
    static <T extends View> List<T> all(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) into.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    private ConsiderationActivity openDeliberation() throws Exception {
        // Tapping the card's content area starts ConsiderationActivity.
        click(card(), R.id.content_ll);
        ConsiderationActivity page = (ConsiderationActivity) next(main);
        // The page is ready once the comment count reads "2", the two comments the checks below
        // expect at the start.
        waitFor(() -> text(page, R.id.number_comment_txt).equals("2"));
        return page;
    }

    @Test
    public void channelsAreTabsWithBadgeWhereThisUserHasNews() throws Exception {
        card();
        // Tabs come back in tree order, which is the order of the channels below.
        List<BadgePagerTitleView2> tabs = all(main.findViewById(R.id.magic_indicator), BadgePagerTitleView2.class, new ArrayList<>());
        assertEquals(2, tabs.size());
        assertEquals("常委会议", ((TextView) tabs.get(0).getInnerPagerTitleView()).getText().toString());
        assertEquals("主任会议", ((TextView) tabs.get(1).getInnerPagerTitleView()).getText().toString());
        // 1001 has unconfirmed notices for meetings of channel 1 only
        assertNotNull(tabs.get(0).getBadgeView());
        assertNull(tabs.get(1).getBadgeView());
    }

    @Test
    public void currentMeetingCardAndPullToRefresh() throws Exception {
        View card = card();
        assertEquals("第十二次常委会议", text(card, R.id.title_meet));
        assertEquals("（第一次全体会议）", text(card, R.id.num_title_meet));
        assertEquals("会议时间：2024-06-18 09:00", text(card, R.id.time_meet));
        assertEquals("会议地点：机关大楼三楼会议室", text(card, R.id.address_meet));
        assertEquals(View.VISIBLE, card.findViewById(R.id.notice_meet_state).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.notice_meet_history_state).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.send_notice).getVisibility());
        ImageView picture = card.findViewById(R.id.img_meet);
        // The meeting picture loads after the card is bound, so the test waits until it becomes a
        // BitmapDrawable.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);

        // the notice of meeting 101 gets confirmed elsewhere; a pull shows the card without its dot
        JSONObject notice = server.notices().getJSONObject(0);
        // Edits the server's data directly, so only a reload can make the card change.
        notice.getJSONArray("receivers").getJSONObject(0).put("state", 1);
        View swipe = meetPage(main, 1).findViewById(R.id.refresh);
        pull(swipe);
        // Relies on the screen ending its own refresh once the reload is done.
        waitFor(() -> !((SwipeRefreshLayout) swipe).isRefreshing());
        // Looked up again because the reload can bind a different row view.
        View refreshed = meetRow(main, 1);
        assertEquals(View.GONE, refreshed.findViewById(R.id.notice_meet_state).getVisibility());
        assertEquals(View.VISIBLE, refreshed.findViewById(R.id.notice_meet_history_state).getVisibility());
    }

    @Test
    public void deliberationShowsAgendaAndComments_refreshes_opensDocument() throws Exception {
        ConsiderationActivity page = openDeliberation();
        assertEquals("第十二次常委会议（第一次全体会议）", text(page, R.id.title_txt));
        RecyclerView list = page.findViewById(R.id.recycle_consideration);
        // Row 0 of the list is a header holding the agenda list; comments start at row 1.
        View header = row(list, 0);
        RecyclerView agenda = header.findViewById(R.id.head_recycle);
        assertEquals(3, agenda.getAdapter().getItemCount());
        View doc = row(agenda, 0);
        assertEquals("常委会工作报告（审议稿）", text(doc, R.id.tv_news_title));
        assertEquals("同意工作报告的安排。", text(row(list, 1), R.id.content_leave));
        assertEquals("建议增加基层调研的内容。", text(row(list, 2), R.id.content_leave));

        // somebody else comments; a pull brings it in
        RetrofitManager.getInstance().getService().saveMeetComment("k",
                "{\"user_id\":\"1002\",\"meet_id\":101,\"comment_content\":\"补充一点意见。\"}").blockingFirst();
        pull(page.findViewById(R.id.refresh_consideration));
        waitFor(() -> text(page, R.id.number_comment_txt).equals("3"));
        // After the reload the newest comment sits at row 1, just below the header.
        assertEquals("补充一点意见。", text(row(list, 1), R.id.content_leave));

        // open an agenda document: the article screen with its address
        doc = row(row(list, 0).findViewById(R.id.head_recycle), 0);
        doc.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.base() + "news/1001", opened.getStringExtra("url"));
    }

    @Test
    public void commentAppearsOnTopCountGoesUpServerHoldsIt() throws Exception {
        ConsiderationActivity page = openDeliberation();
        click(page.getWindow().getDecorView(), R.id.content_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("支持这项议程。");
        dialog.findViewById(R.id.tv_send).performClick();
        // The count rises from 2 to 3 once the send succeeds.
        waitFor(() -> text(page, R.id.number_comment_txt).equals("3"));
        View top = row(page.findViewById(R.id.recycle_consideration), 1);
        assertEquals("支持这项议程。", text(top, R.id.content_leave));
        assertEquals("张明", text(top, R.id.name_leave));
        // The server appends the comment after the two it already had, at index 2, while the
        // screen shows it on top.
        JSONObject stored = server.comments(101).get(2);
        assertEquals("支持这项议程。", stored.getString("comment_content"));
        assertEquals(USER_ID, stored.getString("user_id"));
    }

    @Test
    public void aCommentTheServerDoesNotGetIsReported() throws Exception {
        ConsiderationActivity page = openDeliberation();
        // With the server stopped, the comment request fails, the toast reports it and the count
        // stays at "2".
        server.stop();
        click(page.getWindow().getDecorView(), R.id.content_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("支持这项议程。");
        dialog.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", text(page, R.id.number_comment_txt));
        // Starts a new stub on the same port and stores it in server.
        server = StubServer.start(PORT);
    }

    @Test
    public void commentTypedInTheDialogFragmentReachesItsListener() throws Exception {
        // A one-element array so the lambda can write the sent text.
        String[] sent = new String[1];
        CommentDialog1 dialog = new CommentDialog1();
        dialog.setDismissListener(content -> sent[0] = content);
        MainActivity host = start(MainActivity.class);
        dialog.show(host.getSupportFragmentManager(), "comment");
        // Runs the pending show transaction so getView() is not null below.
        host.getSupportFragmentManager().executePendingTransactions();
        ((EditText) dialog.getView().findViewById(R.id.et_comment)).setText("支持这项议程。");
        dialog.getView().findViewById(R.id.tv_send).performClick();
        // The listener gets the typed text on the same call as the send click.
        assertEquals("支持这项议程。", sent[0]);
    }
}
