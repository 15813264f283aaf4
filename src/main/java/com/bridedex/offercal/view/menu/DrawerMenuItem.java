package com.bridedex.offercal.view.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridedex.offercal.R;

/**
 * One row of the sliding menu: an icon and a title. Clicks go to the listener set on the row.
 */
public class DrawerMenuItem extends LinearLayout {

    private final TextView mTitleView;

    public DrawerMenuItem(Context context, int iconResId, String title) {
        super(context);
        // Inflated into this row, so the lookups below search only this layout's views.
        LayoutInflater.from(context).inflate(R.layout.view_drawer_menu_item, this);
        ((ImageView) findViewById(R.id.drawer_item_icon)).setImageResource(iconResId);
        mTitleView = (TextView) findViewById(R.id.drawer_item_title);
        mTitleView.setText(title);
    }

    /**
     * Changes only the text; the icon stays as set in the constructor.
     */
    public void setTitle(String title) {
        mTitleView.setText(title);
    }
}
