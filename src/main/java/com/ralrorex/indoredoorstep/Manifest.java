/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.ralrorex.indoredoorstep;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ralrorex.indoredoorstep.permission.C2D_MESSAGE";
    }
}
