/*
 * Builds an OemRadioExternalProxy for a phone. clientId and extras go only to the debug log and do
 * not change the proxy that is made.
 */
package com.samsung.slsi.telephony.oem;

import android.util.Log;

import java.util.Arrays;

public abstract class OemRadioExternalProxyFactory {
    public static OemRadioExternalProxy create(int phoneId, String clientId,
            OemRadioExternalResponse response, OemRadioExternalIndication indication,
            int[] extras) {
        Log.d("OemRadioExternalProxyFactory", "create phoneId=" + phoneId + " client=" + clientId
                + " extras=" + Arrays.toString(extras));
        return new OemRadioExternalProxy(phoneId, response, indication);
    }
}
