/*
 * Holds the raw UTC offset, which is zero milliseconds, read once when the class loads.
 */
package app.core;

import java.util.TimeZone;

public abstract class TimeZoneConstants {
    public static final int ZERO_OFFSET = TimeZone.getTimeZone("UTC").getRawOffset();
}
