/*
 * Opens a single page in a WebView below a toolbar whose title comes from the intent. initView
 * inflates the view binding and wires the toolbar, initData then loads either the url extra or the
 * content extra as HTML, and the back key steps through the page history before leaving.
 */
package com.talbetor.mofangim.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.base.IPresenter;
import com.talbetor.mofangim.databinding.ActivityWebViewBinding;

/**
 * Shows a web page under the "title" extra: the "url" extra, or the HTML in the "content" extra
 * when no url is given.
 */
public class WebViewActivity extends BaseMvpActivity<IPresenter> {

    /**
     * Assigned in initView; initData and onBackPressed both read it, so they rely on initView
     * having run first.
     */
    private ActivityWebViewBinding binding;

    @Override
    protected int getLayoutResId() {
        // No resource id is given here; the layout comes from the view binding inflated in
        // initView.
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(getIntent().getStringExtra("title"));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.start_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            binding.web.loadUrl(url);
        } else {
            String content = getIntent().getStringExtra("content");
            // Inline HTML is loaded against Constants.IP as its base URL, so relative links and
            // images in it resolve there; a missing content extra loads an empty page.
            binding.web.loadDataWithBaseURL(Constants.IP, content == null ? "" : content,
                    Constants.mimeType, Constants.encoding, null);
        }
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (binding.web.canGoBack()) {
            binding.web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
