package com.talbetor.commonhttp.http;

/**
 * Argument checks for the response converters.
 */
public class Utils {

    /**
     * Throws a NullPointerException carrying message when isNull is true.
     */
    public static void checkNotNull(boolean isNull, String message) {
        if (isNull) {
            throw new NullPointerException(message);
        }
    }
}
