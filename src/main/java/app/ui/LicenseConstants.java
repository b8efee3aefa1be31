/*
 * Shared parameter names, action codes and file names for license service requests. The action
 * codes go in the "actionType" parameter, and SERVICE_PATH is the servlet path that every request
 * in these files is sent to.
 */
package app.ui;

public class LicenseConstants {
    /**
     * The split literals join at compile time, giving "/servlet/VPLicenseServiceController",
     * "vpl", "floatinglicense.keys" and "floatinglicense_accesscode.xml".
     */
    public static final String 
        SERVICE_NAME                = "VPLicenseServiceController",
        SHUTDOWN_ID_KEY             = "shutdownId",
        SERVICE_PATH                = "/" + "servlet" + "/" + SERVICE_NAME,

        ACTION_TYPE_9               = "9",
        ACTION_TYPE_10              = "10",
        ACTION_TYPE_11              = "11",
        ACTION_TYPE_12              = "12",
        ACTION_TYPE_13              = "13",
        ACTION_TYPE_14              = "14",
        ACTION_TYPE_15              = "15",
        ACTION_TYPE_16              = "16",
        ACTION_TYPE_17              = "17",
        ACTION_TYPE_18              = "18",
        ACTION_TYPE_19              = "19",
        ACTION_TYPE_20              = "20",
        ACTION_TYPE_21              = "21",
        ACTION_TYPE_22              = "22",
        ACTION_TYPE_23              = "23",
        ACTION_TYPE_24              = "24",
        ACTION_TYPE_25              = "25",
        
        VP_PREFIX                   = "vp",
        VPL_PREFIX                  = VP_PREFIX + "l",

        KEY_FILE_NAME               = "floating" + "licens" + "e" + ".keys",
        ACCESS_CODE_FILE_NAME       = "floatinglicense_" + "acce" + "sscode" + ".xml";

    /**
     * Keys for the request parameter tables; the values are whatever the callers put under them.
     */
    public static final String    
        KEY_FILENAME_PARAM          = "keyFilename",
        PRODUCT_NAME_PARAM          = "productName",
        VERSION_PARAM               = "version",
        USER_NAME_PARAM             = "userName",
        COMPUTER_NAME_PARAM         = "computerName",
        ACCESS_CODE_PARAM           = "accessCode",
        CONSIDER_ACCESS_CODE_PARAM  = "considerAccessCode",
        SERIAL_NO_PARAM             = "serialNo",
        LOG_REQUEST_PARAM           = "logRequest";

    /**
     * LicenseCheckThread hands this to Thread.sleep, so the 300000 is milliseconds between checks.
     */
    public static final int
        CHECK_INTERVAL_MS           = 5 * 60 * 1000;    // every 5 min
}
