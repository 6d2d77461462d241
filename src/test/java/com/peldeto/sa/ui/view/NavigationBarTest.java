/*
 * Robolectric tests for the navigation bar and its tabs: tapping each tab from the dashboard must
 * start the matching screen with fixed flags and push a click event, and that screen must select
 * only its own tab. Further tests check that out-of-range indexes deselect every tab, that a tab
 * takes colours, icons, font and caps styling from its attributes, and that the manifest puts the
 * export permission in its group.
 */
package com.peldeto.sa.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.peldeto.citroen.Manifest;
import com.peldeto.citroen.R;
import com.peldeto.sa.DashboardActivity;
import com.peldeto.sa.position.PositionActivity;
import com.peldeto.sa.service.ServiceScreen;
import com.peldeto.sa.statistics.StatisticsScreen;
import com.peldeto.sa.trips.TripsScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationBarTest {

    /**
     * The three arrays are parallel: entry i of each describes the tab with index i.
     */
    private static final int[] TAB_IDS = {R.id.button_stats, R.id.button_trips, R.id.button_home,
            R.id.button_position, R.id.button_services};
    private static final Class<?>[] SCREENS = {StatisticsScreen.class, TripsScreen.class,
            DashboardActivity.class, PositionActivity.class, ServiceScreen.class};
    /**
     * Each label is both the event label and the suffix of the event action.
     */
    private static final String[] LABELS = {"Statistique", "Trajet", "Home", "Position", "Service"};

    @Test
    public void eachTabPushesItsEventAndOpensItsScreenWithItsTabActive() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A fresh dashboard per iteration, so the next started activity is the one this tap
            // produced; the shared data layer keeps every push, and each tap overwrites the three
            // keys. For i = 1 the expected screen is TripsScreen, the action
            // "Redirection::Internal::Trajet" and the label "Trajet".
            Activity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            home.findViewById(TAB_IDS[i]).performClick();

            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
            // Exactly these two flags and no others.
            assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION, started.getFlags());
            // TagManager hands out one data layer, the same one GTMService pushes into.
            DataLayer dataLayer = TagManager.getInstance(home).getDataLayer();
            assertEquals("xxx::menu", dataLayer.get("eventCategory"));
            assertEquals("Redirection::Internal::" + LABELS[i], dataLayer.get("eventAction"));
            assertEquals(LABELS[i], dataLayer.get("eventLabel"));

            // The screen is built from the captured intent itself, so the tab check covers what
            // the tap really started.
            Activity screen = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class), started).setup().get();
            for (int j = 0; j < TAB_IDS.length; j++) {
                assertEquals(SCREENS[i].getSimpleName() + " tab " + j, i == j, screen.findViewById(TAB_IDS[j]).isSelected());
            }
        }
    }

    @Test
    public void indexOutsideTheTabsLeavesEveryTabInactive() {
        Activity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        NavigationBar bar = home.findViewById(R.id.navigation_bar);
        int inactiveBackground = home.getColor(R.color.navigation_bar_bg_color);
        // -1 and 5 lie just outside the indexes 0 to 4; the first call must also clear the home
        // tab the dashboard selected.
        for (int index : new int[] {-1, 5}) {
            bar.setActiveButton(index);
            for (int id : TAB_IDS) {
                NavigationBarTab tab = home.findViewById(id);
                assertFalse(tab.isSelected());
                assertEquals(inactiveBackground, ((ColorDrawable) tab.getBackground()).getColor());
            }
        }
    }

    @Test
    public void tabTakesColoursIconsFontAndCapsFromItsAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text_color_normal, "#FF0000")
                .addAttribute(R.attr.text_color_inactive, "#00FF00")
                .addAttribute(R.attr.bg_color_active, "#0000FF")
                .addAttribute(R.attr.bg_color_normal, "#FFFF00")
                .addAttribute(R.attr.icon_normal, "@drawable/ic_trips")
                .addAttribute(R.attr.icon_active, "@drawable/ic_trips_active")
                .addAttribute(R.attr.tab_font, "Citroen Light.ttf")
                .build();
        NavigationBarTab tab = new NavigationBarTab(activity, attrs);

        tab.setAsActive(true);
        // Active means text_color_normal on bg_color_active; the parsed colours gain a full alpha
        // byte, so #FF0000 reads as 0xFFFF0000.
        assertEquals(0xFFFF0000, tab.getCurrentTextColor());
        assertEquals(0xFF0000FF, ((ColorDrawable) tab.getBackground()).getColor());
        tab.setAsActive(false);
        // Inactive switches to text_color_inactive on bg_color_normal.
        assertEquals(0xFF00FF00, tab.getCurrentTextColor());
        assertEquals(0xFFFFFF00, ((ColorDrawable) tab.getBackground()).getColor());

        // Index 1 is the top drawable, a state-dependent icon whose current drawable follows the
        // selected state.
        Drawable icon = tab.getCompoundDrawables()[1];
        tab.setSelected(true);
        assertEquals(R.drawable.ic_trips_active, shadowOf(icon.getCurrent()).getCreatedFromResId());
        tab.setSelected(false);
        assertEquals(R.drawable.ic_trips, shadowOf(icon.getCurrent()).getCreatedFromResId());

        assertEquals("Citroen Light.ttf", shadowOf(tab.getTypeface()).getFontDescription().getFamilyName());
        assertNull("without tab_font_caps the caps styling is cleared", tab.getTransformationMethod());

        // A second tab with only tab_font_caps set, to check caps styling and the font separately.
        NavigationBarTab capsTab = new NavigationBarTab(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tab_font_caps, "true").build());
        assertTrue(capsTab.getTransformationMethod() != null);
        assertEquals("without tab_font the button's font stays", new Button(activity).getTypeface(), capsTab.getTypeface());
    }

    @Test
    public void manifestDeclaresTheExportPermissionInItsGroup() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getPermissionInfo throws NameNotFoundException when the permission is not declared,
        // which fails the test through its throws clause.
        PermissionInfo info = activity.getPackageManager().getPermissionInfo(Manifest.permission.EXPORT_TRIPS, 0);
        assertEquals(Manifest.permission_group.permission, info.group);
    }
}
