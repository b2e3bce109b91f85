/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package com.tellavo.watercolor;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.tellavo.watercolor.permission.C2D_MESSAGE";
    }
}
