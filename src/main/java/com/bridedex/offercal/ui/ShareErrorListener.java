package com.bridedex.offercal.ui;

import com.a.a.ac;
import com.bridedex.offercal.net.UnauthorizedListener;

class ShareErrorListener extends UnauthorizedListener {
    final ShareArticleTask parent;

    ShareErrorListener(ShareArticleTask parent) {
        this.parent = parent;
    }

    @Override
    public void a(ac acVar) {
        // Only the shared unauthorized handling runs.
        super.a(acVar);
    }
}
