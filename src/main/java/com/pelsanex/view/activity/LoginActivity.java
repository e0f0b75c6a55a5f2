/*
 * Phone-number and verification-code login screen driven by LoginPresenter through the
 * LoginContract.View methods. The get-code button asks the presenter to send a code.
 * countDownCode() then locks that button for a 60-second countdown, and either receiveError() or
 * the end of the countdown unlocks it. The login button hands off to the presenter, and
 * loginSuccess() returns RESULT_OK with the "id" extra the screen was started with. onDestroy
 * cancels the timer so no tick touches the views after the screen is gone.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.LoginContract;
import com.pelsanex.presenter.LoginPresenter;
import com.pelsanex.utils.ToastUtils;

/**
 * @name 手机号 + 验证码登录
 */
public class LoginActivity extends BaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;
    EditText phoneEdit;
    EditText codeEdit;
    TextView getCodeTxt;
    TextView loginBtn;

    /**
     * Non-null only while a countdown is running.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        titleTxt.setText("登录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.get_code_txt:
                mPresenter.sendCode();
                break;
            case R.id.login_btn:
                mPresenter.login("");
                break;
        }
    }

    @Override
    public void countDownCode() {
        // Stays disabled for the whole countdown, so another code cannot be requested meanwhile.
        getCodeTxt.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: with 45,300 ms left the button shows "45s后重新获取".
                getCodeTxt.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                resetCodeButton();
            }
        }.start();
    }

    private void resetCodeButton() {
        // Cancels first, so an error mid-countdown stops later ticks from overwriting the reset
        // text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        getCodeTxt.setEnabled(true);
        getCodeTxt.setText("获取验证码");
    }

    @Override
    public String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return codeEdit.getText().toString().trim();
    }

    @Override
    public void receiveCode(String code) {

    }

    @Override
    public void loginSuccess() {
        // 由LoginDialog启动时带回要打开的tab
        Intent intent = new Intent();
        // Passes back the incoming "id", or 0 if none was given.
        intent.putExtra("id", getIntent().getIntExtra("id", 0));
        setResult(RESULT_OK, intent);
        finish();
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
        resetCodeButton();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
