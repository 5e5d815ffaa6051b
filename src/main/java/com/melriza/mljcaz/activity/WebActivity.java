/*
 * Shows an agreement page in a WebView. initView picks the title from the "type" extra. It then
 * loads the "url" extra, or inline HTML from a string resource when that extra is missing or
 * empty. initView relies on the binding that getLayoutID sets, and the back button goes through
 * viewClick to finish.
 */
package com.melriza.mljcaz.activity;

import android.text.TextUtils;
import android.view.View;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.WebViewBinding;

/**
 * 协议网页：type 1 用户协议，2 隐私政策，3 会员协议（url 为协议地址）。
 * 没有 url 时显示应用自带的协议文本 R.string.app_welcome。
 */
public class WebActivity extends NewBaseActivity {

    private WebViewBinding binding;

    @Override
    protected View getLayoutID() {
        binding = WebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 1);
        // Any type other than 1 or 2, such as 0 or 4, falls through to web_title_vip; a missing
        // extra counts as 1.
        binding.webTitle.setText(type == 1 ? R.string.web_title_user : type == 2 ? R.string.web_title_privacy : R.string.web_title_vip);
        binding.webBack.setOnClickListener(this);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            binding.webview.loadDataWithBaseURL(null, getString(R.string.app_welcome), "text/html", "utf-8", null);
        } else {
            binding.webview.loadUrl(url);
        }
    }

    @Override
    public void viewClick(View v) {
        if (v.getId() == R.id.web_back) {
            finish();
        }
    }
}
