/*
 * Holds AdMob identifier constants: one application ID and two ad unit IDs.
 */
package com.tellavo.watercolor;

public class AdUtils {
    /**
     * AdMob
     */
    public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Second ad unit ID, its name marking it for dialogs.
     */
    public static final String ADMOB_AD_UNIT_ID_DIALOG = "ca-app-pub-0000000000000000/0000000001";

}
