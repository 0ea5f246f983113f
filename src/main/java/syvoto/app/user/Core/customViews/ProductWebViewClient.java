/*
 * Sends every URL the web view would navigate to out as an ACTION_VIEW intent, for another app to
 * handle.
 */
package syvoto.app.user.Core.customViews;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of the product description's web view: the description stays in place and a tapped link
 * opens in the browser.
 */
public class ProductWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
