package com.bridedex.offercal.ui;

import com.a.a.ac;
import com.bridedex.offercal.net.UnauthorizedListener;

class TopicLoadErrorListener extends UnauthorizedListener {
    final TopicDetailActivity activity;

    TopicLoadErrorListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac acVar) {
        // Only the shared unauthorized handling runs; nothing is shown to the user.
        super.a(acVar);
    }
}
