/*
 * Callbacks for one share from ShareHelper: start, then at most one of success, cancel or error.
 */
package com.bridedex.offercal.view.share;

/**
 * 分享的回调监听器
 */
public interface ShareListener {

    void onShareStart(int platformType);
    void onShareSuccess(int platformType);
    void onShareCancel(int platformType);
    void onShareError(int platformType, Throwable error);

}
