package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.telephony.CellSignalStrengthWcdma;

/** WCDMA: signal strength, RSCP and Ec/No as ASU; bit error rate as it is. */
abstract class OemSignalStrength$Wcdma {
  static CellSignalStrengthWcdma create(int rssiAsu, int ber, int rscpAsu, int ecNoAsu) {
    return new CellSignalStrengthWcdma(
        OemSignalStrength.getRssiDbmFromAsu(rssiAsu),
        ber,
        OemSignalStrength.getRscpDbmFromAsu(rscpAsu),
        OemSignalStrength.getEcNoDbFromAsu(ecNoAsu));
  }
}
