/*
 * Wraps an inflated layout holding a text field and a clear icon. Typing shows the icon and a
 * companion view, and clearing the text hides them. Each text change is passed, trimmed, to an
 * optional listener. Both constructors run initView, so the child fields are set before any other
 * method is called.
 */
package com.pelsanex.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelsanex.R;

public class SearchCleanEdit extends RelativeLayout {

    EditText searchEdit;
    ImageView cleanEditImg;

    public SearchCleanEdit(Context context) {
        super(context);
        initView(context);
    }

    public SearchCleanEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_cleanedit, this);
        searchEdit = findViewById(R.id.search_edit);
        cleanEditImg = findViewById(R.id.clean_edit_img);
        cleanEditImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires afterTextChanged, which hides the icon and
                // notifies the listener with "".
                searchEdit.setText("");
                cleanEditImg.setVisibility(GONE);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    cleanEditImg.setVisibility(VISIBLE);
                } else {
                    cleanEditImg.setVisibility(GONE);
                }
                // The view with id clean_edit_txt takes the same visibility as the clear icon, and
                // it is looked up again on each change.
                findViewById(R.id.clean_edit_txt).setVisibility(cleanEditImg.getVisibility());
                // When a listener is set, it is called on every change with the trimmed text, e.g.
                // "  ab " gives "ab".
                if (onSearchTextListener != null && editable.toString().trim().length() >= 0)
                    onSearchTextListener.onSearchChange(editable.toString().trim());
            }
        });
    }

    public EditText getEditText() {
        return searchEdit;
    }

    public interface OnSearchTextListener {
        public void onSearchChange(String text);
    }

    public OnSearchTextListener onSearchTextListener;

    public void setOnSearchTextListener(OnSearchTextListener onSearchTextListener) {
        this.onSearchTextListener = onSearchTextListener;
    }
}
