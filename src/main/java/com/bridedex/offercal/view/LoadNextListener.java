/*
 * Callback a paging list makes when scrolling reaches its end while the footer is neither Loading
 * nor TheEnd.
 */
package com.bridedex.offercal.view;

/**
 * “懒加载”Listener
 * 
 * 只有一个回调方法
 */
public interface LoadNextListener {

    public abstract void onLoadNext();
}
