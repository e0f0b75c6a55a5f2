/*
 * Shows a titled page in an X5WebView, taking the title and address from the "title" and "url"
 * intent extras. A missing title shows as empty text, and a missing url leaves the web view
 * unloaded.
 */
package com.pelsanex.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.customview.x5.utils.X5WebView;

/**
 * @name PDF 查看
 */
public class PDFActivity extends FragmentActivity {

    TextView titleTxt;
    X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        titleTxt.setText(title == null ? "" : title);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
