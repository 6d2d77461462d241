/*
 * A plain TextView subclass; the (Context, AttributeSet) constructor lets layout XML inflate it.
 */
package com.peldeto.sa.trips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TripsColumnsHeaderTextView extends TextView {

    public TripsColumnsHeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
