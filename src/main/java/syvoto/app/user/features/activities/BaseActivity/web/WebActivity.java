/*
 * Loads a page in a WebView: the title text and the url come from the intent, JavaScript is
 * switched on before loading, and a plain WebViewClient keeps navigation inside the view.
 */
package syvoto.app.user.features.activities.BaseActivity.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;

/**
 * Shows the page of extra "url" under the title of extra "title" (profile links, V-plus items).
 */
public class WebActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectWebActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        TextView txtTitle = findViewById(R.id.txtTitle);
        WebView webView = findViewById(R.id.webView);
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Enabled before loadUrl, so the first page already runs its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links the page opens load here too, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // A missing "url" extra gives null here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
