/*
 * Holds a response's serial and error as final fields, set once by the package-private
 * constructor.
 */
package com.samsung.slsi.telephony.oem;

/**
 * The serial and error code of one HAL response, as OemRil reads them.
 */
public class OemRadioExternalResponseInfo {
    public final int serial;
    public final int error;

    OemRadioExternalResponseInfo(int serial, int error) {
        this.serial = serial;
        this.error = error;
    }
}
