package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.telephony.CellSignalStrengthLte;

/**
 * LTE: signal strength as ASU; RSRP and RSRQ as positive magnitudes; RSSNR, CQI and timing
 * advance as they are.
 */
abstract class OemSignalStrength$Lte {
  static CellSignalStrengthLte create(
      int rssiAsu, int rsrp, int rsrq, int rssnr, int cqi, int timingAdvance) {
    return new CellSignalStrengthLte(
        OemSignalStrength.getRssiDbmFromAsu(rssiAsu), -rsrp, -rsrq, rssnr, cqi, timingAdvance);
  }
}
