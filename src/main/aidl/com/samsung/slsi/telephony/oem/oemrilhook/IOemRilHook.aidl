package com.samsung.slsi.telephony.oem.oemrilhook;

import android.telephony.SignalStrength;

/**
 * The modem settings service, published as "telephony.oem.oemrilhook". Callers hold
 * MODIFY_PHONE_STATE.
 */
interface IOemRilHook {
    String vendorRilGetRadioNodeValue(int radioNode, int phoneId);
    boolean vendorRilSetRadioNodeIntValue(int radioNode, int intValue, int phoneId);
    boolean vendorRilSetRadioNodeStrValue(int radioNode, String strValue, int phoneId);
    boolean vendorRilExecRadioNode(int radioNode, int phoneId);
    String vendorRilGetLteAvailableFile(int fileType, int availableFnArg, int slot);
    int vendorRilVerifyMsl(String msl, int phoneId);
    String vendorRilGetCiIndicator(int phoneId);
    SignalStrength getSignalStrength(int phoneId);
    boolean startSitrilPowerAnomalyDataCollection(int phoneId);
    byte[] SitrilGetPowerData(int phoneId);
    boolean setCatSimulateData(int command, in List arrData, int phoneId);
    boolean vendorRilUpdateEccList(int slotId);
}
