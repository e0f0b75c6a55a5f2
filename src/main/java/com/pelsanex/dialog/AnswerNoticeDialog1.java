/*
 * DialogFragment answer dialog that inflates the answer notice layout and wires the cancel image
 * and confirm button to this fragment. Once the activity exists, it removes the title bar, clears
 * the window background, sizes the window to full width and the activity's visible height, dims
 * what lies behind by 0.5 and swallows the back key. Confirm passes the trimmed text, which may be
 * empty, to the listener set with setOnConfirmListener and then dismisses; cancel only dismisses.
 * Because back is consumed, the back key never closes it.
 */
package com.pelsanex.dialog;

import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.ImageView;

import com.pelsanex.R;

/**
 * 描述： 现场答疑通知dialog
 */
public class AnswerNoticeDialog1 extends DialogFragment implements View.OnClickListener {

    private EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState){
        View view =  inflater.inflate(R.layout.dialog_answer_notice,container);
        ImageView cancelImg = view.findViewById(R.id.cancel);
        editText = view.findViewById(R.id.content_msg_edit);
        Button confirmBtn = view.findViewById(R.id.confirm_btn);

        cancelImg.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window dialogWindow = getDialog().getWindow();
        // requestFeature must run before the dialog gets its content, and super.onActivityCreated
        // is where DialogFragment sets the inflated view as that content, so this call has to come
        // first.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);

        dialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));

        //设置全屏
        int dialogHeight = getContextRect(getActivity());
        // A visible height of 0 falls back to MATCH_PARENT; otherwise a 1920-pixel screen with a
        // 72-pixel status bar gives a 1848-pixel window.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  dialogHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogHeight);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);

        //Android后退键实现监听
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for both the down and the up event of back keeps the dialog open;
                // every other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;//拦截事件
                }
                return false;
            }
        });
    }

    /** 获取 屏幕 可见区域高度 **/
    private int getContextRect(Activity context) {
        Rect rect = new Rect();
        // The visible display frame leaves out the parts covered by system bars and the soft
        // keyboard, so its height is the usable height of the activity window.
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm_btn:
                if (onConfirmListener != null) {
                    // No fallback text is substituted, so the listener can receive an empty
                    // string.
                    onConfirmListener.OnConfirmListener(editText.getText().toString().trim());
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * May be null; confirm then only dismisses.
     */
    private onConfirmListener onConfirmListener;

    public void setOnConfirmListener(onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface onConfirmListener {
        void OnConfirmListener(String msg);
    }

}
