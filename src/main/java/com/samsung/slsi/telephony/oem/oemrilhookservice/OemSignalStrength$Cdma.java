package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.telephony.CellSignalStrengthCdma;

/** CDMA and EVDO: dBm and Ec/Io as positive magnitudes; the EVDO SNR as it is. */
abstract class OemSignalStrength$Cdma {
  static CellSignalStrengthCdma create(
      int dbm, int ecio, int evdoDbm, int evdoEcio, int evdoSnr) {
    return new CellSignalStrengthCdma(-dbm, -ecio, -evdoDbm, -evdoEcio, evdoSnr);
  }
}
