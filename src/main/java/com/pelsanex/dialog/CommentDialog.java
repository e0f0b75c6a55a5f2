/*
 * Shows a screen-wide comment dialog at the bottom of the screen, filled with the given text. The
 * constructor shows it and opens the keyboard after 200 ms. The send control is enabled only while
 * the box holds text, and pressing it dismisses only when the trimmed text is not blank. The
 * overridden dismiss reports the current trimmed text to the listener set through
 * setDismissListener. Dialog.cancel also ends in dismiss, so the listener fires on outside touch
 * and back as well.
 */
package com.pelsanex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsanex.R;
import com.pelsanex.utils.CommonUtils;

/**
 * 描述：评论弹窗
 */
public class CommentDialog extends Dialog {

    private EditText editText;

    private TextView tv_send;

    /**
     * 初始化
     */
    public CommentDialog(Context context, String content) {
        super(context, R.style.XK_Toast_Progress);
        setContentView(R.layout.dialog_comment);
        initView(context, content);
    }

    private void initView(final Context context, String content) {
        editText = findViewById(R.id.et_comment);
        tv_send = findViewById(R.id.tv_send);
        // Focus is taken before the text is set, and again in showKeyboard once the dialog is
        // visible.
        editText.requestFocus();
        editText.setFocusable(true);
        editText.setText(content);
        //点击对话框外部可取消
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnCancelListener(null);
        // 从对象中获取  Window  而 Window 的位置又被设置为显示在屏幕底部
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = CommonUtils.getScreenWidth(context);
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);

        // context must be an Activity or the cast throws; show is skipped for a finishing activity
        // or when the dialog is already up.
        if (context != null && !((Activity) context).isFinishing() && !isShowing()) {
            show();
        }

        showKeyboard(editText);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the raw length, so text made only of spaces still enables send; the click
                // handler then filters it out.
                if (s.length() > 0) {
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setEnabled(false);
                }
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank after trimming: return without dismissing, so the dialog stays open and
                // the listener is not called.
                if (editText.getText().toString().trim().equals("")) return;
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Window removal comes first; the listener then reads the text, which is still held by
        // editText.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.OnDismissListener(editText.getText().toString().trim());
        }
    }

    /**
     * Optional; when null, closing reports nothing.
     */
    private onDismissListener dismissListener;

    public void setDismissListener(onDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface onDismissListener {
        void OnDismissListener(String content);
    }


    /**
     * 显示键盘
     */
    public static void showKeyboard(final EditText et) {
        // After 200 ms it makes the box focusable in touch mode, takes focus and asks for the
        // keyboard with no special flags.
        et.postDelayed(new Runnable() {

            @Override
            public void run() {
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, 200);
    }
}
