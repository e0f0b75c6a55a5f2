/*
 * Channel manager screen with two four-column grids: channels shown on the home page and the
 * remaining ones. Both lists arrive as serializable intent extras and are copied into lists this
 * activity owns, which back the two adapters. A tap moves a channel from one list to the other.
 * saveChannel() then refreshes both grids, writes both lists as JSON into shared preferences and
 * sets RESULT_OK for the caller.
 */
package com.pelsanex.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.view.info.ChannelAllInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理：点击我的频道移到更多频道（固定频道不动），点击更多频道加入我的频道
 */
public class ChannelActivity extends FragmentActivity {

    ImageView imgBack;
    TextView titleTxt;
    RecyclerView showRecycle;
    RecyclerView otherRecycle;

    /**
     * Owned copies, so moving items does not change the list objects returned from the intent.
     */
    private List<ChannelAllInfo> showChannel;
    private List<ChannelAllInfo> otherChannel;
    private ChannelAdapter showAdapter;
    private ChannelAdapter otherAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        ButterKnife.bind(this);
        titleTxt.setText("频道管理");
        showChannel = new ArrayList<>();
        otherChannel = new ArrayList<>();
        // Either extra may be absent; a null list leaves that grid empty.
        List<ChannelAllInfo> show = (List<ChannelAllInfo>) getIntent().getSerializableExtra("showChannel");
        List<ChannelAllInfo> other = (List<ChannelAllInfo>) getIntent().getSerializableExtra("otherChannel");
        if (show != null) showChannel.addAll(show);
        if (other != null) otherChannel.addAll(other);

        showRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        showAdapter = new ChannelAdapter(showChannel);
        showRecycle.setAdapter(showAdapter);
        showAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelAllInfo info = showChannel.get(position);
                // A channel whose ifFasten is 1 stays in place, and nothing is saved.
                if (info.getIfFasten() == 1) return;//固定频道
                showChannel.remove(position);
                // The removed channel is appended to the end of the other list.
                otherChannel.add(info);
                saveChannel();
            }
        });

        otherRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        otherAdapter = new ChannelAdapter(otherChannel);
        otherRecycle.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the tapped channel to the end of the shown list.
                showChannel.add(otherChannel.remove(position));
                saveChannel();
            }
        });
    }

    /**
     * 保存频道，InformationFragment 收到 RESULT_OK 后从 SP 读取
     */
    private void saveChannel() {
        // Both adapters already hold these same list objects; setNewData makes them redraw after
        // the in-place moves.
        showAdapter.setNewData(showChannel);
        otherAdapter.setNewData(otherChannel);
        SPUtils.getInstance().put("showChannel", JSON.toJSONString(showChannel));
        SPUtils.getInstance().put("otherChannel", JSON.toJSONString(otherChannel));
        // Set on every move, so leaving after any change reports RESULT_OK even if later moves
        // undid it.
        setResult(RESULT_OK);
    }

    /**
     * Back-button handler attached by the binding class; closes the screen with whatever result
     * has been set.
     */
    public void onViewClicked() {
        finish();
    }

    static class ChannelAdapter extends BaseQuickAdapter<ChannelAllInfo, BaseViewHolder> {
        ChannelAdapter(List<ChannelAllInfo> data) {
            super(R.layout.item_channel, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChannelAllInfo item) {
            helper.setText(R.id.channel_name_txt, item.getName());
        }
    }
}
