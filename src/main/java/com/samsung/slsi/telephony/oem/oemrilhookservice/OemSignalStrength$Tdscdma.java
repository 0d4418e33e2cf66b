package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.telephony.CellSignalStrengthTdscdma;

/** TD-SCDMA: signal strength and RSCP as ASU; bit error rate as it is. */
abstract class OemSignalStrength$Tdscdma {
  static CellSignalStrengthTdscdma create(int rssiAsu, int ber, int rscpAsu) {
    return new CellSignalStrengthTdscdma(
        OemSignalStrength.getRssiDbmFromAsu(rssiAsu),
        ber,
        OemSignalStrength.getRscpDbmFromAsu(rscpAsu));
  }
}
