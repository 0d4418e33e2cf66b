package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.telephony.CellSignalStrengthNr;

/** NR: CSI and SS RSRP and RSRQ as positive magnitudes; the SINRs as they are. */
abstract class OemSignalStrength$Nr {
  static CellSignalStrengthNr create(
      int csiRsrp, int csiRsrq, int csiSinr, int ssRsrp, int ssRsrq, int ssSinr) {
    return new CellSignalStrengthNr(-csiRsrp, -csiRsrq, csiSinr, -ssRsrp, -ssRsrq, ssSinr);
  }
}
