/*
 * Click listener that LoadMoreFooter puts on its root view when it is built, holding a reference
 * to that footer.
 */
package com.bridedex.offercal.view;

import android.view.View;

/**
 * 给footer设置的点击事件
 */
class FooterClickListener implements View.OnClickListener {

    final LoadMoreFooter footer;

    FooterClickListener(LoadMoreFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View view) {}
}
