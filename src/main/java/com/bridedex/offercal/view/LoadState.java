/*
 * States of the paging footer; while it is Loading or TheEnd, scrolling requests no more pages.
 */
package com.bridedex.offercal.view;

/**
 * 加载动画根据加载的四个状态显示不同的动画
 */
public enum LoadState {

    Idle, TheEnd, Loading, Error;

}
