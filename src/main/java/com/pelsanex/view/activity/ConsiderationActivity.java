/*
 * Shows a meeting's deliberation screen: a header list of linked news items above a list of
 * comments loaded from ConsiderationPresenter, with an optional bottom bar for writing a comment.
 * The Intent supplies the meeting id, a "type" flag that hides the comment bar when it is 0, and
 * the title. On page 0, receiveMeetDeliberation builds the header and fills commentListBeans.
 * After a save, saveMeetCommentSuccess inserts the new comment locally instead of reloading the
 * list. receiveError shows the empty view only when nothing has been loaded. Clicks wired by
 * ConsiderationActivity_ViewBinding reach onViewClicked, which opens CommentDialog; the text left
 * when the dialog is dismissed is sent as a new comment.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.ConsiderationContract;
import com.pelsanex.dialog.CommentDialog;
import com.pelsanex.presenter.ConsiderationPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.DateUtils;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.utils.NewsJumpUtil;
import com.pelsanex.utils.RecycleViewDivider;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.adapter.ConsiderationAdapter;
import com.pelsanex.view.adapter.HeadConsiderationAdapter;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ConsiderationInfo;
import com.pelsanex.view.info.UserManager;
import com.pelsanex.view.info.WealthInfo;

import java.util.ArrayList;
import java.util.List;

public class ConsiderationActivity extends BaseMvpActivity<ConsiderationContract.View, ConsiderationPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, ConsiderationContract.View {


    TextView titleTxt;
    RelativeLayout titleRl;
    RecyclerView recycleConsideration;
    SwipeRefreshLayout refreshConsideration;
    TextView sendComment;
    TextView numberCommentTxt;
    ImageView imgCommentImg;
    RelativeLayout commentRl;
    ConstraintLayout commentBottom;
    ConstraintLayout headcl;

    private int page_index = 0;
    private CommentDialog commentDialog;
    /**
     * Draft comment text kept between dialog openings. It is passed back into CommentDialog, and
     * it is reset to an empty string after a successful save.
     */
    private String inputEdit;
    private ConsiderationAdapter considerationAdapter;
    private int meet_id;
    /**
     * A value of 0 hides the comment bar and the header's two divider lines and its leave_txt
     * label; any other value shows them.
     */
    private int showComment;
    /**
     * saveMeetCommentSuccess inserts into this list and then only calls notifyDataSetChanged, so
     * it relies on the adapter showing this same list.
     */
    private List<ConsiderationInfo.CommentListBean> commentListBeans;
    private List<ConsiderationInfo.DataListBean> dataListBeans;
    private String title;
    private HeadConsiderationAdapter headConsiderationAdapter;
    /**
     * The count shown in numberCommentTxt. It is set from the server on page 0 and incremented for
     * each comment added locally.
     */
    private int commentNum = 0;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consideration;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        initMarginTopView(titleRl);
        commentListBeans = new ArrayList<>();
        dataListBeans = new ArrayList<>();

        Intent intent = getIntent();
        meet_id = intent.getIntExtra("id", 0);
        showComment = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("title");

        // A type of 0 removes the comment bar from the layout, which makes the screen read-only.
        if (showComment == 0) {
            commentBottom.setVisibility(View.GONE);
        }
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleTxt.setText(title);

        initRecyclerView();

        mPresenter.getMeetDeliberation(meet_id, page_index);
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(recycleConsideration);

        linearLayoutManager = new LinearLayoutManager(this);
        recycleConsideration.setLayoutManager(linearLayoutManager);
        recycleConsideration.addItemDecoration(new RecycleViewDivider(
                getMContext(), LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.line_recycleview)));

        considerationAdapter = new ConsiderationAdapter();
        recycleConsideration.setAdapter(considerationAdapter);
        considerationAdapter.setOnItemClickListener(this);

        refreshConsideration.setOnRefreshListener(this);
    }

    /**
     * Builds a new header view each time it is called and sets it on considerationAdapter.
     * receiveMeetDeliberation calls it on each page-0 load that returns news items.
     */
    private void initRecyclerViewHeadView(List<ConsiderationInfo.DataListBean> dataListBeans) {

        // Inflated with a null parent, so the layout params on the root of head_consideration are
        // not applied at this point.
        View headView = LayoutInflater.from(getMContext()).inflate(R.layout.head_consideration, null);
        RecyclerView headRecycle = headView.findViewById(R.id.head_recycle);
        if (showComment == 0) {
            headView.findViewById(R.id.line_m).setVisibility(View.GONE);
            headView.findViewById(R.id.line_left).setVisibility(View.GONE);
            headView.findViewById(R.id.leave_txt).setVisibility(View.GONE);
        }
        headRecycle.setLayoutManager(new LinearLayoutManager(getMContext()));
        headRecycle.addItemDecoration(new RecycleViewDivider(
                getMContext(), LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.line_recycleview)));

        headConsiderationAdapter = new HeadConsiderationAdapter(dataListBeans);
        headRecycle.setAdapter(headConsiderationAdapter);

        //新闻已读效果
        if (!CommonUtils.getReadInfo(1).equals("")) {
            for (int i = 0; i < headConsiderationAdapter.getData().size(); i++) {
                if (CommonUtils.isReadState("" + headConsiderationAdapter.getData().get(i).getNewsId(), 1)) {
                    headConsiderationAdapter.getData().get(i).setIsread(1);
                }
            }
            headConsiderationAdapter.notifyDataSetChanged();
        }

        headConsiderationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Turns the tapped item into a WealthInfo entry with newsType 2 and actionType 1
                // so that NewsJumpUtil can open it. It then records the id as read, so the item is
                // marked in this list now and again on later header builds.
                ConsiderationInfo.DataListBean dataListBean = (ConsiderationInfo.DataListBean) adapter.getData().get(position);
                LogUtils.d("ConsiderationActivity" + dataListBean.getNewsId());
                WealthInfo.DataListBean messages = new WealthInfo.DataListBean();
                messages.setNewsType(2);
                messages.setActionType(1);
                messages.setNewsId(dataListBean.getNewsId());
                messages.setNewsUrl(dataListBean.getNewsUrl());
                NewsJumpUtil.newsJump(messages, getMContext());

                CommonUtils.putReadInfo("" + dataListBean.getNewsId(), 1);

                dataListBean.setIsread(1);
                headConsiderationAdapter.notifyDataSetChanged();
            }
        });

        considerationAdapter.setHeaderView(headView);
    }

    @Override
    public void onRefresh() {
        page_index = 0;
        mPresenter.getMeetDeliberation(meet_id, page_index);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public ConsiderationPresenter initPresenter() {
        return new ConsiderationPresenter();
    }

    @Override
    public void showToast(String showStr) {
        ToastUtils.showShort(this, showStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void receiveMeetDeliberation(BaseGenericResult<ConsiderationInfo> response) {

        // Page 0 replaces the header data and the comments. Later pages either append their
        // comments or end load-more when a page comes back empty.
        if (page_index == 0) {


            // The header is rebuilt only when news items arrive. If none arrive, dataListBeans
            // keeps its earlier contents and any existing header stays in place.
            if (response.getData().getDataList() != null && response.getData().getDataList().size() > 0) {
                dataListBeans = response.getData().getDataList();
                LogUtils.d("dataListBeans" + dataListBeans.size());
                initRecyclerViewHeadView(dataListBeans);
            }
            if (response.getData().getCommentList() != null && response.getData().getCommentList().size() > 0) {
                commentListBeans = response.getData().getCommentList();
            } else {
                // Cleared in place instead of being replaced, so an empty response still leaves a
                // list that saveMeetCommentSuccess can insert into.
                commentListBeans.clear();
            }
            commentNum = response.getData().getCommentNum();
            numberCommentTxt.setText("" + (commentNum));
            refreshConsideration.setRefreshing(false);
            considerationAdapter.setNewData(commentListBeans);
        } else {
            // On later pages, getCommentList() must be non-null.
            if (response.getData().getCommentList().size() > 0) {
                refreshConsideration.setEnabled(true);
                considerationAdapter.addData(response.getData().getCommentList());
                considerationAdapter.loadMoreComplete();
            } else {
                refreshConsideration.setEnabled(true);
                considerationAdapter.loadMoreEnd(true);
            }
        }

    }

    @Override
    public void saveMeetCommentSuccess() {


        // Builds the saved comment from inputEdit, the current user's name and avatar, and the
        // current time. It puts the comment first in commentListBeans and increments commentNum.
        // Scrolling to position 1 shows the comment in the first row after the header, which sits
        // at position 0 when a header is set.
        ConsiderationInfo.CommentListBean commentListBean = new ConsiderationInfo.CommentListBean();
        commentListBean.setComment_content(inputEdit);
        commentListBean.setUser_name(UserManager.getUserInfo().getUser_name());
        commentListBean.setHead_img(UserManager.getUserInfo().getHead_img());
        commentListBean.setCreate_time(DateUtils.getStringDate());
        commentListBeans.add(0, commentListBean);
        commentNum++;
        numberCommentTxt.setText("" + (commentNum));
        considerationAdapter.notifyDataSetChanged();
        // inputEdit is reset only after its text has been copied into the new comment.
        inputEdit = "";
        linearLayoutManager.scrollToPosition(1);
    }

    @Override
    public void receiveError() {

        if (page_index == 0 && recycleConsideration != null) {
            refreshConsideration.setRefreshing(false);

            // The list is swapped for the empty view and the comment bar is hidden only when
            // neither news items nor comments were ever loaded. Otherwise the data already on
            // screen is left as it is.
            if (dataListBeans.size() == 0 && commentListBeans.size() == 0) {

                commentBottom.setVisibility(View.GONE);
                considerationAdapter.setNewData(null);
                considerationAdapter.setEmptyView(mNoResponseView4);

            }
        } else {
            // Pull-to-refresh is enabled again and load-more ends, the same as for an empty later
            // page.
            refreshConsideration.setEnabled(true);
            considerationAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showLoading(String showStr) {
        baseShowLoading(showStr);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.comment_rl:
                // Scrolls to adapter position commentListBeans.size(). With a header at position
                // 0, that is the last comment: with 5 comments in rows 1 to 5, position 5 is the
                // last one.
                linearLayoutManager.scrollToPosition(commentListBeans.size());
                break;
            case R.id.content_edit:
                // The dialog is created with the current draft, so text typed before an earlier
                // dismissal appears again.
                commentDialog = new CommentDialog(ConsiderationActivity.this, inputEdit);
                commentDialog.show();
                commentDialog.setDismissListener(new CommentDialog.onDismissListener() {

                    @Override
                    public void OnDismissListener(String s) {
                        // Each dismissal stores the dialog's text as the draft. Only non-empty
                        // text is sent, and inputEdit stays set until saveMeetCommentSuccess
                        // clears it.
                        inputEdit = s;
                        if (!inputEdit.equals("")) {
                            mPresenter.saveMeetComment(meet_id, inputEdit);
                        }
                    }
                });

                break;

            case R.id.img_back:
                finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        LogUtils.d("commentDialog===" + keyCode + "=====" + event.getKeyCode());
        // KEYCODE_SOFT_RIGHT is consumed whenever a dialog has been created, and the dialog is
        // closed if it is showing. Every other key goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_SOFT_RIGHT && commentDialog != null) { //弹出后,再按--->隐藏
            LogUtils.d("commentDialog===" + commentDialog.isShowing());
            if (commentDialog.isShowing()) {
                commentDialog.dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
