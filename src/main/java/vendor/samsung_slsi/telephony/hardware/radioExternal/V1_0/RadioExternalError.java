/*
 * Declares the integer error codes of the external radio service and turns any code back into
 * readable text. Each code is a plain int constant, and toString compares its argument against
 * them one by one, giving the constant's name on a match or a hex string for any other value, so
 * callers can log codes without a lookup table.
 */
package vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0;

/**
 * Error types for external service
 */
public final class RadioExternalError {
    public static final int RADIO_EXTERNAL_NONE = 0;
    public static final int RADIO_EXTERNAL_GENERIC_FAILURE = 1;
    public static final int RADIO_EXTERNAL_NOT_CONNECTED = 2;
    public static final int RADIO_EXTERNAL_INVALID_ARGUMENTS = 3;
    public static final int RADIO_EXTERNAL_IO_FIAL = 4;
    public static final int RADIO_EXTERNAL_NO_RESOURCE = 5;
    public static final int RADIO_EXTERNAL_MISSING_RESOURCE = 6;
    public static final int RADIO_EXTERNAL_NO_SUCH_ELEMENT = 7;
    public static final int RADIO_EXTERNAL_INTERNAL_ERR = 8;
    public static final int RADIO_EXTERNAL_NO_MEMORY = 9;
    public static final int RADIO_EXTERNAL_SMS_SEND_FAIL_RETRY = 10;
    public static final int RADIO_EXTERNAL_CANCELLED = 11;
    public static final int RADIO_EXTERNAL_SIM_ERROR = 12;
    public static final int RADIO_EXTERNAL_INVALID_SIM_STATUS = 13;
    public static final int RADIO_EXTERNAL_FDN_CHECK_FAILURE = 14;
    public static final int RADIO_EXTERNAL_REQUEST_NOT_SUPPORTED = 15;
    /**
     * The numbering jumps from 15 to 67, so codes 16 through 66 have no constant here and toString
     * prints them in hex.
     */
    public static final int RADIO_EXTERNAL_SIMULTANEOUS_SMS_AND_CALL_NOT_ALLOWED = 67;
    public static final int RADIO_EXTERNAL_ACCESS_BARRED = 68;

    /**
     * Each branch returns the exact name of the constant it tests, and no two constants share a
     * value, so the order of the checks never changes the result. A new constant needs a matching
     * branch here, or it will be printed in hex.
     */
    public static final String toString(int o) {
        if (o == RADIO_EXTERNAL_NONE) {
            return "RADIO_EXTERNAL_NONE";
        }
        if (o == RADIO_EXTERNAL_GENERIC_FAILURE) {
            return "RADIO_EXTERNAL_GENERIC_FAILURE";
        }
        if (o == RADIO_EXTERNAL_NOT_CONNECTED) {
            return "RADIO_EXTERNAL_NOT_CONNECTED";
        }
        if (o == RADIO_EXTERNAL_INVALID_ARGUMENTS) {
            return "RADIO_EXTERNAL_INVALID_ARGUMENTS";
        }
        if (o == RADIO_EXTERNAL_IO_FIAL) {
            return "RADIO_EXTERNAL_IO_FIAL";
        }
        if (o == RADIO_EXTERNAL_NO_RESOURCE) {
            return "RADIO_EXTERNAL_NO_RESOURCE";
        }
        if (o == RADIO_EXTERNAL_MISSING_RESOURCE) {
            return "RADIO_EXTERNAL_MISSING_RESOURCE";
        }
        if (o == RADIO_EXTERNAL_NO_SUCH_ELEMENT) {
            return "RADIO_EXTERNAL_NO_SUCH_ELEMENT";
        }
        if (o == RADIO_EXTERNAL_INTERNAL_ERR) {
            return "RADIO_EXTERNAL_INTERNAL_ERR";
        }
        if (o == RADIO_EXTERNAL_NO_MEMORY) {
            return "RADIO_EXTERNAL_NO_MEMORY";
        }
        if (o == RADIO_EXTERNAL_SMS_SEND_FAIL_RETRY) {
            return "RADIO_EXTERNAL_SMS_SEND_FAIL_RETRY";
        }
        if (o == RADIO_EXTERNAL_CANCELLED) {
            return "RADIO_EXTERNAL_CANCELLED";
        }
        if (o == RADIO_EXTERNAL_SIM_ERROR) {
            return "RADIO_EXTERNAL_SIM_ERROR";
        }
        if (o == RADIO_EXTERNAL_INVALID_SIM_STATUS) {
            return "RADIO_EXTERNAL_INVALID_SIM_STATUS";
        }
        if (o == RADIO_EXTERNAL_FDN_CHECK_FAILURE) {
            return "RADIO_EXTERNAL_FDN_CHECK_FAILURE";
        }
        if (o == RADIO_EXTERNAL_REQUEST_NOT_SUPPORTED) {
            return "RADIO_EXTERNAL_REQUEST_NOT_SUPPORTED";
        }
        if (o == RADIO_EXTERNAL_SIMULTANEOUS_SMS_AND_CALL_NOT_ALLOWED) {
            return "RADIO_EXTERNAL_SIMULTANEOUS_SMS_AND_CALL_NOT_ALLOWED";
        }
        if (o == RADIO_EXTERNAL_ACCESS_BARRED) {
            return "RADIO_EXTERNAL_ACCESS_BARRED";
        }
        // Values that match no constant fall through to here. For example, toString(16) returns
        // "0x10". Integer.toHexString reads the bits as unsigned, so toString(-1) returns
        // "0xffffffff" rather than a minus sign.
        return "0x" + Integer.toHexString(o);
    }
}
