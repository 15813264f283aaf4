/*
 * Hides the topic grid's footer space. TopicsLoadTask posts it one second after an empty page.
 */
package com.bridedex.offercal.ui.fragment;

class TopicsEndRunnable implements Runnable {

    final TopicsLoadTask task;

    TopicsEndRunnable(TopicsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.fragment.mGridView.hideFooterSpace();
    }
}
