package com.pelsanex.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BaseMvpFragment;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.constants.ApiConstants;
import com.pelsanex.event.RedStateEvent;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.utils.NewsJumpUtil;
import com.pelsanex.view.activity.AddressBookActivity;
import com.pelsanex.view.activity.ChangeUserInfoActivity;
import com.pelsanex.view.activity.FeedBackActivity;
import com.pelsanex.view.activity.LoginActivity;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.MyCollectionAndHistoryActivity;
import com.pelsanex.view.activity.SettingActivity;
import com.pelsanex.view.activity.SystemMsgActivity;
import com.pelsanex.view.info.UserManager;
import com.pelsanex.view.info.WealthInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面 逻辑
 */

public class MineFragment extends BaseMvpFragment {
    /**
     * These fields are filled by MineFragment_ViewBinding. They become null again when unbind runs
     * in onDestroyView.
     */
    TextView mineTitle;
    RoundedImageView mineHeadImg;
    TextView minePhoneTxt;
    TextView mineNameTxt;
    TextView sysState;

    Unbinder unbinder;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initMarginTopView(mineTitle);
        if (BaseApplication.isLogin()) {
            // Falls back to the account name when no nickname is set.
            mineNameTxt.setText(UserManager.getUserInfo().getUser_nick_name() == null ? UserManager.getUserInfo().getUser_name() : UserManager.getUserInfo().getUser_nick_name());
            minePhoneTxt.setText(UserManager.getUserInfo().getUser_phone());
            GlideUtils.with(getActivity(), UserManager.getUserInfo().getHead_img(), mineHeadImg);
        } else {
            mineNameTxt.setText("立即登录");
            minePhoneTxt.setText("");
            mineHeadImg.setImageResource(R.drawable.icon_placeholder);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while the bound views are null.
        if (mineNameTxt == null || minePhoneTxt == null || mineHeadImg == null) {
            return;
        }
        if (BaseApplication.isLogin()) {
            // Redraws only when the user info is flagged as changed. Clearing the flag first means
            // each change is applied once.
            if (UserManager.getUserInfo().isChange()) {
                UserManager.getUserInfo().setChange(false);
                mineNameTxt.setText(UserManager.getUserInfo().getUser_nick_name());
                minePhoneTxt.setText(UserManager.getUserInfo().getUser_phone());
                GlideUtils.with(getActivity(), UserManager.getUserInfo().getHead_img(), mineHeadImg);
            }
        } else {
            mineNameTxt.setText("立即登录");
            minePhoneTxt.setText("");
            mineHeadImg.setImageResource(R.drawable.icon_placeholder);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // onGroupMessage caches the system message count in SPUtils under "sysMsgNum", so the
            // badge can be restored whenever the tab becomes visible. An empty value or "0" hides
            // the badge.
            String sysMsgNum = SPUtils.getInstance().getString("sysMsgNum");
            if (sysMsgNum.equals("") || sysMsgNum.equals("0")) {
                if (sysState != null) {
                    sysState.setVisibility(View.GONE);
                }
            } else {
                // The value must parse as a decimal integer. Counts above 99 are shown as 99, so
                // "150" displays "99".
                if (Integer.valueOf(sysMsgNum) > 99) {
                    sysMsgNum = "99";
                }
                sysState.setText(sysMsgNum);
                sysState.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound fields and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, the view fields are null.
        unbinder.unbind();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Handles clicks on the head image and the wr_my_* rows. MineFragment_ViewBinding wires these
     * clicks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_head_img:
                // A logged-in user edits the profile. Anyone else is sent to log in.
                if (BaseApplication.isLogin()) {
                    startActivity(new Intent(getContext(), ChangeUserInfoActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.wr_my_msg:  //系统消息
                Intent msgIntent = new Intent(getContext(), SystemMsgActivity.class);
                // Request code 42 is the value onActivityResult checks before refreshing the
                // message state.
                getActivity().startActivityForResult(msgIntent, 42);
                break;
            case R.id.wr_my_collect:
                Intent intent = new Intent(getContext(), MyCollectionAndHistoryActivity.class);
                // actionType picks the list: 1 for collections, 2 for history.
                intent.putExtra("actionType", 1);
                startActivity(intent);
                break;
            case R.id.wr_my_history:
                Intent historyIntent = new Intent(getContext(), MyCollectionAndHistoryActivity.class);
                historyIntent.putExtra("actionType", 2);
                startActivity(historyIntent);
                break;
            case R.id.wr_my_address_book:
                startActivity(new Intent(getContext(), AddressBookActivity.class));
                break;
            case R.id.wr_my_aboutus:
                // The about page is opened as a news item of type 1. Its URL is built from
                // BASE_URL.
                WealthInfo.DataListBean dataListBean = new WealthInfo.DataListBean();
                dataListBean.setNewsType(1);
                dataListBean.setNewsUrl(ApiConstants.BASE_URL + "tzgh/apptzghusercenter/about");
                dataListBean.setNewsTitle("关于我们");
                NewsJumpUtil.newsJump(dataListBean,getActivity());
                break;
            case R.id.wr_my_leaveword:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.wr_my_setting:  //设置
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                // Request code 1 is not checked anywhere in this class.
                getActivity().startActivityForResult(settingIntent, 1);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupMessage(RedStateEvent event) {
        // The raw count is stored before clamping, so the cached value can exceed 99 while the
        // badge shows 99.
        SPUtils.getInstance().put("sysMsgNum", event.getMainStateInfo().getSysMsgNum());
        String sysMsgNum = event.getMainStateInfo().getSysMsgNum();
        if (sysMsgNum.equals("") || sysMsgNum.equals("0")) {
            sysState.setVisibility(View.GONE);
        } else {
            if (Integer.valueOf(sysMsgNum) > 99) {
                sysMsgNum = "99";
            }
            sysState.setText(sysMsgNum);
            sysState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the system message screen refreshes state through the
        // shared main presenter.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) { //标识为系统消息
            MainActivity.mainPresenter.getMeetState();
        }
    }
}
