package com.peldeto.sa.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.peldeto.sa.R;

public class PeugeotCustomTextView extends TextView {

    private static final String TAG = "PeugeotCustomFont";

    private static Typeface tfPeugeotNormal = null;

    public PeugeotCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setCustomFont(context, attrs);
    }

    /**
     * determine the custom font based on the custom attribute customFont
     * 
     * @param ctx
     * @param attrs
     */
    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.PeugeotCustomFont);
        // Read by the named styleable index, not by position, so attribute order in the styleable
        // does not matter.
        String customFont = ta.getString(R.styleable.PeugeotCustomFont_customFont);
        setCustomFont(ctx, customFont);
        ta.recycle();
    }

    /**
     * apply the font asset to this view, loading it only once for all instances
     * 
     * @param ctx
     * @param asset
     * @return true if the typeface could be applied
     */
    public final boolean setCustomFont(Context ctx, String asset) {
        boolean result = false;
        try {
            // The static cache keeps the first asset loaded for all instances. A different
            // customFont value on a later view has no effect.
            if (tfPeugeotNormal == null) {
                tfPeugeotNormal = Typeface.createFromAsset(ctx.getAssets(), asset);
            }
            setTypeface(tfPeugeotNormal);

            result = true;
        } catch (Exception e) {
            // On failure, such as a missing or null asset, the view keeps its default font and
            // false is returned.
            Log.e(TAG, "Could not get typeface: " + e.getMessage());
        }

        return result;
    }
}
