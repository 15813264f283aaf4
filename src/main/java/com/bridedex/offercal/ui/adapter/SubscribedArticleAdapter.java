/*
 * Adds day headers to the article rows for a sticky-header list. The header text is the date part
 * of createdTime, and the header id is the parsed day in milliseconds.
 */
package com.bridedex.offercal.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridedex.offercal.R;
import com.bridedex.offercal.util.DateUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Subscribed articles under sticky headers of their creation day.
 */
public class SubscribedArticleAdapter extends ArticlesAdapter implements StickyListHeadersAdapter {

    public SubscribedArticleAdapter(Context context) {
        // No grid is passed; the list view supplies the rows.
        super(context, null);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_header, parent, false);
        }
        ((TextView) convertView).setText(DateUtil.datePart(getModel(position).createdTime));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows created on the same day give the same id and share one header when they sit next to
        // each other.
        return DateUtil.parseDate(getModel(position).createdTime).getTime();
    }
}
