/*
 * Shows the header title string in the Citroen Light asset font, and colors a fixed slice of its
 * characters with a resource color through a span set once in the constructor.
 */
package com.peldeto.citroen.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.peldeto.citroen.R;

public class HeaderTitleTextView extends TextView {

    public HeaderTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        try
        {
            this.setTypeface(Typeface.createFromAsset(context.getAssets(), "Citroen Light.ttf"));
        }
        catch (Exception ex)
        {
            // If the font asset cannot be loaded, the error is logged and the view keeps its
            // default typeface, while the title and span are still applied.
            Log.e("MY_PEUGEOT_LOG_TRACE", "error initializing font", ex);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(context.getString(R.string.header_title));

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.header_title_span_color));

        // Only the characters at index 5 and 6 get the color, since the end is exclusive; a title
        // shorter than seven characters makes setSpan throw.
        ssb.setSpan(
                foregroundColorSpan, // span to add
                5, // start
                7, // end
                0 // flags
        );

        this.setText(ssb, BufferType.SPANNABLE);
    }
}
