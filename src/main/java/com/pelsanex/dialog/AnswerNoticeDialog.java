/*
 * Builds a centred, screen-wide dialog with a text box, a confirm button and a cancel image. The
 * constructor shows the dialog and asks for the soft keyboard after a short delay. Confirm hands
 * the trimmed text, or 收到 when it is blank, to the listener set through setOnConfirmListener, then
 * dismisses; cancel only dismisses. The listener is read at click time, so one set after
 * construction is still used.
 */
package com.pelsanex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelsanex.R;
import com.pelsanex.utils.CommonUtils;

/**
 *
 * 描述：现场答疑弹窗对话框
 */
public class AnswerNoticeDialog extends Dialog implements View.OnClickListener {

    private EditText editText;

    private Button confirm_btn;

    private ImageView cancelImg;

    /**
     * 初始化
     */
    public AnswerNoticeDialog(Context context) {
        super(context, R.style.XK_Toast_Progress);
        setContentView(R.layout.dialog_answer_notice);
        initView(context);
    }

    private void initView(final Context context) {
        editText = findViewById(R.id.content_msg_edit);
        confirm_btn = findViewById(R.id.confirm_btn);
        cancelImg = findViewById(R.id.cancel);
        cancelImg.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
        //点击对话框外部可取消
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnCancelListener(null);
        // 从对象中获取  Window  而 Window 的位置又被设置为显示在屏幕中间
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is the full screen width, so the dialog spans the screen edge to edge.
        lp.width = CommonUtils.getScreenWidth(context);
        lp.dimAmount = 0.4f;
        getWindow().setAttributes(lp);
        // context must be an Activity or the cast throws; show is skipped while that activity is
        // finishing or when the dialog is already up.
        if (context != null && !((Activity) context).isFinishing() && !isShowing()) {
            show();
        }

        showKeyboard(editText);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm_btn:
                if (onConfirmListener != null) {
                    // Trimmed input decides the result: "  " sends 收到, " ok " sends "ok".
                    onConfirmListener.OnConfirmListener(CommonUtils.isEmpty(editText.getText().toString().trim()) ? "收到" :editText.getText().toString().trim());
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * May stay null; confirm then just dismisses without reporting anything.
     */
    private onConfirmListener onConfirmListener;

    public void setOnConfirmListener(onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface onConfirmListener {
        void OnConfirmListener(String msg);
    }


    /**
     * 显示键盘
     */
    public static void showKeyboard(final EditText et) {
        // Runs 200 ms later on the view's message queue, after the constructor has returned and
        // show has been called; flag 0 asks for no special keyboard mode.
        et.postDelayed(new Runnable() {
            public void run() {
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, 200);
    }
}
