/*
 * Immutable, serializable value passed to the position screen as an intent extra; the constructor
 * stores its arguments unchecked, and unusable positions are recognised later by PositionHelper,
 * not here.
 */
package com.peldeto.sa.position;

import java.io.Serializable;

/**
 * Where a trip ended and where it was heading. Positions are in hundred-thousandths of a degree,
 * the end time in seconds; an empty address text means that no address is known.
 */
public class TripLocationInformation implements Serializable {

    /**
     * In the unit the class comment gives, 4883700 reads as 48.837 degrees; PositionActivityTest
     * treats -1 in either coordinate, or 0 in both, as no position.
     */
    private final long endPositionLatitude;
    private final long endPositionLongitude;
    private final String endAddrText;
    /**
     * Seconds, per the class comment; PositionActivityTest expects 0 to produce no saved-time
     * text.
     */
    private final long endDateTime;
    private final long destinationPositionLatitude;
    private final long destinationPositionLongitude;
    private final String destinationAddrText;

    public TripLocationInformation(long endPositionLatitude, long endPositionLongitude, String endAddrText,
                                   long endDateTime, long destinationPositionLatitude,
                                   long destinationPositionLongitude, String destinationAddrText) {
        this.endPositionLatitude = endPositionLatitude;
        this.endPositionLongitude = endPositionLongitude;
        this.endAddrText = endAddrText;
        this.endDateTime = endDateTime;
        this.destinationPositionLatitude = destinationPositionLatitude;
        this.destinationPositionLongitude = destinationPositionLongitude;
        this.destinationAddrText = destinationAddrText;
    }

    public long getEndPositionLatitude() {
        return endPositionLatitude;
    }

    public long getEndPositionLongitude() {
        return endPositionLongitude;
    }

    public String getEndAddrText() {
        return endAddrText;
    }

    /**
     * Zero for the empty text that means no address; the text must be non-null, since a null text
     * makes this throw NullPointerException.
     */
    public int getEndAddrTextLength() {
        return endAddrText.length();
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public long getDestinationPositionLatitude() {
        return destinationPositionLatitude;
    }

    public long getDestinationPositionLongitude() {
        return destinationPositionLongitude;
    }

    public String getDestinationAddrText() {
        return destinationAddrText;
    }

    /**
     * Same rule as the end address: zero means no destination address, and a null text throws.
     */
    public int getDestinationAddrTextLength() {
        return destinationAddrText.length();
    }
}
