// Stand-in for ActionBar-PullToRefresh's OnRefreshListener, which no registry here serves.
package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

public interface OnRefreshListener {

    /** Called once when a pull on {@code view} turns refreshing on. */
    void onRefreshStarted(View view);
}
