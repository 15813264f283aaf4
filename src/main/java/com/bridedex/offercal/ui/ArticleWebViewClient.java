package com.bridedex.offercal.ui;

import android.webkit.WebViewClient;

/**
 * The article's WebView client: links open inside the WebView rather than in a browser.
 */
class ArticleWebViewClient extends WebViewClient {
    /**
     * Overrides nothing here, so every WebViewClient default applies.
     */
    final ArticleActivity activity;

    ArticleWebViewClient(ArticleActivity activity) {
        this.activity = activity;
    }
}
