/*
 * Robolectric tests of the Information tab on a 360x800 dp screen, run against the stub server
 * that AppTestBase holds as `server`. Each test starts MainActivity, finds views by their text,
 * and then checks adapter counts, text colours or the Intents that the shadow activity records as
 * started. The helpers list, tapSlide and pull reach into the fragment tree, the banner's
 * ViewPager and the SwipeRefreshLayout so that scrolling, tapping a slide and pulling to refresh
 * happen much as a finger would. The assertions depend on what the server answers for channel 21:
 * ten items on the first page and two more on the next.
 */
package com.pelsanex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelsanex.constants.ApiConstants;
import com.pelsanex.customview.banner.NormalBanner;
import com.pelsanex.customview.x5.utils.X5WebView;
import com.pelsanex.view.activity.ChannelActivity;
import com.pelsanex.view.activity.ConsiderationActivity;
import com.pelsanex.view.activity.ImgPreviewActivity;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.NewsDetailsActivity;
import com.pelsanex.view.activity.PDFActivity;
import com.pelsanex.view.fragment.InformationFragment;
import com.pelsanex.view.fragment.news.NewsFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Information tab's news by channel, opening items and banners, managing channels. */
@Config(qualifiers = "w360dp-h800dp")
public class NewsTest extends AppTestBase {

    @Test
    public void channelListWithBannerRefreshesAndLoadsMoreUntilTheEnd() throws Exception {
        MainActivity main = start(MainActivity.class);
        shown(main, "要闻");
        shown(main, "通知公告");
        shown(main, "夏季安全生产大检查全面启动");
        // Picks the list of the NewsFragment whose channel_id argument is 21.
        RecyclerView list = list(main, 21);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Adapter position 0 is the banner header, so the news rows start at position 1.
        View header = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(find(header.findViewById(R.id.banner), "全市重点项目建设推进会召开"));
        // One header plus the ten items of the first page.
        assertEquals(1 + 10, adapter.getItemCount());

        // Scrolling to the last row asks for the next page. Each check of the wait runs 20 ms
        // first, until the two extra rows arrive (1 + 12).
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> { runFor(20); return adapter.getItemCount() == 1 + 12; });
        // Reaching the end again must not add rows. The 500 ms run below gives a stray load time
        // to land before the count is checked.
        list.scrollToPosition(adapter.getItemCount() - 1);
        shown(main, "夏粮收购工作有序开展");
        runFor(500);
        assertEquals(1 + 12, adapter.getItemCount());

