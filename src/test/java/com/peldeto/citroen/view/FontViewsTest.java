/*
 * Robolectric tests for the custom-font views and preference categories. Each test builds views
 * from a one-attribute set naming a font asset, then checks the typeface through its shadow's
 * family name, the setter's boolean result and, for some classes, an error log under the class's
 * tag. The remaining tests check the all-caps button's text, the header title's coloured span and
 * the font of preference-category titles bound into a view.
 */
package com.peldeto.citroen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceCategory;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peldeto.citroen.R;
import com.peldeto.sa.fonts.PeugeotCustomTextView;
import com.peldeto.sa.settings.PeugeotCustomPreferenceCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Each view class keeps the first typeface it loads in a static field, so each class is made here
 * in one test only: first naming a missing asset, then the font, then a missing asset again.
 */
@RunWith(RobolectricTestRunner.class)
public class FontViewsTest {

    /**
     * Used both as the asset to load and as the expected family name, since the tests expect a
     * typeface made from this asset to report it through fontOf.
     */
    private static final String FONT = "Citroen Light.ttf";
    /**
     * Names no asset, so a view whose class has nothing cached yet keeps the default typeface and
     * its setter returns false.
     */
    private static final String MISSING = "Missing.ttf";

    private Activity activity;

    @Before
    public void setUp() {
        // A fresh activity per test serves only as a context; it does not reset the typefaces each
        // class keeps in its static field.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The attribute id picks which custom attribute the view reads: citroenFont for three classes
     * here, customFont for the other two.
     */
    private static AttributeSet font(int attr, String asset) {
        return Robolectric.buildAttributeSet().addAttribute(attr, asset).build();
    }

    private static String fontOf(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    /**
     * Passes when at least one entry was logged under the tag, which is also the failure message.
     */
    private void assertLogged(String tag) {
        assertFalse(tag, ShadowLog.getLogsForTag(tag).isEmpty());
    }

    @Test
    public void citroenTextViewLoadsItsFontOnceForEveryLaterView() {
        CitroenTextView first = new CitroenTextView(activity, font(R.attr.citroenFont, MISSING));
        assertEquals(new TextView(activity).getTypeface(), first.getTypeface());
        assertFalse(first.setCustomFont(activity, MISSING));
        assertLogged("CitroenTextView");

        assertEquals(FONT, fontOf(new CitroenTextView(activity, font(R.attr.citroenFont, FONT))));
        // A missing asset after the successful load above still yields the cached font, and the
        // setter then reports true.
        CitroenTextView later = new CitroenTextView(activity, font(R.attr.citroenFont, MISSING));
        assertEquals(FONT, fontOf(later));
        assertTrue(later.setCustomFont(activity, MISSING));
    }

    @Test
    public void tripsColumnsHeaderLoadsItsFontOnceForEveryLaterView() {
        TripsColumnsHeaderCitroenTextView first = new TripsColumnsHeaderCitroenTextView(activity, font(R.attr.citroenFont, MISSING));
        assertFalse(first.setFont(activity, MISSING));
        assertEquals(new TextView(activity).getTypeface(), first.getTypeface());

        assertEquals(FONT, fontOf(new TripsColumnsHeaderCitroenTextView(activity, font(R.attr.citroenFont, FONT))));
        assertEquals(FONT, fontOf(new TripsColumnsHeaderCitroenTextView(activity, font(R.attr.citroenFont, MISSING))));
    }

    @Test
    public void peugeotCustomTextViewLoadsItsFontOnceForEveryLaterView() {
        PeugeotCustomTextView first = new PeugeotCustomTextView(activity, font(R.attr.customFont, MISSING));
        assertFalse(first.setCustomFont(activity, MISSING));
        assertEquals(new TextView(activity).getTypeface(), first.getTypeface());
        assertLogged("PeugeotCustomFont");

        assertEquals(FONT, fontOf(new PeugeotCustomTextView(activity, font(R.attr.customFont, FONT))));
        assertEquals(FONT, fontOf(new PeugeotCustomTextView(activity, font(R.attr.customFont, MISSING))));
    }

    @Test
    public void allCapsButtonUpperCasesItsTextInItsFont() {
        CitroenAllCapsButton first = new CitroenAllCapsButton(activity, font(R.attr.citroenFont, MISSING));
        assertFalse(first.setCustomFont(activity, MISSING));

        CitroenAllCapsButton button = new CitroenAllCapsButton(activity, font(R.attr.citroenFont, FONT));
        // setText upper-cases the text, so "Find my car" becomes "FIND MY CAR", and a null text
        // becomes empty.
        button.setText("Find my car");
        assertEquals("FIND MY CAR", button.getText().toString());
        button.setText(null);
        assertEquals("", button.getText().toString());
        assertEquals(FONT, fontOf(button));
        assertEquals(FONT, fontOf(new CitroenAllCapsButton(activity, font(R.attr.citroenFont, MISSING))));
    }

    @Test
    public void headerTitleColoursItsSixthAndSeventhCharacters() {
        // No attributes: the header takes its text from the header_title string and its font
        // without any font attribute.
        HeaderTitleTextView header = new HeaderTitleTextView(activity, null);

        assertEquals(activity.getString(R.string.header_title), header.getText().toString());
        assertEquals(FONT, fontOf(header));
        Spanned text = (Spanned) header.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(activity.getColor(R.color.header_title_span_color), spans[0].getForegroundColor());
        // The single span covers [5, 7): zero-based indexes 5 and 6, the sixth and seventh
        // characters.
        assertEquals(5, text.getSpanStart(spans[0]));
        assertEquals(7, text.getSpanEnd(spans[0]));
    }

    /**
     * Sets the title, has the category build a new row under a throwaway FrameLayout parent, and
     * returns the row's standard title TextView.
     */
    private TextView boundTitle(PreferenceCategory category) {
        category.setTitle("Units");
        return category.getView(null, new FrameLayout(activity)).findViewById(android.R.id.title);
    }

    @Test
    public void preferenceCategoriesBindTheirTitleInTheirFont() {
        TextView title = boundTitle(new PeugeotCustomPreferenceCategory(activity, font(R.attr.customFont, FONT)));
        assertEquals("Units", title.getText().toString());
        assertEquals(FONT, fontOf(title));

        PeugeotCustomPreferenceCategory missing = new PeugeotCustomPreferenceCategory(activity, font(R.attr.customFont, MISSING));
        assertFalse(missing.setCustomFont(activity, MISSING));
        // A failed font load leaves the bound title with a null typeface, the platform default.
        assertNull("the default font", boundTitle(missing).getTypeface());

        // The other category class with no attributes still binds its title; its font is not
        // checked.
        assertEquals("Units", boundTitle(new CitroenPreferenceCategory(activity, null)).getText().toString());
    }
}
