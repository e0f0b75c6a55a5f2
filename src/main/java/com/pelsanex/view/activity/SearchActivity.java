/*
 * Search screen that sends the keyword entered in a SearchCleanEdit to the presenter for one
 * channel type, taken from the intent's "type" extra with a default of 2. Pressing the keyboard's
 * search action records the keyword in a history list, stored as JSON under "share_recode" in
 * SPUtils, and asks for page 0. Results come back through getSearchData: page 0 replaces the list,
 * and each load-more request raises page_index and appends. The history panel and the result list
 * are shown or hidden in turn as text is cleared, history changes or a search runs. Tapping a
 * result sets its type fields by channel and hands it to NewsJumpUtil.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.SearchContract;
import com.pelsanex.customview.SearchCleanEdit;
import com.pelsanex.presenter.SearchPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.utils.NewsJumpUtil;
import com.pelsanex.utils.RecycleViewDivider;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.adapter.SearchHistoryAdapter;
import com.pelsanex.view.adapter.WealthNewsAdapter;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.WealthInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * description：搜索界面
 */

public class SearchActivity extends BaseMvpActivity<SearchContract.View, SearchPresenter>
        implements SearchContract.View, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    SearchCleanEdit tvSearchHint;
    TextView searchCancel;
    ConstraintLayout headCl;
    RecyclerView searchRecycleview;
    RecyclerView recordRecyclerView;
    TextView tvClear;
    LinearLayout searchHistoryLl;

    /**
     * Raw JSON read from SPUtils; recordList is what the screen actually edits.
     */
    private String search_record;
    private List<String> recordList;
    /**
     * 0 means the first page; getSearchData and receiveError both branch on it.
     */
    private int page_index = 0;
    /**
     * Holds the last searched term, reused by load-more requests and passed to the adapter for
     * each response.
     */
    private String keyword = "";
    private WealthNewsAdapter wealthNewsAdapter;
    private List<WealthInfo.DataListBean> newsList;
    private SearchHistoryAdapter searchHistoryAdapter;

    private int channel_type;


    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(headCl);
        initRecyclerView();
        initKeyRecord();
        // Read only inside later event handlers, so setting it after the listeners are attached
        // still takes effect.
        channel_type = getIntent().getIntExtra("type", 2);
    }

    @Override
    public void initMarginTopView(View MarginView) {
        // The cast requires the view's parent to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) MarginView.getLayoutParams();
        // Top margin equals the status bar height plus 14dp converted to pixels.
        mParams.topMargin = CommonUtils.getStatusBarHeight(this) + CommonUtils.dip2px(this, 14.0f);
        MarginView.setLayoutParams(mParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isFullScreen(){return true;}

    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * description：初始化搜索结果recycleview
     */
    private void initRecyclerView() {
        initRecycleEmptyLayout(searchRecycleview);
        newsList = new ArrayList<>();
        searchRecycleview.setLayoutManager(new LinearLayoutManager(getMContext()));
        searchRecycleview.addItemDecoration(new RecycleViewDivider(getMContext(),
                LinearLayoutManager.VERTICAL));
        wealthNewsAdapter = new WealthNewsAdapter(newsList);
        searchRecycleview.setAdapter(wealthNewsAdapter);
        wealthNewsAdapter.setOnItemClickListener(this);
        // Each scroll to the end calls onLoadMoreRequested on this activity.
        wealthNewsAdapter.setOnLoadMoreListener(this, searchRecycleview);
    }

    /**
     * description：历史数据
     */
    private void initKeyRecord() {
        recordList = new ArrayList<>();
        // 查询本地记录
        search_record = SPUtils.getInstance().getString("share_recode");

        if (!TextUtils.isEmpty(search_record)) {
            // Gson needs the TypeToken to rebuild a generic ArrayList<String>; a stored value that
            // is not a JSON string array makes it throw.
            List<String> historyLists = new Gson().fromJson(search_record,
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
            recordList.addAll(historyLists);
        }

        // With no history there is nothing to list, so the result area is shown instead.
        if (recordList.size() == 0) {
            searchHistoryLl.setVisibility(View.GONE);
            searchRecycleview.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager linearLayoutManagerRecord = new LinearLayoutManager(this);
        recordRecyclerView.setLayoutManager(linearLayoutManagerRecord);
        recordRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL));
        searchHistoryAdapter = new SearchHistoryAdapter(recordList);
        recordRecyclerView.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setNewData(recordList);
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //删除这条历史记录
                    case R.id.iv_deleteHistory:
                        // The whole list is saved again right away, so the stored JSON always
                        // matches what is on screen.
                        recordList.remove(position);
                        SPUtils.getInstance().put("share_recode", new Gson().toJson(recordList));

                        if (recordList.size() == 0) {
                            searchHistoryLl.setVisibility(View.GONE);
                            searchRecycleview.setVisibility(View.VISIBLE);
                        }

                        searchHistoryAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_history:
                        // Reruns a past search from page 0 without going through
                        // handlerRecordKeyword, so the history order is left unchanged.
                        keyword = (String) adapter.getData().get(position);
                        page_index = 0;
                        // setText triggers afterTextChanged, but the text is not empty, so that
                        // watcher changes nothing here.
                        tvSearchHint.getEditText().setText(keyword);
                        // Places the cursor after the inserted keyword.
                        tvSearchHint.getEditText().setSelection(keyword.length());
                        searchHistoryLl.setVisibility(View.GONE);
                        searchRecycleview.setVisibility(View.VISIBLE);
                        mPresenter.searchInfo(keyword, channel_type, page_index);
                        break;
                }
            }
        });

        //监听editext的变化
        tvSearchHint.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                //搜索框的字数为空
                if (TextUtils.isEmpty(s.toString())) {
                    if (recordList.size() == 0) {
                        searchHistoryLl.setVisibility(View.GONE);
                        searchRecycleview.setVisibility(View.VISIBLE);
                    } else {
                        searchHistoryLl.setVisibility(View.VISIBLE);
                        searchRecycleview.setVisibility(View.GONE);
                    }
                    wealthNewsAdapter.setNewData(null);
               }
            }
        });

        //软件盘回车事件监听
        tvSearchHint.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page_index = 0;
                    // Sets keyword from the box before the request below; blank input still leaves
                    // keyword as "" and the search runs with it.
                    handlerRecordKeyword();
                    searchHistoryLl.setVisibility(View.GONE);
                    searchRecycleview.setVisibility(View.VISIBLE);
                    mPresenter.searchInfo(keyword, channel_type, page_index);
                    return true;
                }
                return false;
            }
        });
        //清除搜索记录
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordList.clear();
                searchHistoryAdapter.notifyDataSetChanged();
                searchHistoryLl.setVisibility(View.GONE);
                searchRecycleview.setVisibility(View.VISIBLE);
                // Saves an empty JSON array in place of the old history.
                SPUtils.getInstance().put("share_recode", new Gson().toJson(recordList));
            }
        });
    }

    //新闻item的点击
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WealthInfo.DataListBean dataListBean = (WealthInfo.DataListBean) adapter.getData().get(position);
        if (dataListBean != null) {
            // Channel 1 gets news type 3 with comments hidden, channels 2 to 4 get type 2, and any
            // other channel keeps the item's own type.
            if (channel_type == 1) {
                dataListBean.setNewsType(3);
                dataListBean.setIsshowComment(0);
                dataListBean.setNewsId(dataListBean.getNewsId());
                dataListBean.setNewsTitle(dataListBean.getNewsTitle());
            } else if (channel_type == 2 || channel_type == 3 || channel_type == 4) {
                dataListBean.setNewsType(2);
            }
            dataListBean.setActionType(channel_type);
            NewsJumpUtil.newsJump(dataListBean, getMContext());
            // Marked read after the jump, and the adapter is redrawn so the row can show its read
            // state.
            dataListBean.setIsread(1);
            wealthNewsAdapter.notifyDataSetChanged();
        } else {
            LogUtils.d("参数有误");
        }
    }

    /**
     * description：加载更多的接口
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and a failed or empty page then ends load-more.
        page_index++;
        mPresenter.searchInfo(keyword, channel_type, page_index);
    }

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void getSearchData(BaseGenericResult<WealthInfo> wealthInfoBaseGenericResult) {
        // Only state 1 counts as success here; anything else is handled like a failed request.
        if (wealthInfoBaseGenericResult.getState() == 1) {
            searchRecycleview.setVisibility(View.VISIBLE);
            newsList = wealthInfoBaseGenericResult.getData().getDataList();
            // Page 0 replaces the list; on later pages an empty list stops further load-more, and
            // a non-empty one is appended.
            if (page_index == 0) {
                wealthNewsAdapter.setNewData(newsList);
            } else if (newsList.isEmpty()) {
                wealthNewsAdapter.loadMoreEnd(true);
            } else {
                wealthNewsAdapter.addData(newsList);
                wealthNewsAdapter.loadMoreComplete();
            }
            wealthNewsAdapter.setmKeyWord(keyword);
        } else {
            receiveError();
        }
    }

    @Override
    public void receiveError() {
        // A failed first page clears the list and shows the base class's empty view, while a
        // failed later page only stops load-more.
        if (page_index == 0) {
            wealthNewsAdapter.setNewData(null);
            wealthNewsAdapter.setEmptyView(mNoResponseView4);
        } else {
            wealthNewsAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showLoading(String info) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * description：退出界面
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * description：搜索历史纪录保存
     */
    private void handlerRecordKeyword() {

        // keyword is set before the emptiness check, so a blank box still overwrites it.
        keyword = tvSearchHint.getEditText().getText().toString().trim();

        if (CommonUtils.isEmpty(keyword)) {
            return;
        }

        // 查询本地记录
        search_record = SPUtils.getInstance().getString("share_recode");

        // An existing keyword is neither added again nor moved to the front.
        if (!recordList.contains(keyword)) {

            // Caps history at 7 entries: at size 7 the last entry is dropped before the new one is
            // added at the front, giving 7 again, while size 6 simply grows to 7.
            if (recordList.size() > 6) {
                recordList.remove(recordList.size() - 1);
            }
            recordList.add(0, keyword);
        }
        searchHistoryAdapter.notifyDataSetChanged();
        // The list is saved as JSON under the same key initKeyRecord reads.
        SPUtils.getInstance().put("share_recode", new Gson().toJson(recordList));
    }
}
