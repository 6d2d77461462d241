/*
 * Services screen: shows its layout with the navigation bar's services tab active.
 */
package com.peldeto.sa.service;

import android.app.Activity;
import android.os.Bundle;

import com.peldeto.sa.R;
import com.peldeto.sa.ui.view.NavigationBar;

public class ServiceScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the bar lookup, which finds nothing until the layout is inflated.
        setContentView(R.layout.activity_service);
        ((NavigationBar) findViewById(R.id.navigation_bar)).setActiveButton(NavigationBar.SERVICES_INDEX);
    }
}
