/*
 * A trips column header text view that applies a font asset named by the citroenFont layout
 * attribute. The typeface is cached in a static field of this class, so the first successful load
 * is reused by every later instance, even one whose attribute names a different asset.
 */
package com.peldeto.citroen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import com.peldeto.citroen.R;
import com.peldeto.sa.trips.TripsColumnsHeaderTextView;

public class TripsColumnsHeaderCitroenTextView extends TripsColumnsHeaderTextView {

    private static final String TAG = "CitroenTextView";

    private static Typeface typeface = null;

    public TripsColumnsHeaderCitroenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CitroenTextView);
        String customFont = ta.getString(R.styleable.CitroenTextView_citroenFont);
        // The attribute is read before recycle, because the TypedArray may not be used once it is
        // returned.
        setFont(context, customFont);
        ta.recycle();
    }

    /**
     * apply the font asset to this view, loading it only once for all instances
     * 
     * @param ctx
     * @param asset
     * @return true if the typeface could be applied
     */
    public final boolean setFont(Context ctx, String asset) {
        boolean result = false;
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(ctx.getAssets(), asset);
            }
            setTypeface(typeface);

            result = true;
        } catch (Exception e) {
            // On failure the static field stays null, so the next call tries the load again, and
            // false is returned.
            Log.e(TAG, "Could not get typeface: " + e.getMessage());
        }
        return result;
    }

}
