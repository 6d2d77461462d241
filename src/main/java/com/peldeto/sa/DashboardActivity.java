/*
 * Home screen of the app: inflates the dashboard layout and marks the navigation bar's home tab as
 * the active one.
 */
package com.peldeto.sa;

import android.app.Activity;
import android.os.Bundle;

import com.peldeto.sa.ui.view.NavigationBar;

public class DashboardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        ((NavigationBar) findViewById(R.id.navigation_bar)).setActiveButton(NavigationBar.HOME_INDEX);
    }
}
