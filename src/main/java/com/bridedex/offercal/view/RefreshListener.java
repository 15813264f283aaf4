package com.bridedex.offercal.view;

/**
 * Told by the sliding menu when it opens (the list stops refreshing) and when it closes.
 */
public interface RefreshListener {

    /**
     * Called when the sliding menu opens.
     */
    public abstract void onRefresh();

    /**
     * Called when the menu closes again.
     */
    public abstract void onRefreshComplete();
}
