package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.telephony.CellSignalStrengthGsm;

/** GSM: signal strength as ASU; bit error rate and timing advance as they are. */
abstract class OemSignalStrength$Gsm {
  static CellSignalStrengthGsm create(int rssiAsu, int ber, int timingAdvance) {
    return new CellSignalStrengthGsm(
        OemSignalStrength.getRssiDbmFromAsu(rssiAsu), ber, timingAdvance);
  }
}
