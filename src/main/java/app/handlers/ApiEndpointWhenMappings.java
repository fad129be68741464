/*
 * Builds an ordinal-to-case table for the endpoint enum once, when the class loads.
 */
package app.handlers;

import app.session.ApiEndpoint;

public abstract class ApiEndpointWhenMappings {

    // Switch map over enum ordinals
    public static final int[] WhenMappings;

    static {
        int[] endpoints = new int[ApiEndpoint.values().length];
        try {
            // Ordinals 38 and 39 map to cases 1 and 2, and every other slot stays 0, meaning
            // unmapped.
            endpoints[38] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            endpoints[39] = 2;
        } catch (NoSuchFieldError e) {}
        WhenMappings = endpoints;
    }

}
