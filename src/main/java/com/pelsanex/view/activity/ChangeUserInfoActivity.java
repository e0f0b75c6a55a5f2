/*
 * Lets the user change the avatar or the nickname. The screen first shows the stored user info.
 * Tapping the head row opens the system picker; the picked image is turned into a file path and
 * sent with type 1. The save button sends the trimmed nickname with type 2. On a successful reply
 * the returned LoginInfo is flagged as changed, saved through UserManager and shown again.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.ChangeUserInfoContract;
import com.pelsanex.presenter.ChangeUserInfoPresenter;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.LoginInfo;
import com.pelsanex.view.info.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @name 修改头像和昵称
 */
public class ChangeUserInfoActivity extends BaseMvpActivity<ChangeUserInfoContract.View, ChangeUserInfoPresenter> implements ChangeUserInfoContract.View {

    /**
     * Request code matched in onActivityResult to recognise the picker's reply.
     */
    private static final int PICK_IMAGE = 1;

    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;
    ImageView headImg;
    EditText nickNameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    public ChangeUserInfoPresenter initPresenter() {
        return new ChangeUserInfoPresenter();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        titleTxt.setText("个人信息");
        showUserInfo(UserManager.getUserInfo());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showUserInfo(LoginInfo info) {
        // With no stored user, the avatar and name keep their layout defaults.
        if (info == null) {
            return;
        }
        GlideUtils.with(this, info.getHead_img(), R.drawable.icon_placeholder, headImg);
        // Falls back to the account name only when the nickname is null; an empty nickname is
        // shown as it is.
        nickNameEdit.setText(info.getUser_nick_name() == null ? info.getUser_name() : info.getUser_nick_name());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.head_rl:
                // 系统相册选图
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.save_nick_btn:
                // Type 2 changes only the name, so no file path is passed.
                mPresenter.changeUserHeadImg(2, null, nickNameEdit.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back without RESULT_OK and sends nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            // Type 1 changes the image and passes a null name. If copying the image failed, the
            // path sent is null.
            mPresenter.changeUserHeadImg(1, getImagePath(data.getData()), null);
        }
    }

    /**
     * 选中图片的文件路径：content 类型先拷贝到缓存文件
     */
    private String getImagePath(Uri uri) {
        // A file Uri already names a readable path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Every pick overwrites the same cache file, so only the latest image is kept.
        File file = new File(getCacheDir(), "head_img.png");
        // try-with-resources closes both streams, whether or not the copy succeeds.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void changeUserHeadImg(BaseGenericResult<LoginInfo> result) {
        LoginInfo info = result.getData();
        // The flag is set before saveUserInfo, so the saved copy carries it.
        info.setChange(true);
        UserManager.saveUserInfo(info);
        showUserInfo(info);
        showToast("修改成功");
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
        // A fixed failure message; the edited name stays in the field so the user can retry.
        showToast("修改失败");
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
