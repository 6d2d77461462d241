/*
 * Resolves the launcher class from the package's launch intent instead of naming it, builds that
 * activity from the intent, and checks that it is the dashboard with only the home tab selected,
 * on the selected background and in white text.
 */
package com.peldeto.sa;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.peldeto.citroen.R;
import com.peldeto.sa.ui.view.NavigationBar;
import com.peldeto.sa.ui.view.NavigationBarTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: the manifest's launcher activity, opened from its launch intent. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Kept in the bar's index order: the loop treats position i as the tab whose index constant is
     * i, comparing it with NavigationBar.HOME_INDEX.
     */
    private static final int[] TAB_IDS = {R.id.button_stats, R.id.button_trips, R.id.button_home,
            R.id.button_position, R.id.button_services};

    @Test
    public void launcherOpensHomeWithHomeTabActive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(DashboardActivity.class, home.getClass());
        int active = app.getColor(R.color.navigation_bar_tab_bg_color_selected);
        for (int i = 0; i < TAB_IDS.length; i++) {
            NavigationBarTab tab = home.findViewById(TAB_IDS[i]);
            boolean isHome = i == NavigationBar.HOME_INDEX;
            assertEquals(isHome, tab.isSelected());
            // Each tab's background must be a ColorDrawable for this cast; matching the selected
            // colour is what marks the active tab.
            assertEquals(isHome, ((ColorDrawable) tab.getBackground()).getColor() == active);
            assertEquals(app.getColor(isHome ? R.color.white : R.color.navigation_bar_text_default),
                    tab.getCurrentTextColor());
        }
        System.out.println("Started " + home.getClass().getName() + " from the launcher entry");
    }
}
