/*
 * Robolectric tests of the Plan and More tabs on a 360x800 dp screen, against the stub server.
 * Each test switches tab by clicking the bottom tab view, then checks the text shown and the
 * intents started by taps. The second test also hands MoreFragment a MoreInfo parsed from JSON.
 * This replaces the server's banner, so a slide with an empty action type can be tapped.
 */
package com.pelsanex;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.NewsDetailsActivity;
import com.pelsanex.view.activity.SystemMsgActivity;
import com.pelsanex.view.fragment.MoreFragment;
import com.pelsanex.view.info.MoreInfo;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Plan tab's channels and sub-channels, the More portal. */
@Config(qualifiers = "w360dp-h800dp")
public class PlanMoreTest extends AppTestBase {

    @Test
    public void planChannelsAndSubChannelsEachShowTheirList() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The Plan tab shows its channel row, the sub-channels of the first channel and the first
        // sub-channel's list.
        click(main.getWindow().getDecorView(), R.id.plan_tabview);
        shown(main, "总体规划");
        shown(main, "城市规划");
        shown(main, "国土空间总体规划（2021-2035）");
        shown(main, "中心城区控制性详细规划");
        // Tapping another sub-channel replaces the list with that sub-channel's items.
        tap(shown(main, "产业规划"));
        shown(main, "现代产业体系发展规划");

        // The sub-channels follow the selected channel, and an article opened from the Plan list
        // carries the string type "3".
        tap(shown(main, "专项规划"));
        tap(shown(main, "生态环境保护专项规划"));
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(server.base() + "news/3102", article.getStringExtra("url"));
        assertEquals("3", article.getStringExtra("type"));
        // a channel without sub-channels has the banner of its list
        shown(main, "综合交通专项规划");
    }

    @Test
    public void morePortalShowsBannerMiddlePictureAndGridAndOpensEntries() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.more_tabview);
        shown(main, "代表风采");
        View more = fragment(main, MoreFragment.class).getView();
        // The grid holds one header plus four entries.
        assertEquals(1 + 4, ((RecyclerView) more.findViewById(R.id.more_recycleview)).getAdapter().getItemCount());
        assertEquals("系统消息", ((TextView) more.findViewById(R.id.middle_txt)).getText().toString());
        View banner = more.findViewById(R.id.more_banner);
        // The More banner shows this slide's title.
        assertNotNull(find(banner, "办事指南"));

        // A portal entry opens the article with its id and the string type "4".
        tap(shown(main, "代表风采"));
        Intent entry = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(server.base() + "news/403", entry.getStringExtra("url"));
        assertEquals(403, entry.getIntExtra("id", 0));
        assertEquals("4", entry.getStringExtra("type"));
        runFor(100);

        // an entry with an outside link opens it as a plain page (nothing to collect)
        tap(shown(main, "政务服务"));
        // This entry opens its page without a type extra.
        entry = shadowOf(main).getNextStartedActivity();
        assertEquals(server.base() + "news/402", entry.getStringExtra("url"));
        assertFalse(entry.hasExtra("type"));

        // The header's image button opens the system messages.
        click(more, R.id.head_more_img);
        assertEquals(SystemMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        // Clicking the pager's first child opens that slide's article with the slide name as its
        // title.
        entry = shadowOf(main).getNextStartedActivity();
        assertEquals(server.base() + "news/401", entry.getStringExtra("url"));
        assertEquals("办事指南", entry.getStringExtra("title"));

        // a banner slide the server gives no action type opens nothing
        fragment(main, MoreFragment.class).getMoreData(JSON.parseObject("{\"banner\":[{\"carouselName\":\"专题活动\",\"carouselImg\":\""
                + server.base() + "img/banner/9.png\",\"actionType\":\"\"}]}", MoreInfo.class));
        // The new banner data has replaced the server's slides.
        shown(main, "专题活动");
        ((ViewPager) ((ViewGroup) more.findViewById(R.id.more_banner)).getChildAt(0)).getChildAt(0).performClick();
        // Null means the click started no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
