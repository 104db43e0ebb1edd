package com.velvetec.core;

import java.util.Locale;

public final class values {
    // The locale of the dates in the metadata
    public static final Locale getCode_2 = Locale.US;
}
