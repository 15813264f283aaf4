package com.bridedex.offercal.ui;

import com.bridedex.offercal.net.UnauthorizedListener;

/**
 * A failed refresh keeps the article from the intent; only the shared unauthorized handling runs.
 */
class ArticleErrorListener extends UnauthorizedListener {
    /**
     * Not read by this class; errors get only UnauthorizedListener's handling.
     */
    final ArticleActivity activity;

    ArticleErrorListener(ArticleActivity activity) {
        this.activity = activity;
    }
}
