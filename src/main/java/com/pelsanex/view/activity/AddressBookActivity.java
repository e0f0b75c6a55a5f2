/*
 * Shows the contact list, with a header block of collected contacts, and lets the user toggle
 * whether a contact is collected. initViewsAndEvents builds the main RecyclerView with
 * AddressBookAdapter, then, inside its header view, a second RecyclerView with
 * CollectAddressBookAdapter, and then asks the presenter for data. receiveAddressBook fills both
 * adapters from one AddressBookInfo. Tapping a row's collect button calls the presenter, and on
 * success the whole list is requested again. An error hides the header, clears the list and shows
 * an empty view.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.AddressBookContract;
import com.pelsanex.presenter.AddressBookPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.RecycleViewDivider;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.adapter.AddressBookAdapter;
import com.pelsanex.view.adapter.CollectAddressBookAdapter;
import com.pelsanex.view.info.AddressBookInfo;
import com.pelsanex.view.info.BaseGenericResult;

/**
 * @name 通讯录
 */
public class AddressBookActivity extends BaseMvpActivity<AddressBookContract.View, AddressBookPresenter>
        implements AddressBookContract.View, BaseQuickAdapter.OnItemChildClickListener {

    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;
    RecyclerView recycleAddressBook;

    private AddressBookAdapter addressBookAdapter;
    private CollectAddressBookAdapter collectAddressBookAdapter;
    /**
     * Wraps the collected list in the header. It is hidden when that list is empty and on error.
     */
    private View collectLl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public AddressBookPresenter initPresenter() {
        return new AddressBookPresenter();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        titleTxt.setText("通讯录");
        initRecyclerView();
        // The request goes out only after both adapters exist, since receiveAddressBook writes to
        // both.
        mPresenter.getAddressBook();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(recycleAddressBook);
        recycleAddressBook.setLayoutManager(new LinearLayoutManager(getMContext()));
        recycleAddressBook.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayoutManager.VERTICAL));
        addressBookAdapter = new AddressBookAdapter();
        recycleAddressBook.setAdapter(addressBookAdapter);
        addressBookAdapter.setOnItemChildClickListener(this);

        // 头部：常用联系人（AddressBookAdapter 的字母分组按有一个头部计算位置）
        View headView = LayoutInflater.from(getMContext()).inflate(R.layout.activity_address_book_head, recycleAddressBook, false);
        collectLl = headView.findViewById(R.id.collect_ll);
        RecyclerView collectRecycle = headView.findViewById(R.id.collect_recycle);
        collectRecycle.setLayoutManager(new LinearLayoutManager(getMContext()));
        collectAddressBookAdapter = new CollectAddressBookAdapter();
        collectRecycle.setAdapter(collectAddressBookAdapter);
        // As an adapter header, the collected block scrolls with the contacts instead of staying
        // fixed above them.
        addressBookAdapter.addHeaderView(headView);
    }

    @Override
    public void receiveAddressBook(BaseGenericResult<AddressBookInfo> result) {
        // Expects a non-null data object, since both lists are read from it.
        AddressBookInfo info = result.getData();
        collectAddressBookAdapter.setNewData(info.getCollectList());
        // Example: a null or empty collect list hides the header block while the main list still
        // shows.
        collectLl.setVisibility(CommonUtils.isListEmpty(info.getCollectList()) ? View.GONE : View.VISIBLE);
        addressBookAdapter.setNewData(info.getDataList());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the collect button acts; other child views of a row are ignored.
        if (view.getId() == R.id.collect_address) {
            AddressBookInfo.DataListBean item = (AddressBookInfo.DataListBean) adapter.getData().get(position);
            // Inverts the current state: collect_state 1 sends 0, and any other value sends 1.
            mPresenter.collectOrUnCollect(item.getUser_id(), item.getCollect_state() == 1 ? 0 : 1);
        }
    }

    @Override
    public void collectOrUnCollectSuccess() {
        // The full list is reloaded rather than patching one row, so the header and the row state
        // both come from the server.
        mPresenter.getAddressBook();
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String text) {
        ToastUtils.showShort(this, text);
    }

    @Override
    public void receiveError() {
        // Hides the header and clears the data before setting the empty view, so no old contacts
        // stay under it.
        collectLl.setVisibility(View.GONE);
        addressBookAdapter.setNewData(null);
        addressBookAdapter.setEmptyView(mNoResponseView4);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Closes the screen and returns to the previous one.
     */
    public void onViewClicked() {
        finish();
    }
}
