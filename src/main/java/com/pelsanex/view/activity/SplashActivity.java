package com.pelsanex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpFragmentActivity;
import com.pelsanex.constants.Constants;
import com.pelsanex.contract.SplashContract;
import com.pelsanex.customview.BGCustomVideoView;
import com.pelsanex.presenter.SplashPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.SplashInfo;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Splash screen. It loads splash data, shows an image or a cached video with a countdown, and then
 * opens MainActivity. The video is used only after it has been downloaded in full on an earlier
 * launch.
 */
public class SplashActivity
        extends BaseMvpFragmentActivity<SplashContract.View, SplashPresenter>
        implements SplashContract.View, EasyPermissions.PermissionCallbacks {

    public static final int REQUEST_EXTERNAL = 10000;
    ImageView indexImgPage;
    BGCustomVideoView indexBgvideoview;
    View viewVideo;
    TextView indexTxtTime;
    RelativeLayout timeRl;
    TextView indexNoSkipTime;
    /**
     * Countdown length in seconds. It is kept at 1 or more, so take() below always emits at least
     * one value.
     */
    private int recLen = 1;
    /**
     * When this is 1, the tappable skip area timeRl shows the count. Any other value uses the
     * plain indexNoSkipTime label.
     */
    private int isSkip = 0;
    /**
     * Set before the click handlers call countObserver.onError(null). This makes onError skip its
     * own jump to MainActivity, so the handler's navigation is the only one.
     */
    private boolean isMyError = false;
    /**
     * Cleared on the first tap of timeRl, so later taps do nothing, even when skipping is off.
     */
    private boolean isClick = true;
    /**
     * One observer is shared by every countdown. Both completion and error open MainActivity,
     * except when the error was raised by a click.
     */
    private Observer<Long> countObserver = new Observer<Long>() {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscription(d);
        }

        @Override
        public void onNext(Long value) {
            LogUtils.d("onNext==========" + value);
            // Views are nulled by the binding's unbind(), and ticks can still arrive after that.
            if (indexTxtTime != null) {
                if (isSkip == 1)
                    indexTxtTime.setText(value + "");
                else
                    indexNoSkipTime.setText(value + "");
            }
        }

        @Override
        public void onError(Throwable e) {
            //去除依赖跳转时重复
            if (!isMyError) {
                LogUtils.d("onError==========" + isMyError);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onComplete() {
            LogUtils.d("onComplete==========");
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };
    private SplashInfo splashInfo;
    private WealthInfo.DataListBean dataListBean;
    Handler mVideoViewHandler = new Handler();
    /**
     * Keeps re-posting itself with no delay until playback passes 200 ms. Then it hides the
     * viewVideo overlay.
     */
    Runnable runable_play = new Runnable() {

        @Override
        public void run() {

            if (indexBgvideoview != null) {
                //视频已开始播放时隐藏遮盖层
                if (indexBgvideoview.getCurrentPosition() > 200) {
                    LogUtils.d("getCurrentPosition=" + indexBgvideoview.getCurrentPosition());
                    viewVideo.setVisibility(View.GONE);
                }
            }
            //遮盖层隐藏后停止检查，否则继续检查
            if (viewVideo.getVisibility() == View.GONE) {
                // Nulling the handler is the signal onPrepared checks, so polling does not restart
                // once the overlay is gone.
                runable_play = null;
                mVideoViewHandler = null;
            } else
                mVideoViewHandler.postDelayed(runable_play, 0);
        }
    };

    @Override
    protected void initViewsAndEvents() {
        //清除已读状态
        CommonUtils.removeReadState();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) timeRl.getLayoutParams(); //取控件timeRl当前的布局参数
        params.topMargin = ScreenUtils.getStatusBarHeight(this) + 30;// 上边距设为状态栏高度加30像素
        timeRl.setLayoutParams(params); //使设置好的布局参数应用到控件timeRl

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) indexNoSkipTime.getLayoutParams(); //取控件indexNoSkipTime当前的布局参数
        params1.topMargin = ScreenUtils.getStatusBarHeight(this) + 30;// 上边距设为状态栏高度加30像素
        indexNoSkipTime.setLayoutParams(params1); //使设置好的布局参数应用到控件indexNoSkipTime

        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) indexBgvideoview.getLayoutParams(); //取控件indexBgvideoview当前的布局参数
        videoParams.width = ScreenUtils.getScreenWidth(this);// 宽度设为屏幕宽度
        // 1.7777 is about 16/9, so the height fills a portrait 16:9 frame. For example, a width of
        // 1080 gives (int) 1919.9 = 1919.
        videoParams.height = (int) (ScreenUtils.getScreenWidth(this) * 1.7777);// 高度按16:9竖屏比例计算
        LogUtils.d("videoParams====width" + ScreenUtils.getScreenWidth(this) + "==" + (int) (ScreenUtils.getScreenWidth(this) * 1.7777));
        indexBgvideoview.setLayoutParams(videoParams); //使设置好的布局参数应用到控件indexBgvideoview
        indexBgvideoview.setVisibility(View.GONE);
        // Splash data is requested at once only when checkPermission returns three entries.
        // Otherwise the permission callbacks below continue the flow.
        if (checkPermission(this).length != 3) {
            ActivityCompat.requestPermissions(this, permissions_EXTERNAL, REQUEST_EXTERNAL);
        } else {
            mPresenter.getSplashData();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        mPresenter.getSplashData();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a permanent denial, only the settings dialog is shown and nothing navigates. A
        // plain denial goes straight to MainActivity.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("应用需要存储权限,需要打开设置页面么?")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消")
                    .setRequestCode(REQUEST_EXTERNAL)
                    .build()
                    .show();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void onStop() {
        //停止视频播放
        indexBgvideoview.stopPlayback();
        super.onStop();
    }

    @Override
    public void getSplashData(BaseGenericResult<SplashInfo> result) {
        // State 1 is success. Any other state falls back to a one-second countdown with no image
        // or video.
        if (result.getState() == 1) {
            splashInfo = result.getData();
            SPUtils.getInstance().put("LoginImg", splashInfo.getLoginImg());
            // A show_time of 0 is raised to 1, because take(0) would complete at once without
            // showing a number.
            recLen = splashInfo.getShow_time() == 0 ? 1 : splashInfo.getShow_time();
            isSkip = splashInfo.getIs_skip();
            if (isSkip == 1) {
                indexTxtTime.setText(recLen + "");
                timeRl.setVisibility(View.VISIBLE);
                indexNoSkipTime.setVisibility(View.GONE);
            } else {
                indexNoSkipTime.setText(recLen + "");
                indexNoSkipTime.setVisibility(View.VISIBLE);
            }

            // Type 1 is an image. Type 2 plays the local copy only when the stored online URL
            // equals the current one.
            if (splashInfo.getStartpage_type() == 1) {
                indexImgPage.setVisibility(View.VISIBLE);
                GlideUtils.with(this, splashInfo.getUrl(), R.drawable.icon_placeholder_high, indexImgPage);
            } else if (splashInfo.getStartpage_type() == 2) {
                if (SPUtils.getInstance().getString("save_startpage_online_videopath").equals(splashInfo.getUrl())){
                    initVideoView(SPUtils.getInstance().getString("save_startpage_local_videopath"));
                    indexBgvideoview.setVisibility(View.VISIBLE);
                    viewVideo.setVisibility(View.VISIBLE);
                    indexImgPage.setVisibility(View.GONE);
                } else {
                    indexBgvideoview.setVisibility(View.GONE);
                    indexImgPage.setVisibility(View.GONE);
                    download(splashInfo.getUrl());
                    recLen = 3;
                }
            }
            countDownTime(recLen);

        } else {
            indexImgPage.setVisibility(View.GONE);
            indexBgvideoview.setVisibility(View.GONE);
            recLen = 1;
            countDownTime(recLen);
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void receiveError() {
        indexImgPage.setVisibility(View.GONE);
        indexBgvideoview.setVisibility(View.GONE);
        recLen = 1;
        countDownTime(recLen);
    }

    /**
     * Emits time, time-1, …, 1, one per second, starting with no delay. For time 3, the label
     * reads 3, 2 and 1 at 0 s, 1 s and 2 s, and completion follows the third value, about 2 s in.
     * observeOn moves the ticks to the main thread so views can be touched.
     */
    private void countDownTime(final int time) {
        Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每隔一秒发送一条数据
                .take(time)//设置总共发送的次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countObserver);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Rebuilds the path under /mnt/sdcard from the fifth segment onward. For example,
     * "/storage/emulated/0/dir/start.mp4" becomes "/mnt/sdcard/dir/start.mp4".
     */
    private void initVideoView(String url) {
        String[] array = url.split("/");
        String fileTruePath = "/mnt/sdcard";
        for (int i = 4; i < array.length; i++) {
            fileTruePath = fileTruePath + "/" + array[i];
        }
        try {
            LogUtils.d("videourl+fileTruePath" + fileTruePath);
            indexBgvideoview.setVideoURI(Uri.fromFile(new File(fileTruePath)));
            indexBgvideoview.start();
            // Once the video is prepared, it is muted and started, and the overlay poll begins.
            indexBgvideoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //静音播放
                    mp.setVolume(0,0);
                    mp.start();
                    if (mVideoViewHandler != null) {//遮盖层已隐藏时不再检查
                        mVideoViewHandler.post(runable_play);
                    }
                }
            });
            indexBgvideoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                //加载失败
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled by this listener.
                    indexBgvideoview.stopPlayback();
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Tapping the image or video opens the configured target when actionType is not 0. Action
     * types 1 and 2 open NewsDetailsActivity, and 3 opens ConsiderationActivity.
     */
    public void onViewClicked(View view) {
        Intent in;
        switch (view.getId()) {
            case R.id.index_img_page:
            case R.id.view_video:
                if (splashInfo != null && splashInfo.getActionType() != 0) {
                    isMyError = true;
                    countObserver.onError(null);
                    onUnsubscribe();
                    in = null;
                    if (splashInfo.getActionType() == 1) {
                        in = new Intent(SplashActivity.this, NewsDetailsActivity.class);
                        in.putExtra("url", splashInfo.getAction())
                                .putExtra("title", splashInfo.getCommonTitle())
                                .putExtra("id", 0);
                    } else if (splashInfo.getActionType() == 2) {
                        in = new Intent(SplashActivity.this, NewsDetailsActivity.class);
                        in.putExtra("title", "").putExtra("url", splashInfo.getAction())
                                .putExtra("type", 2).putExtra("id", Integer.valueOf(splashInfo.getCommonId()));
                    } else if (splashInfo.getActionType() == 3) {
                        in = new Intent(getMContext(), ConsiderationActivity.class);
                        in.putExtra("id", Integer.valueOf(splashInfo.getCommonId()));
                        in.putExtra("title", splashInfo.getCommonTitle());
                        in.putExtra("type", 0);
                    }
                    if (in != null) {
                        // MainActivity is placed beneath the target, so going back from the target
                        // lands on the main screen.
                        startActivities(new Intent[]{new Intent(SplashActivity.this, MainActivity.class), in});
                        finish();
                    }
                }
                break;
            case R.id.time_rl:
                LogUtils.d("splashInfo==");

                if (splashInfo != null && isClick) {
                    isClick = false;
                    // Skipping works only when is_skip is 1.
                    if (splashInfo.getIs_skip() == 1) {
                        isMyError = true;
                        countObserver.onError(null);
                        onUnsubscribe();
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * 存入sd卡目录
     */
    private void download(String fileurl) {
        LogUtils.d("下载" + "download");
        RequestParams params = new RequestParams(fileurl);
        //自定义保存路径，Environment.getExternalStorageDirectory()：SD卡的根目录
        params.setSaveFilePath(Environment.getExternalStorageDirectory() + Constants.VIDEO_DOWN + "start.mp4");
        //不自动重命名文件
        params.setAutoRename(false);
        x.http().get(params, new Callback.ProgressCallback<File>() {

            /**
             * 网络请求之前回调
             */
            @Override
            public void onWaiting() {
            }

            /**
             * 网络请求开始的时候回调
             */
            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                LogUtils.d("下载中 JAVA", "current：" + current + "，total：" + total);
            }

            /**
             * 下载成功后的回调
             */
            @Override
            public void onSuccess(File file) {
                // URL and local path are stored only on success, so a failed download leaves the
                // previous pair untouched.
                SPUtils.getInstance().put("save_startpage_online_videopath", fileurl);
                SPUtils.getInstance().put("save_startpage_local_videopath", file.getAbsolutePath());
                LogUtils.d("下载成功" + file.getAbsolutePath());
            }

            /**
             * 下载出现异常时候的回调
             *
             * @param ex
             * @param isOnCallback
             */
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.d("下载" + "onError" + ex.getMessage());
            }

            /**
             * 取消下载的时候的回调
             *
             * @param cex
             */
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            /**
             * 所有请求结束之后的回调
             */
            @Override
            public void onFinished() {
                LogUtils.d("下载" + "onFinished");
            }
        });
    }
}
