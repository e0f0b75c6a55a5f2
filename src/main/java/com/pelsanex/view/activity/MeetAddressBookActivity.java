/*
 * Lets the user pick message recipients from a meeting's user list and returns the picks to the
 * caller. The caller passes earlier picks as the "data" extra and a meeting id as "id"; the
 * presenter loads the users, and receiveMeetUserList flags the rows whose user_id matches an
 * earlier pick. Row taps toggle a row's select flag, select-all sets every flag, and confirm
 * gathers the flagged rows into a list returned as "data" with RESULT_OK.
 */
package com.pelsanex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.MeetAddressBookContract;
import com.pelsanex.presenter.MeetAddressBookPresenter;
import com.pelsanex.utils.RecycleViewDivider;
import com.pelsanex.view.adapter.MeetAddressBookAdapter;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MeetAddressBookInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetAddressBookActivity extends BaseMvpActivity<MeetAddressBookContract.View, MeetAddressBookPresenter> implements MeetAddressBookContract.View, BaseQuickAdapter.OnItemClickListener {


    ImageView imgBack;
    TextView titleTxt;
    RecyclerView recycleAddressBook;
    TextView selectConfirmTxt;
    ConstraintLayout headcl;
    RelativeLayout bottomSelect;
    RelativeLayout titleRl;

    private MeetAddressBookAdapter meetAddressBookAdapter;
    /**
     * Rows from the latest successful load; select-all iterates this list.
     */
    private List<MeetAddressBookInfo> meetAddressBookInfos;
    /**
     * Starts as the caller's earlier picks and is refilled with the chosen rows on confirm.
     */
    private List<MeetAddressBookInfo> selectMeetAddressBookInfos;

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Empties the list, shows the no-response empty view and hides the bottom bar, so there is
     * nothing to confirm after a failed load.
     */
    @Override
    public void receiveError() {
        meetAddressBookAdapter.setNewData(null);
        meetAddressBookAdapter.setEmptyView(mNoResponseView4);
        bottomSelect.setVisibility(View.GONE);
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        titleTxt.setText("选择接收者");
        selectMeetAddressBookInfos = new ArrayList<>();
        initMarginTopView(titleRl);
        // Replaces the empty list created above with the caller's earlier picks.
        selectMeetAddressBookInfos = (List<MeetAddressBookInfo>) getIntent().getSerializableExtra("data");
        initRecyclerView();
        // The meeting id defaults to 0 when the extra is absent.
        mPresenter.receiveMeetUserList(getIntent().getIntExtra("id", 0));
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(recycleAddressBook);
        recycleAddressBook.setLayoutManager(new LinearLayoutManager(getMContext()));
        recycleAddressBook.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.line_recycleview)));
        // The adapter is created before any data arrives; rows come later through setNewData in
        // receiveMeetUserList.
        meetAddressBookAdapter = new MeetAddressBookAdapter(meetAddressBookInfos);
        recycleAddressBook.setAdapter(meetAddressBookAdapter);
        meetAddressBookAdapter.setOnItemClickListener(this);
    }

    @Override
    public MeetAddressBookPresenter initPresenter() {
        return new MeetAddressBookPresenter();
    }

    @Override
    public void receiveMeetUserList(BaseListGenericResult<MeetAddressBookInfo> result) {
        // The confirm bar appears only after a successful load.
        bottomSelect.setVisibility(View.VISIBLE);
        meetAddressBookInfos = result.getData();
        meetAddressBookAdapter.setNewData(result.getData());
        // Each earlier pick is matched to rows by user_id. For example, earlier picks [A, C]
        // against rows [A, B, C] flag A and C. The flags are set after setNewData, so
        // notifyDataSetChanged is needed to redraw them.
        if (selectMeetAddressBookInfos.size() > 0) {
            for (int i = 0; i < selectMeetAddressBookInfos.size(); i++) {
                for (int i1 = 0; i1 < result.getData().size(); i1++) {
                    if (selectMeetAddressBookInfos.get(i).getUser_id().equals(result.getData().get(i1).getUser_id())) {
                        result.getData().get(i1).setSelect(1);
                    }
                }
            }
            meetAddressBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MeetAddressBookInfo meetAddressBookInfo = (MeetAddressBookInfo) adapter.getData().get(position);
        ImageView select_img = view.findViewById(R.id.select_img);
        if (meetAddressBookInfo.getSelect() == 1) {
            select_img.setImageResource(R.drawable.icon_default_shopcar);
            meetAddressBookInfo.setSelect(0);
        } else {
            select_img.setImageResource(R.drawable.icon_select_shopcar);
            meetAddressBookInfo.setSelect(1);
        }
        meetAddressBookAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meet_addressbook;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_confirm_txt:

                // Clears and refills the same list, so the result holds exactly the rows flagged
                // now, in adapter order; earlier picks that were untoggled drop out.
                selectMeetAddressBookInfos.clear();

                for (int i = 0; i < meetAddressBookAdapter.getData().size(); i++) {
                    if (meetAddressBookAdapter.getData().get(i).getSelect() == 1) {
                        selectMeetAddressBookInfos.add(meetAddressBookAdapter.getData().get(i));
                    }
                }
                Intent intent = new Intent();
                // The list is cast to Serializable to pass through the Intent extra under the same
                // "data" key the caller used.
                intent.putExtra("data", (Serializable) selectMeetAddressBookInfos);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.selectall_txt:
                // Flags every loaded row, then refreshes the list to show the new icons.
                for (MeetAddressBookInfo meetAddressBookInfo : meetAddressBookInfos) {
                    meetAddressBookInfo.setSelect(1);
                }
                meetAddressBookAdapter.notifyDataSetChanged();
                break;
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
            case R.id.img_back:
                finish();
                break;
        }
    }
}
