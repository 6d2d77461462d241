/*
 * Turns stored trip positions into map and navigation intents, and into alert dialogs that offer
 * them. Coordinates arrive as longs in units of 1/100000 degree and are divided by 100000.0 before
 * they are shown or used, and the trip end time arrives in seconds. The two alert builders check
 * validity with isInvalidPosition and fill the caller's builder with a message, title, icon and
 * buttons, or fall back to the matching error builder. The positive button later calls
 * launchGeolocalization or launchNavigation with the same TripLocationInformation. The caller
 * still creates and shows the dialog.
 */
package com.peldeto.sa.position;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.peldeto.sa.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class PositionHelper {

    /**
     * Opens a map at the car position with an ACTION_VIEW geo intent; if the Maps package is
     * missing, a warning is logged and the labelled form of the URI is used.
     */
    static public void launchGeolocalization(final Context currentContext, long carPositionLatitude, long carPositionLongitude) {
        // For example, 4885661 becomes 48.85661 degrees; dividing by a double keeps the fraction
        // that integer division would drop.
        final double carPositionLatitudeFloat = carPositionLatitude / 100000.0;
        final double carPositionLongitudeFloat = carPositionLongitude / 100000.0;
        final String googleMapsPackage = "com.google.android.apps.maps";
        boolean isOldGMapsVersion = false;

        try {
            PackageInfo pInfo = currentContext.getPackageManager().getPackageInfo(googleMapsPackage, 0);
            // The version is judged only by the first character of versionName, so any name
            // beginning with 6 or 7 counts as old.
            if (pInfo.versionName.startsWith("6") || pInfo.versionName.startsWith("7")) {
                isOldGMapsVersion = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("MY_PEUGEOT_LOG_TRACE", "PositionHelper : no Google Maps application found");
            e.printStackTrace();
        }
        // geo URI centered on the car position, with the same position as query
        String uriString = "geo:" + carPositionLatitudeFloat + "," + carPositionLongitudeFloat + "?mode=w&q=" +
                carPositionLatitudeFloat + "," + carPositionLongitudeFloat;
        if (!isOldGMapsVersion) {
            // the "my car" label is only appended for Maps versions other than 6.x and 7.x
            uriString += "(" + currentContext.getString(R.string.my_car) + ")";
        }
        Intent intentGeolocalisation = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        // Without an app that handles the URI, this only logs.
        try {
            currentContext.startActivity(intentGeolocalisation);
        } catch (ActivityNotFoundException e) {
            Log.w("MY_PEUGEOT_LOG_TRACE", "PositionHelper : no application shows the car position", e);
        }
    }

    /**
     * Starts turn-by-turn guidance to the destination through a google.navigation URI; as with the
     * map intent, if no app handles it, this only logs.
     */
    static public void launchNavigation(final Context currentContext, long destinationLatitude, long destinationLongitude) {
        String navigationURI = "google.navigation:q=" + (destinationLatitude / 100000.0) + "," +
                (destinationLongitude / 100000.0) + "&mode=w";
        Intent intentNavigation = new Intent(Intent.ACTION_VIEW, Uri.parse(navigationURI));

        try {
            currentContext.startActivity(intentNavigation);
        } catch (ActivityNotFoundException e) {
            Log.w("MY_PEUGEOT_LOG_TRACE", "PositionHelper : no application handles navigation", e);
        }
    }

    /**
     * The position is usable only when the info object is present and isInvalidPosition rejects
     * neither end coordinate; otherwise the builder gets the find-car error content.
     */
    public static void buildCarPositionAlert(final Context currentContext, AlertDialog.Builder alertBuilder, final TripLocationInformation triplocationInformation) {
        if (triplocationInformation != null && !isInvalidPosition(triplocationInformation.getEndPositionLatitude(), triplocationInformation.getEndPositionLongitude())) {
            // With no address text, the message shows the raw latitude and longitude in degrees;
            // otherwise the address replaces them. Both end with the saved time, which is empty
            // when the end time is zero.
            if (triplocationInformation.getEndAddrTextLength() == 0) {
                alertBuilder.setMessage(currentContext.getString(R.string.my_car) +
                                "\n" + currentContext.getString(R.string.latitude) + " "
                                + (triplocationInformation.getEndPositionLatitude() / 100000.0)
                                + " " + currentContext.getString(R.string.longitude) + " "
                                + (triplocationInformation.getEndPositionLongitude() / 100000.0)
                                + "\n" + timeStampInformation(currentContext, triplocationInformation.getEndDateTime())
                ).setTitle(R.string.find_car);
            }
            else {
                alertBuilder.setMessage(currentContext.getString(R.string.my_car) +
                        "\n" + triplocationInformation.getEndAddrText() +
                        "\n" + timeStampInformation(currentContext, triplocationInformation.getEndDateTime())
                ).setTitle(R.string.find_car);
            }
            // The listener captures the context and the info object, so the end coordinates are
            // read from it only when the button is clicked.
            alertBuilder.setPositiveButton(R.string.localize, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    launchGeolocalization(currentContext, triplocationInformation.getEndPositionLatitude(),
                            triplocationInformation.getEndPositionLongitude());
                }
            });
            // The empty listener is enough to show a cancel button, because the dialog dismisses
            // itself after a button click.
            alertBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            alertBuilder.setIcon(R.drawable.action_icon_car);
        }
        else {
            builderCarPositionWithError(alertBuilder);
        }
    }

    /**
     * A value of -1 in either coordinate marks a missing position, and 0,0 together is also
     * treated as missing; a single zero, such as (0, 250000), still counts as valid.
     */
    public static boolean isInvalidPosition(long positionLatitude, long positionLongitude) {
        return positionLatitude == -1 ||
                positionLongitude == -1 ||
                positionLatitude == 0  && positionLongitude == 0;
    }

    /**
     * Mirrors buildCarPositionAlert for the planned destination, with navigation instead of a map
     * view as the positive action.
     */
    public static void buildContinueNavigationAlert(final Context currentContext, AlertDialog.Builder alertBuilder, final TripLocationInformation triplocationInformation) {
        // Applies the same validity rule to the destination.
        if (triplocationInformation != null &&
                !isInvalidPosition(triplocationInformation.getDestinationPositionLatitude(), triplocationInformation.getDestinationPositionLongitude())) {
            if (triplocationInformation.getDestinationAddrTextLength() == 0) {
                // The saved time shown here is still the trip end time, not a time tied to the
                // destination.
                alertBuilder.setMessage(currentContext.getString(R.string.destination) +
                        "\n" + currentContext.getString(R.string.latitude) + " "
                        + (triplocationInformation.getDestinationPositionLatitude() / 100000.0)
                        + " " + currentContext.getString(R.string.longitude) + " "
                        + (triplocationInformation.getDestinationPositionLongitude() / 100000.0)
                        + "\n" + timeStampInformation(currentContext, triplocationInformation.getEndDateTime())
                ).setTitle(R.string.resume_navigation);
            }
            else {
                alertBuilder.setMessage(currentContext.getString(R.string.destination) +
                        "\n" + triplocationInformation.getDestinationAddrText() +
                         "\n" + timeStampInformation(currentContext, triplocationInformation.getEndDateTime())
                ).setTitle(R.string.resume_navigation);
            }

            // Uses the same localize label as the car alert, but starts navigation to the
            // destination.
            alertBuilder.setPositiveButton(R.string.localize, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    launchNavigation(currentContext, triplocationInformation.getDestinationPositionLatitude(), triplocationInformation.getDestinationPositionLongitude());
                }
            });
            alertBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            alertBuilder.setIcon(R.drawable.action_icon_destination);
        }
        else {
            builderContinueNavigationWithError(alertBuilder);
        }
    }

    /**
     * Error content for the car alert: the title and icon match the normal alert, with an
     * unavailable-position message and only an OK button.
     */
    public static void builderCarPositionWithError(AlertDialog.Builder alertBuilder) {

        alertBuilder.setTitle(R.string.find_car)
                .setIcon(R.drawable.action_icon_car)
                .setMessage(R.string.unavailable_position)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });

    }

    /**
     * Same shape as the car error builder, using the destination title, icon and message.
     */
    public static void builderContinueNavigationWithError(AlertDialog.Builder alertBuilder) {
        alertBuilder.setTitle(R.string.resume_navigation)
                .setIcon(R.drawable.action_icon_destination)
                .setMessage(R.string.unavailable_destination_popup)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });

    }

    /**
     * Formats a trip end time given in seconds into the position-saved string, with the date and
     * time in the locale's short styles.
     */
    public static String timeStampInformation(Context context, long endDateTime)
    {
        String timeStamp = "";
        // Zero means no recorded time, so the empty string is returned and callers can append it
        // without a check.
        if (endDateTime != 0) {
            // display date and time of finding position
            SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance(
                    DateFormat.SHORT);

            // Widens the year field to four digits, so "M/d/yy" becomes "M/d/yyyy".
            String pattern = sdf.toPattern().replaceAll("y+", "yyyy");
            sdf.applyPattern(pattern);
            // Both formatters use GMT, so the shown time does not include the device's time-zone
            // offset.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

            DateFormat tf = DateFormat.getTimeInstance(DateFormat.SHORT);
            tf.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Seconds are turned into milliseconds for the formatters; an end time of 1 becomes
            // 1000 ms, one second after the epoch.
            timeStamp = context.getString(R.string.position_saved_time,
                    sdf.format(endDateTime * 1000L),
                    tf.format(endDateTime * 1000L)
            );
        }
        return timeStamp;
    }
}
