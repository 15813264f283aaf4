/*
 * Builds the paging footer used by both paging list views: it inflates the footer layout, keeps
 * its end text, animated loading text and error text, and shows one of them for the current
 * LoadState, hiding the whole footer when Idle. The lists read its state to decide whether
 * scrolling may request another page, and the error callbacks replace its click listener with a
 * retry.
 */
package com.bridedex.offercal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bridedex.offercal.R;
import com.bridedex.offercal.view.titanic.Titanic;
import com.bridedex.offercal.view.titanic.TitanicTextView;

/**
 * StaggeredGridView,StickyListHeadersListView自定义footView
 */
public class LoadMoreFooter {

    protected View rootView;
    protected LoadState state;
    TextView errorView, loadingText;
    TitanicTextView loadingView;

    public LoadMoreFooter(Context context) {
        // Inflated with a null parent; the view is attached later when a list adds it as a footer
        // view.
        rootView = LayoutInflater.from(context).inflate(R.layout.footer, null);
        rootView.setOnClickListener(new FooterClickListener(this));
        loadingText = (TextView) rootView.findViewById(R.id.footer_loading_text);
        loadingView = (TitanicTextView) rootView.findViewById(R.id.footer_loading_view);
        errorView = (TextView) rootView.findViewById(R.id.footer_error_view);
        // The animation is started once on loadingView; later states only change that view's
        // visibility.
        new Titanic().start(loadingView);
        // state starts as null, so this first call passes the inequality check and hides the
        // footer.
        setState(LoadState.Idle);
    }

    /**
     * 获取对应的view
     */
    public View getView() {
        return rootView;
    }

    /**
     * 根据状态设置footer
     */
    public void setState(LoadState newState) {
        // Setting the state it already has does nothing, so repeated scroll events don't redo the
        // view changes.
        if (state != newState) {
            state = newState;
            // The root is made visible first so each non-Idle case shows, and Idle hides it again.
            rootView.setVisibility(View.VISIBLE);
            switch (state) {
            case Idle:
                rootView.setVisibility(View.GONE);
                break;
            case TheEnd:
                loadingText.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            case Loading:
                loadingText.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case Error:
                loadingText.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * 获取对应的状态
     */
    public LoadState getState() {
        return state;
    }

}
