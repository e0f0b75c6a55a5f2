/*
 * Runs the app's five-tab main screen: a pager of fragments driven by an alpha tab indicator, plus
 * a polling loop that keeps the meeting and message badge dots current. initViewsAndEvents
 * registers with EventBus, builds the pages and hooks the app-wide leave/back listener; a
 * logged-in user triggers a user-state and a meet-state request. Each meet-state reply updates the
 * dots, posts a RedStateEvent, stores sysMsgNum and schedules a REFRESH_STATE message one minute
 * later, and handlerDo answers that message by asking the presenter again. The loop stops when the
 * handler is cleared on leaving the app or in onDestroy, and push events and some activity results
 * force an extra refresh.
 */
package com.pelsanex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.MainContract;
import com.pelsanex.customview.CustomViewPager;
import com.pelsanex.customview.alphatabs.AlphaTabView;
import com.pelsanex.customview.alphatabs.AlphaTabsIndicator;
import com.pelsanex.dialog.LoginDialog;
import com.pelsanex.event.PushEvent;
import com.pelsanex.event.RedStateEvent;
import com.pelsanex.presenter.MainPresenter;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.adapter.MainPagerAdapter;
import com.pelsanex.view.fragment.HomeFragment;
import com.pelsanex.view.fragment.InformationFragment;
import com.pelsanex.view.fragment.MineFragment;
import com.pelsanex.view.fragment.MoreFragment;
import com.pelsanex.view.fragment.PlanFragment;
import com.pelsanex.view.fragment.home.MeetFragment;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MainStateInfo;
import com.pelsanex.view.info.UserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainContract.View, MainPresenter> implements MainContract.View {

    CustomViewPager mViewPager;
    AlphaTabsIndicator alphaIndicator;
    AlphaTabView meetTabview;
    AlphaTabView newsTabview;
    AlphaTabView planTabview;
    AlphaTabView moreTabview;
    AlphaTabView myTabview;
    /**
     * Page order fixes the tab indices used by setTabCurrenItem: 0 home, 1 information, 2 plan, 3
     * more, 4 mine.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private HomeFragment homeFragment;
    private MineFragment mineFragment;

    /**
     * Static copy of mPresenter set in initViewsAndEvents; it holds the presenter of the most
     * recently initialised instance.
     */
    public static MainPresenter mainPresenter;


    /**
     * Static, so it is shared by all instances; it starts at 0, which makes the first back press
     * show the toast.
     */
    private static long DOUBLE_CLICK_TIME;
    /**
     * 60,000 ms, so meet-state polls run one minute apart.
     */
    private long delayTime = 1000 * 60;
    private static final int REFRESH_STATE = 10000;

    private Handler handler = new MyHandler(this);

    /**
     * Holds the activity only weakly, so a delayed poll message does not keep a finished activity
     * reachable; if the activity is gone, the message is dropped.
     */
    static class MyHandler extends Handler {
        private WeakReference<MainActivity> weakReference;

        public MyHandler(MainActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null) {
                return;
            }
            weakReference.get().handlerDo(msg);
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void receiveError() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Paired with unregister in onDestroy; onGroupMessage only receives PushEvents while
        // registered.
        EventBus.getDefault().register(this);
        mainPresenter = mPresenter;
        initFragment();
        // Leaving the app drops pending polls and nulls the handler, so no polling runs in the
        // background. Coming back recreates the handler, fetches at once and queues a poll. The
        // reply clears that queued poll before rescheduling, so only one stays pending.
        BaseApplication.setLeaveAndBackListener(new BaseApplication.onLeaveAndBackListener() {
            @Override
            public void OnListener(boolean isLeave) {
                if (isLeave) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                    }
                } else {
                    if (handler == null) {
                        handler = new MyHandler(MainActivity.this);
                    }
                    if (mPresenter != null) {
                        mPresenter.getMeetState();
                        handler.sendEmptyMessageDelayed(REFRESH_STATE, delayTime);
                    }
                }
            }
        });
    }

    private void initFragment() {
        homeFragment = HomeFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(InformationFragment.newInstance());
        fragments.add(PlanFragment.newInstance());
        fragments.add(MoreFragment.newInstance());
        fragments.add(mineFragment);

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mainPagerAdapter);
        // A limit equal to the page count keeps all five fragments alive, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        alphaIndicator.setViewPager(mViewPager);
        mViewPager.setScanScroll(false);

        // The indicator reports the tab that needs a login, and LoginDialog receives that position
        // together with the activity.
        alphaIndicator.setOnLoginStateListener(new AlphaTabsIndicator.onLoginStateListener() {
            @Override
            public void onLogin(int position) {
                LoginDialog.newInstance(position, MainActivity.this).show(getSupportFragmentManager(), "login");
            }
        });
        // Logged-out users start on tab 1, the information page.
        if (!BaseApplication.isLogin()) {
            alphaIndicator.setTabCurrenItem(1);
        }

        // Only logged-in users fetch state here; the minute-by-minute loop starts from the first
        // meet-state reply.
        if (BaseApplication.isLogin()) {
            mPresenter.getUserState();
            mPresenter.getMeetState();
        }
    }

    @Override
    public void receiveUserState(BaseGenericResult<String> result) {
        // The data is compared as a string. "1" keeps the session and shows tab 0; any other value
        // moves to tab 1 and clears the stored login info.
        if (result.getData().equals("1")) {
            alphaIndicator.setTabCurrenItem(0);
        } else {
            alphaIndicator.setTabCurrenItem(1);
            //退出登录
            UserManager.clearLoginInfo();
        }
    }

    @Override
    public void receiveMeetState(BaseGenericResult<MainStateInfo> result) {
        LogUtils.getResult(result);
        MainStateInfo mainStateInfo = result.getData();
        List channelNotice = mainStateInfo.getChannelNotice();
        List meetNotice = mainStateInfo.getMeetNotice();
        LogUtils.d("meetTabview====" + meetNotice.size() + "===" + channelNotice.size());
        // The meet tab shows a dot if either notice list has entries; for example, 0 meet notices
        // and 2 channel notices still show the dot.
        if (meetNotice.size() > 0 || channelNotice.size() > 0) {
            meetTabview.showPoint();
        } else {
            meetTabview.removeShow();
        }
        // sysMsgNum of "" or "0" clears the mine tab's dot, and any other string, such as "3",
        // shows it.
        if (mainStateInfo.getSysMsgNum().equals("") || mainStateInfo.getSysMsgNum().equals("0")) {
            myTabview.removeShow();
        } else {
            myTabview.showPoint();
        }
        // Broadcasts the full state so that subscribers elsewhere can update their own badges from
        // the same reply.
        RedStateEvent redStateEvent = new RedStateEvent();
        redStateEvent.setMainStateInfo(mainStateInfo);
        EventBus.getDefault().post(redStateEvent);
        SPUtils.getInstance().put("sysMsgNum", mainStateInfo.getSysMsgNum());

        // Removing pending messages before queueing keeps at most one REFRESH_STATE waiting. If
        // the handler was nulled, a new one is created so the loop continues.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(REFRESH_STATE, delayTime);
        } else {
            handler = new MyHandler(MainActivity.this);
            handler.sendEmptyMessageDelayed(REFRESH_STATE, delayTime);
        }
    }

    @Override
    public void receiveMeetStateError() {
        // On failure the next poll is queued only if a handler exists, and nothing pending is
        // removed first.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(REFRESH_STATE, delayTime);
        }
        LogUtils.d("receiveMeetStateError");
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Context getMContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both fragments receive every result before the activity checks its own request codes.
        homeFragment.onActivityResult(requestCode, resultCode, data);
        mineFragment.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 1000 moves to the tab given by the "id" extra (default 0) and refreshes.
            // Request 1 returns to tab 1 and clears both dots. NOTIFICE and PREVIOUS only refresh.
            if (requestCode == 1000) {
                //刷新
                alphaIndicator.setTabCurrenItem(data.getIntExtra("id", 0));
                mPresenter.getMeetState();
            } else if (requestCode == 1) {
                alphaIndicator.setTabCurrenItem(1);
                meetTabview.removeShow();
                myTabview.removeShow();
            } else if (requestCode == MeetFragment.NOTIFICE) {
                mPresenter.getMeetState();
            } else if (requestCode == MeetFragment.PREVIOUS) {
                mPresenter.getMeetState();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within two seconds finishes the activity. With presses at t, t+1.5s
        // and t+4s, the second press exits; a press at t+4s without the one at t+1.5s shows the
        // toast again and restarts the window. Returning true consumes the back key either way.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2 * 1000) {
                ToastUtils.showShort(MainActivity.this, "再次点击退出应用");
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Delivered on the main thread; each PushEvent asks for fresh meet state outside the
     * one-minute cycle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupMessage(PushEvent pushEvent) {
        mPresenter.getMeetState();
    }

    /**
     * Only REFRESH_STATE is handled. The resulting reply or error path queues the next message,
     * which keeps the loop running.
     */
    private void handlerDo(Message msg) {
        switch (msg.what) {
            case REFRESH_STATE:
                mPresenter.getMeetState();
                break;
        }
    }

}
