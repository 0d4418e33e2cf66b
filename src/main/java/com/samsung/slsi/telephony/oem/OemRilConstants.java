/*
 * Maps raw request codes to names for log lines.
 */
package com.samsung.slsi.telephony.oem;

/**
 * Names of the raw request codes sent to the radio HAL, for the log.
 */
public abstract class OemRilConstants {
    /**
     * Codes not listed come back as their decimal text, so 57 gives "57" and -1 gives "-1". The
     * method never returns null.
     */
    public static String requestToString(int request) {
        switch (request) {
            case 20: return "SET_CURRENT_SETTING_VOPS";
            case 21: return "GET_CURRENT_SETTING_VOPS";
            case 47: return "GET_SIGNAL_STRENGTH";
            case 53: return "GET_RADIO_NODE";
            case 54: return "SET_RADIO_NODE";
            case 55: return "EXEC_RADIO_NODE";
            case 56: return "GET_CI_INDICATOR";
            case 805: return "VERIFY_MSL";
            case 900: return "ENABLE_POWER_DATA_COLLECTION";
            case 901: return "GET_POWER_DATA";
            case 902: return "CAT_SET_SIMULATE_DATA";
            case 903: return "UPDATE_ECC_LIST";
            default: return Integer.toString(request);
        }
    }
}
