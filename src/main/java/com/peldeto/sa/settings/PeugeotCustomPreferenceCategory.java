/*
 * Preference category whose title is drawn in a font loaded from the app's assets. The constructor
 * reads the asset path from the customFont XML attribute and loads it into tf. onBindView then
 * applies tf to the title view each time the row is bound, so a later call to the public
 * setCustomFont only affects rows bound after that call.
 */
package com.peldeto.sa.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.peldeto.sa.R;

public class PeugeotCustomPreferenceCategory extends PreferenceCategory {

    private Typeface tf;

    public PeugeotCustomPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);

        setCustomFont(context, attrs);

    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.PeugeotCustomFont);
        String customFont = ta.getString(R.styleable.PeugeotCustomFont_customFont);
        setCustomFont(ctx, customFont);
        ta.recycle();
    }

    public final boolean setCustomFont(Context ctx, String asset) {
        boolean ret = true;

        // Any load failure is logged and reported as false, and tf keeps its previous value, which
        // is null if no font was ever loaded.
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
        } catch (Exception e) {
            Log.e("MY_PEUGEOT_LOG_TRACE","PeugeotCustomPreferenceCategory : Could not get typeface: " + e.getMessage());
            ret = false;
        }

        return ret;
    }

    @Override
    protected final void onBindView(final View view) {
        // call for render the view on screen
        super.onBindView(view);

        // The bound layout must contain android.R.id.title, or this call fails.
        final TextView titleView = view.findViewById(android.R.id.title);
        titleView.setTypeface(tf);
    }

}
