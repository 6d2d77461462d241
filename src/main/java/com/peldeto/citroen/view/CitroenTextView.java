package com.peldeto.citroen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.peldeto.citroen.R;

public class CitroenTextView extends TextView {

	private static final String TAG = "CitroenTextView";

	private static Typeface typeface = null;

	public CitroenTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setCustomFont(context, attrs);
	}

	/**
	 * determine the custom font based on the first attribute of the CitroenTextView styleable
	 * 
	 * @param ctx
	 * @param attrs
	 */
	private void setCustomFont(Context ctx, AttributeSet attrs) {
		TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CitroenTextView);
		// Index 0 of the styleable, the first attribute, holds the font asset name.
		String customFont = ta.getString(R.styleable.CitroenTextView_citroenFont);
		setCustomFont(ctx, customFont);
		// Recycled only after the name has been copied out and applied.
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
			// The cache is static to this class. It keeps the first asset loaded for all
			// instances, whatever asset a later view names.
			if (typeface == null) {
				typeface = Typeface.createFromAsset(ctx.getAssets(), asset);
			}
			setTypeface(typeface);

            result = true;
		} catch (Exception e) {
			Log.e(TAG, "Could not get typeface: " + e.getMessage());
		}
        return result;
	}
}
