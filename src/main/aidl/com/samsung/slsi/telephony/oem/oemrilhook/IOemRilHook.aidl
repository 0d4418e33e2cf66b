package com.samsung.slsi.telephony.oem.oemrilhook;

import android.telephony.SignalStrength;

/**
 * The modem settings service, published as "telephony.oem.oemrilhook". Callers hold
 * MODIFY_PHONE_STATE.
 */
interface IOemRilHook {
    String vendorRilGetRadioNodeValue(int radioNode, int retries);
    boolean vendorRilSetRadioNodeIntValue(int radioNode, int intValue, int retries);
    boolean vendorRilSetRadioNodeStrValue(int radioNode, String strValue, int retries);
    boolean vendorRilExecRadioNode(int radioNode, int retries);
    String vendorRilGetLteAvailableFile(int fileType, int availableFnArg, int slot);
    int vendorRilVerifyMsl(String msl, int retries);
    String vendorRilGetCiIndicator(int retries);
    SignalStrength getSignalStrength(int retries);
    boolean startSitrilPowerAnomalyDataCollection(int retries);
    byte[] SitrilGetPowerData(int retries);
    boolean setCatSimulateData(int command, in List arrData, int phoneId);
    boolean vendorRilUpdateEccList(int slotId);
}
