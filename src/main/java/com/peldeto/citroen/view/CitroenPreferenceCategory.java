/*
 * A preference category built from layout attributes; its constructor and its view binding pass
 * straight to the platform class and change nothing.
 */
package com.peldeto.citroen.view;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;

public class CitroenPreferenceCategory extends PreferenceCategory {

	private Typeface tf;
	
	public CitroenPreferenceCategory(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    protected final void onBindView(View view) 
    {
         super.onBindView(view);
    }
}