        // The pull only starts the refresh when the list is at its top, because SwipeRefreshLayout
        // passes the drag to a child that can still scroll up.
        list.scrollToPosition(0);
        runFor(100);
        // the spinner's animation runs on drawn frames (a frame: drawing time = now); its end starts the refresh
        ShadowView.setUseRealViewAnimations(true);
        // The switch is static, so the finally block turns it off even when the wait fails.
        // Otherwise later tests would run with real animations.
        try {
            pull((SwipeRefreshLayout) list.getParent());
            View root = main.getWindow().getDecorView();
            // An off-screen canvas the size of the decor view, so that draw() can run without a
            // real surface.
            Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            waitFor(() -> {
                runFor(20);
                // mDrawingTime is a hidden field of the view's AttachInfo, so it is reached by
                // reflection and reset to now before every frame.
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                root.draw(canvas);
                // A finished refresh replaces both pages with the first page alone, so the count
                // falls back from 13 to 11.
                return adapter.getItemCount() == 1 + 10;
            });
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    @Test
    public void itemAndBannersOpenByTypeAndTheItemTurnsGrey() throws Exception {
        MainActivity main = start(MainActivity.class);
        TextView title = (TextView) shown(main, "夏季安全生产大检查全面启动");
        // An unread row's title is drawn in txt_color3.
        assertEquals(main.getResources().getColor(R.color.txt_color3), title.getCurrentTextColor());
        tap(title);
        // getNextStartedActivity takes the intent that the tap recorded. It returns null when
        // nothing was started.
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The detail URL is the server base plus news/ and the item's id, and the id also travels
        // as an int extra.
        assertEquals(server.base() + "news/2002", article.getStringExtra("url"));
        assertEquals(2002, article.getIntExtra("id", 0));
        // After the tap the row is drawn again in txt_color9, the read colour.
        runFor(100);
        title = (TextView) shown(main, "夏季安全生产大检查全面启动");
        assertEquals(main.getResources().getColor(R.color.txt_color9), title.getCurrentTextColor());

        // The banner sits in the header row at adapter position 0.
        NormalBanner banner = list(main, 21).getLayoutManager().findViewByPosition(0).findViewById(R.id.banner);
        // The four slides each open a different screen: slide 0 an article, slide 1 a meeting with
        // id and title, slide 2 an image preview and slide 3 a PDF.
        Intent slide = tapSlide(main, banner, 0);
        assertEquals(NewsDetailsActivity.class.getName(), slide.getComponent().getClassName());
        assertEquals(server.base() + "news/2001", slide.getStringExtra("url"));
        slide = tapSlide(main, banner, 1);
        assertEquals(ConsiderationActivity.class.getName(), slide.getComponent().getClassName());
        assertEquals(101, slide.getIntExtra("id", 0));
        assertEquals("第十二次常委会议", slide.getStringExtra("title"));
        slide = tapSlide(main, banner, 2);
        // The preview is started with the slide's intent to check what it shows. Its "1/1" matches
        // the one-entry list the tap stored in ApiConstants.
        Activity image = start(ImgPreviewActivity.class, slide);
        assertEquals("城市新貌", text(image, R.id.title_txt));
        assertEquals("1/1", text(image, R.id.index_txt));
        assertEquals(Collections.singletonList(server.base() + "img/banner/3-big.png"), ApiConstants.getImgPath());
        slide = tapSlide(main, banner, 3);
        Activity pdf = start(PDFActivity.class, slide);
        assertEquals("年度工作要点", text(pdf, R.id.title_txt));
        // The PDF screen loads the file's URL into its X5WebView.
        assertEquals(server.base() + "files/plan.pdf",
                ((X5WebView) pdf.findViewById(R.id.web_view)).getUrl());
    }

    @Test
    public void channelManagerKeepsFixedChannelsAndTheTabsFollow() throws Exception {
        MainActivity main = start(MainActivity.class);
        shown(main, "要闻");
        // Before any editing, this channel is not among the tabs.
        assertNull(find(main.getWindow().getDecorView(), "工作动态"));
        // The request intent is kept so that its result can be handed back to MainActivity later.
        click(fragment(main, InformationFragment.class).getView(), R.id.channel_img);
        Intent request = shadowOf(main).getNextStartedActivity();
        Activity channels = start(ChannelActivity.class, request);
        View shownList = channels.findViewById(R.id.show_recycle);
        // Tapping a channel already in the shown list keeps it there. Tapping one from the other
        // list moves it into the shown list, as the three finds below check.
        tap(shown(channels, "要闻"));
        tap(shown(channels, "工作动态"));
        runFor(100);
        assertNotNull(find(shownList, "要闻"));
        assertNotNull(find(shownList, "工作动态"));
        assertNull(find(channels.findViewById(R.id.other_recycle), "工作动态"));
        // The back button ends ChannelActivity with RESULT_OK.
        click(channels.getWindow().getDecorView(), R.id.img_back);
        assertEquals(Activity.RESULT_OK, shadowOf(channels).getResultCode());

        // Robolectric does not pass results between activities on its own, so the result is
        // delivered to main by hand. Main then adds the new tab.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        tap(shown(main, "工作动态"));
        // A headline from the new channel's list.
        shown(main, "常委会开展执法检查");
        // the choice is kept for the next start
        shown(start(MainActivity.class), "工作动态");
    }

    private RecyclerView list(MainActivity main, int channel) {
        // Searches the child fragments of InformationFragment, one NewsFragment per channel tab,
        // and returns the list of the first one with a matching channel_id.
        for (Fragment f : fragment(main, InformationFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof NewsFragment && f.getArguments().getInt("channel_id") == channel) {
                return f.getView().findViewById(R.id.wealth_news_recyclerView);
            }
        }
        // Fails with the channel number when no tab has that channel.
        throw new AssertionError("no list of channel " + channel);
    }

    /** Brings a slide to the front (as the banner's own swiping does) and taps it; returns the screen it opened. */
    private Intent tapSlide(MainActivity main, NormalBanner banner, int slide) {
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Integer division keeps the pager in its current round of four slides; for example,
        // current item 9 and slide 2 give 9 / 4 * 4 + 2 = 10. The jump has no smooth scroll, so no
        // animation is left running.
        pager.setCurrentItem(pager.getCurrentItem() / 4 * 4 + slide, false);
        // Measuring and laying out the pager at its own size places the pages for the new item, so
        // their left edges can be compared with scrollX.
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        // The page whose left edge equals the pager's scroll offset is the one on screen, and only
        // that page is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        // The message names the slide, so a failure shows which slide opened nothing.
        assertNotNull("slide " + slide + " opened nothing", next);
        return next;
    }

    /** A finger drags the list down by half the screen and lets go. */
    private void pull(SwipeRefreshLayout layout) throws Exception {
        // All events share the same down time t, and each event time is t plus the finger's y in
        // ms.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The finger goes down 10 px from the top, in the middle of the width.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty moves in 30 px steps, from 30 to 600 px.
        for (int y = 30; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts at 600 px, 700 ms after going down.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
    }
}
