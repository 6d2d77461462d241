/*
 * Robolectric tests for the position screen and PositionHelper: each opens the screen with a trip
 * location in its intent, taps a section, reads the latest alert's title and message, and presses
 * its positive button to capture the intent it starts. Positions use hundred-thousandths of a
 * degree, so 4883700 and 233500 appear as 48.837 and 2.335 in the expected URIs. Further tests
 * call PositionHelper directly for position validity, the saved-time text and the maps URI.
 */
package com.peldeto.sa.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.peldeto.citroen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PositionActivityTest {

    // 2023-11-14 22:13:20 GMT
    private static final long END_TIME = 1700000000L;

    /**
     * A null location is stored as a null extra, which the screen reads back as null; setup runs
     * the lifecycle through to a resumed, visible activity.
     */
    private static Activity open(TripLocationInformation location) {
        Intent intent = new Intent().putExtra(PositionActivity.EXTRA_TRIP_LOCATION, location);
        return Robolectric.buildActivity(PositionActivity.class, intent).setup().get();
    }

    /**
     * Returns the latest alert Robolectric recorded, which is the one the click just showed.
     */
    private static AlertDialog tap(Activity screen, int sectionId) {
        screen.findViewById(sectionId).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling the main looper runs anything the button posted; the result is null when nothing was
     * started.
     */
    private static Intent pressPositive(Activity screen, AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void findMyCarShowsAddressAndSavedTimeAndLocalizesOnTheMap() {
        Activity screen = open(new TripLocationInformation(4883700, 233500, "1 Rue de Rivoli", END_TIME, 4500000, 500000, "Lyon"));
        AlertDialog dialog = tap(screen, R.id.section_find_car);

        assertEquals("Find my car", shadowOf(dialog).getTitle().toString());
        String message = shadowOf(dialog).getMessage().toString();
        // startsWith, because the message goes on past the minutes with the AM/PM marker.
        assertTrue(message, message.startsWith("My car\n1 Rue de Rivoli\nSaved on 11/14/2023 at 10:13"));

        Intent maps = pressPositive(screen, dialog);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The coordinates appear twice: as the geo point and in the query labelled with the car
        // text.
        assertEquals("geo:48.837,2.335?mode=w&q=48.837,2.335(My car)", maps.getDataString());
    }

    @Test
    public void findMyCarWithoutAddressShowsTheCoordinates() {
        // With empty address texts the second line falls back to the coordinates.
        Activity screen = open(new TripLocationInformation(4883700, 233500, "", END_TIME, 4500000, 500000, ""));
        String message = shadowOf(tap(screen, R.id.section_find_car)).getMessage().toString();
        assertTrue(message, message.startsWith("My car\nLatitude 48.837 Longitude 2.335\nSaved on 11/14/2023"));
    }

    @Test
    public void resumeNavigationStartsGuidanceToTheDestination() {
        // The destination 4576400, 483500 becomes 45.764, 4.835 in the navigation URI below.
        Activity screen = open(new TripLocationInformation(4883700, 233500, "", END_TIME, 4576400, 483500, "Lyon"));
        AlertDialog dialog = tap(screen, R.id.section_resume_navigation);

        assertEquals("Resume navigation", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Destination\nLyon\nSaved on 11/14/2023"));

        Intent navigation = pressPositive(screen, dialog);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("google.navigation:q=45.764,4.835&mode=w", navigation.getDataString());
    }

    @Test
    public void withoutAMapsAppBothAlertsStartNothingAndKeepTheScreen() {
        Activity screen = open(new TripLocationInformation(4883700, 233500, "", END_TIME, 4576400, 483500, "Lyon"));
        // With activity checking on, a start that no installed app resolves throws
        // ActivityNotFoundException; the test expects both alerts to absorb this and leave the
        // screen open.
        shadowOf(screen.getApplication()).checkActivities(true);

        assertEquals(null, pressPositive(screen, tap(screen, R.id.section_find_car)));
        assertEquals(null, pressPositive(screen, tap(screen, R.id.section_resume_navigation)));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void missingOrInvalidPositionsGiveTheUnavailableAlerts() {
        // A null extra; -1 as the end latitude and as the destination longitude; and 0, 0 for both
        // positions.
        TripLocationInformation[] unusable = {null,
                new TripLocationInformation(-1, 233500, "Paris", END_TIME, 4576400, -1, "Lyon"),
                new TripLocationInformation(0, 0, "Paris", END_TIME, 0, 0, "Lyon")};
        for (TripLocationInformation location : unusable) {
            Activity screen = open(location);

            AlertDialog carDialog = tap(screen, R.id.section_find_car);
            assertEquals("The position of your car is unavailable.", shadowOf(carDialog).getMessage().toString());
            assertEquals("OK", carDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

            AlertDialog destinationDialog = tap(screen, R.id.section_resume_navigation);
            assertEquals("No destination is available.", shadowOf(destinationDialog).getMessage().toString());
            // The unavailable-destination alert starts nothing when confirmed.
            assertEquals(null, pressPositive(screen, destinationDialog));
        }
    }

    @Test
    public void positionIsInvalidAtMinusOneOrAtZeroZeroOnly() {
        assertTrue(PositionHelper.isInvalidPosition(-1, 233500));
        assertTrue(PositionHelper.isInvalidPosition(4883700, -1));
        assertTrue(PositionHelper.isInvalidPosition(0, 0));
        // Zero is invalid only in both coordinates together; a single zero is still a valid
        // position.
        assertFalse(PositionHelper.isInvalidPosition(0, 233500));
        assertFalse(PositionHelper.isInvalidPosition(4883700, 0));
    }

    @Test
    public void savedTimeIsEmptyForZeroAndInGmtWithAFourDigitYearOtherwise() {
        Activity screen = open(null);
        // Zero seconds means no saved time, giving an empty string.
        assertEquals("", PositionHelper.timeStampInformation(screen, 0));
        String saved = PositionHelper.timeStampInformation(screen, END_TIME);
        // The \\s accepts any whitespace character between the minutes and PM.
        assertTrue(saved, saved.matches("Saved on 11/14/2023 at 10:13\\sPM"));
    }

    @Test
    public void oldMapsVersionsGetTheGeoUriWithoutLabel() {
        Activity screen = open(null);
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        // With this maps version installed, the query keeps the coordinates but loses its "(My
        // car)" label.
        maps.versionName = "7.12.1";
        shadowOf(screen.getPackageManager()).installPackage(maps);

        PositionHelper.launchGeolocalization(screen, 4883700, 233500);
        assertEquals("geo:48.837,2.335?mode=w&q=48.837,2.335", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
