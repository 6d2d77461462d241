/*
 * Position screen: each tap on the find-car or resume-navigation section builds a new alert, lets
 * PositionHelper fill it from the trip location carried in the launching intent, and shows it. The
 * location is read from the intent again on every tap; when the extra is absent it is null, and
 * PositionActivityTest expects the unavailable alerts in that case.
 */
package com.peldeto.sa.position;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.peldeto.sa.R;
import com.peldeto.sa.ui.view.NavigationBar;

public class PositionActivity extends Activity {

    /** Intent extra holding the TripLocationInformation that the screen shows. */
    public static final String EXTRA_TRIP_LOCATION = "com.peldeto.sa.position.TRIP_LOCATION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        ((NavigationBar) findViewById(R.id.navigation_bar)).setActiveButton(NavigationBar.POSITION_INDEX);

        findViewById(R.id.section_find_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(PositionActivity.this);
                PositionHelper.buildCarPositionAlert(PositionActivity.this, alertBuilder, getTripLocation());
                alertBuilder.show();
            }
        });
        findViewById(R.id.section_resume_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(PositionActivity.this);
                PositionHelper.buildContinueNavigationAlert(PositionActivity.this, alertBuilder, getTripLocation());
                alertBuilder.show();
            }
        });
    }

    /**
     * getSerializableExtra returns null when the extra is missing, so PositionHelper receives null
     * here rather than an exception.
     */
    private TripLocationInformation getTripLocation() {
        return (TripLocationInformation) getIntent().getSerializableExtra(EXTRA_TRIP_LOCATION);
    }
}
