// Stand-in for ActionBar-PullToRefresh's ActionBarPullToRefresh, which no registry here serves.
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ActionBarPullToRefresh {

    public static SetupWizard from(Activity activity) {
        // The activity is ignored here; the library attaches its header to it.
        return new SetupWizard();
    }

    public static class SetupWizard {

        private OnRefreshListener listener;

        /** As in the library, every child of the layout is pullable unless told otherwise. */
        public SetupWizard allChildrenArePullable() {
            return this;
        }

        public SetupWizard listener(OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        public void setup(PullToRefreshLayout layout) {
            layout.listener = listener;
        }
    }
}
