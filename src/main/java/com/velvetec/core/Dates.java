/*
 * A constants-only holder; the locale is fixed rather than taken from the device.
 */
package com.velvetec.core;

import java.util.Locale;

public final class Dates {
    // The locale of the dates in the metadata
    public static final Locale LOCALE = Locale.US;
}
