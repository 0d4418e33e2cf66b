package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.util.Log;

import com.samsung.slsi.telephony.oem.io.DataReader;

import java.io.IOException;

public abstract class OemSignalStrength {
  private static final String TAG = "OemSignalStrength";

  /**
   * RSCP: asu 0..96 maps to -120..-24 dBm (asu 40 gives -80); anything outside returns
   * Integer.MAX_VALUE as "unavailable".
   */
  static int getRscpDbmFromAsu(int asu) {
    if (asu <= 96 && asu >= 0) return asu - 120;
    else return Integer.MAX_VALUE;
  }

  /**
   * Ec/No: integer division halves the step, so asu 0 and 1 both give -24 dB and asu 49 gives 0
   * dB.
   */
  static int getEcNoDbFromAsu(int asu) {
    if (asu <= 49 && asu >= 0) return asu / 2 - 24;
    else return Integer.MAX_VALUE;
  }

  /**
   * RSSI: asu 0..31 maps to -113..-51 dBm in 2 dB steps.
   */
  static int getRssiDbmFromAsu(int asu) {
    if (asu <= 31 && asu >= 0) return asu * 2 - 113;
    else return Integer.MAX_VALUE;
  }

  public static SignalStrength parseSignalStrength(byte[] ret) {
    SignalStrength signalStrength = null;
    DataReader data = new DataReader(ret);

    try {
      // The buffer is read strictly in sequence, 27 ints in all: GSM 3, CDMA 5, LTE 6, TDSCDMA 3,
      // WCDMA 4, NR 6. Java evaluates arguments left to right, so each int lands in its parameter
      // slot.
      CellSignalStrengthGsm cGsm =
          OemSignalStrength$Gsm.create(data.getInt(), data.getInt(), data.getInt());

      CellSignalStrengthCdma cCdma =
          OemSignalStrength$Cdma.create(
              data.getInt(), data.getInt(), data.getInt(), data.getInt(), data.getInt());

      CellSignalStrengthLte cLte =
          OemSignalStrength$Lte.create(
              data.getInt(),
              data.getInt(),
              data.getInt(),
              data.getInt(),
              data.getInt(),
              data.getInt());

      CellSignalStrengthTdscdma cTdscdma =
          OemSignalStrength$Tdscdma.create(data.getInt(), data.getInt(), data.getInt());

      CellSignalStrengthWcdma cWcdma =
          OemSignalStrength$Wcdma.create(
              data.getInt(), data.getInt(), data.getInt(), data.getInt());

      CellSignalStrengthNr cNr =
          OemSignalStrength$Nr.create(
              data.getInt(),
              data.getInt(),
              data.getInt(),
              data.getInt(),
              data.getInt(),
              data.getInt());

      // The constructor's order (CDMA, GSM, WCDMA, TDSCDMA, LTE, NR) differs from the read order.
      signalStrength = new SignalStrength(cCdma, cGsm, cWcdma, cTdscdma, cLte, cNr);
      Log.v(TAG, "signalStrength: " + signalStrength);
    } catch (IOException e) {
      Log.w(TAG, "Return defalult", e);
      signalStrength = new SignalStrength();
    }
    return signalStrength;
  }
}
