package com.peldeto.citroen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.peldeto.citroen.R;

import java.util.Locale;

public class CitroenAllCapsButton extends Button {

	private static final String TAG = "CitroenButton";

	private static Typeface typeface = null;

	public CitroenAllCapsButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setCustomFont(context, attrs);
	}

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Upper-cases with the device's default locale, so the casing rules follow the user's
        // language. Null text clears the button.
        super.setText(text == null ? null : text.toString().toUpperCase(Locale.getDefault()), type);
    }

	/**
	 * determine the custom font based on the first attribute of the CitroenTextView styleable
	 * 
	 * @param ctx
	 * @param attrs
	 */
	private void setCustomFont(Context ctx, AttributeSet attrs) {
		TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CitroenTextView);
		String customFont = ta.getString(R.styleable.CitroenTextView_citroenFont);
		setCustomFont(ctx, customFont);
		// The attributes are read into a local string first, because the TypedArray must be
		// recycled and cannot be used afterwards.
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
			// The typeface is static and shared by every button. The first asset loaded is kept,
			// so a later view that names a different asset still gets the first one.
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
