package com.bridedex.offercal.view.titanic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The paging footer's loading text, which Titanic animates.
 */
public class TitanicTextView extends TextView {

    /**
     * This two-argument constructor lets layout XML inflate the view.
     */
    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
