/*
 * DialogFragment login prompt built with newInstance, which stores open_index in the fragment
 * arguments. The login button starts LoginActivity for a result with request code 1000, passing
 * open_index as the "id" extra, then dismisses. The other button and the close image only dismiss.
 * Once the activity exists, it removes the title bar, clears the window background, sizes the
 * window to full width and visible height, dims behind by 0.5 and swallows the back key.
 */
package com.pelsanex.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.pelsanex.R;
import com.pelsanex.view.activity.LoginActivity;

/**
 * 描述：登录提示弹窗
 */
public class LoginDialog extends DialogFragment implements View.OnClickListener {


    private static Activity activity;

    /**
     * Fragment arguments are restored when the system recreates the fragment, so open_index
     * survives there, while plain fields set here would not.
     */
    public static LoginDialog newInstance(int open_index, Activity mActivity) {
        activity = mActivity;
        LoginDialog loginDialog = new LoginDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("open_index",open_index);
        loginDialog.setArguments(bundle);
        return loginDialog;
    }

    private int open_index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login, container);
        Button loginBtn = view.findViewById(R.id.login_btn);
        Button noLoginBtn = view.findViewById(R.id.no_login_btn);
        ImageView imgCancel = view.findViewById(R.id.img_cancel);

        Bundle bundle = getArguments();
        // Falls back to 0 if the key is missing; getArguments must not be null, so the fragment
        // has to be created through newInstance.
        open_index = bundle.getInt("open_index",0);

        loginBtn.setOnClickListener(this);
        noLoginBtn.setOnClickListener(this);
        imgCancel.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window dialogWindow = getDialog().getWindow();
        // Placed before super.onActivityCreated, which sets the dialog's content; requesting a
        // feature after that throws.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);

        dialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));

        //设置全屏
        int dialogHeight = getContextRect(getActivity());
        // Zero visible height falls back to MATCH_PARENT; for example 1920 with a 72-pixel status
        // bar gives 1848.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogHeight);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);

        //Android后退键实现监听
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming back on both key events keeps the prompt up, so only the buttons and
                // the close image close it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;//拦截事件
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    /**
     * 获取 屏幕 可见区域高度
     **/
    private int getContextRect(Activity context) {
        Rect rect = new Rect();
        // Fills rect with the window area not covered by system bars or the keyboard; its height
        // becomes the dialog height.
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                dismiss();
                break;
            case R.id.login_btn:
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("id", open_index);
                // Started from the host activity, so the result with request code 1000 arrives in
                // that activity's onActivityResult, not in this fragment's.
                getActivity().startActivityForResult(intent, 1000);
                // Dismissed right after starting login, so the prompt is gone when LoginActivity
                // returns.
                dismiss();
                break;
            case R.id.no_login_btn:
                dismiss();
                break;
            default:
        }
    }
}
