/*
 * Button used as one navigation tab, styled from XML attributes. The constructor reads its colors,
 * two icons and font settings, then shows the icon in a state list above the text so that the
 * selected state picks the active icon. setAsActive separately swaps the text and background
 * colors between the two stored pairs. Callers therefore change both selection and setAsActive to
 * fully switch a tab.
 */
package com.peldeto.sa.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.peldeto.sa.R;

import java.util.Locale;

/**
 * Cette classe représente l'item du menu de navigation principale de l'IHM
 */
public class NavigationBarTab extends Button {
	private int textColorActive;
	private int textColorNormal;
	private int bgColorActive;
	private int bgColorNormal;
	private boolean isTextAllCaps;

	public NavigationBarTab(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.NavigationBarTab, 0, 0);
		// The active text color is read from text_color_normal and the normal one from
		// text_color_inactive. Text colors default to black and background colors to transparent.
		textColorActive = a.getColor(R.styleable.NavigationBarTab_text_color_normal, Color.BLACK);
		textColorNormal = a.getColor(R.styleable.NavigationBarTab_text_color_inactive, Color.BLACK);
		bgColorActive = a.getColor(R.styleable.NavigationBarTab_bg_color_active, Color.TRANSPARENT);
		bgColorNormal = a.getColor(R.styleable.NavigationBarTab_bg_color_normal, Color.TRANSPARENT);
		// If an icon attribute is missing, that state falls back to ic_home.
		int normalResId = a.getResourceId(R.styleable.NavigationBarTab_icon_normal, R.drawable.ic_home);
		int activeResId = a.getResourceId(R.styleable.NavigationBarTab_icon_active, R.drawable.ic_home);
		isTextAllCaps = a.getBoolean(R.styleable.NavigationBarTab_tab_font_caps, false);
		String fontPath = a.getString(R.styleable.NavigationBarTab_tab_font);
		a.recycle();
		// With no tab_font the theme typeface stays, and a font that fails to load is logged and
		// also leaves the typeface as it was.
		if ( fontPath != null ) {
			try {
				Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
				setTypeface(tf);
			} catch (Exception e) {
                Log.e("MY_PEUGEOT_LOG_TRACE","error intializing font", e);
            }
		}

		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] {android.R.attr.state_selected},
                        getResources().getDrawable(activeResId));
		states.addState(new int[] {-android.R.attr.state_selected},
                getResources().getDrawable(normalResId));
		setCompoundDrawablesWithIntrinsicBounds(null, states, null, null);

		// Unless tab_font_caps is set, the transformation method is cleared on API 21 and above so
		// the label keeps its own case instead of any caps the button style applies.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isTextAllCaps) {
			setTransformationMethod(null);
		}
	}

	@Override
	public void onFinishInflate () {
		super.onFinishInflate ();
		// Below API 14 the label is uppercased by hand, once, after inflation, in the default
		// locale; text set later is not converted.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if ( isTextAllCaps ) {
				CharSequence text = getText();
				if (text != null) {
					text = text.toString().toUpperCase(Locale.getDefault());
					setText(text);
				}
			}
		}
	}

	/**
	 * Setter sur le menu de navigation principal
	 * @param isActive : true si le bouton est le menu principal, false sinon
	 */
	public void setAsActive(boolean isActive) {
		if (isActive) {
			setTextColor(textColorActive);
			setBackgroundColor(bgColorActive);
		} else {
			setTextColor(textColorNormal);
			setBackgroundColor(bgColorNormal);
		}
	}
}
