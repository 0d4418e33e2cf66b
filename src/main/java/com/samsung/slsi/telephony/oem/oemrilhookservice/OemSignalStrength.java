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
          Gsm.create(data.getInt(), data.getInt(), data.getInt());

      CellSignalStrengthCdma cCdma =
          Cdma.create(
              data.getInt(), data.getInt(), data.getInt(), data.getInt(), data.getInt());

      CellSignalStrengthLte cLte =
          Lte.create(
              data.getInt(),
              data.getInt(),
              data.getInt(),
              data.getInt(),
              data.getInt(),
              data.getInt());

      CellSignalStrengthTdscdma cTdscdma =
          Tdscdma.create(data.getInt(), data.getInt(), data.getInt());

      CellSignalStrengthWcdma cWcdma =
          Wcdma.create(
              data.getInt(), data.getInt(), data.getInt(), data.getInt());

      CellSignalStrengthNr cNr =
          Nr.create(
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

  /** GSM: signal strength as ASU; bit error rate and timing advance as they are. */
  abstract static class Gsm {
    static CellSignalStrengthGsm create(int rssiAsu, int ber, int timingAdvance) {
      return new CellSignalStrengthGsm(
          OemSignalStrength.getRssiDbmFromAsu(rssiAsu), ber, timingAdvance);
    }
  }

  /** CDMA and EVDO: dBm and Ec/Io as positive magnitudes; the EVDO SNR as it is. */
  abstract static class Cdma {
    static CellSignalStrengthCdma create(
        int dbm, int ecio, int evdoDbm, int evdoEcio, int evdoSnr) {
      return new CellSignalStrengthCdma(-dbm, -ecio, -evdoDbm, -evdoEcio, evdoSnr);
    }
  }

  /**
   * LTE: signal strength as ASU; RSRP and RSRQ as positive magnitudes; RSSNR, CQI and timing
   * advance as they are.
   */
  abstract static class Lte {
    static CellSignalStrengthLte create(
        int rssiAsu, int rsrp, int rsrq, int rssnr, int cqi, int timingAdvance) {
      return new CellSignalStrengthLte(
          OemSignalStrength.getRssiDbmFromAsu(rssiAsu), -rsrp, -rsrq, rssnr, cqi, timingAdvance);
    }
  }

  /** TD-SCDMA: signal strength and RSCP as ASU; bit error rate as it is. */
  abstract static class Tdscdma {
    static CellSignalStrengthTdscdma create(int rssiAsu, int ber, int rscpAsu) {
      return new CellSignalStrengthTdscdma(
          OemSignalStrength.getRssiDbmFromAsu(rssiAsu),
          ber,
          OemSignalStrength.getRscpDbmFromAsu(rscpAsu));
    }
  }

  /** WCDMA: signal strength, RSCP and Ec/No as ASU; bit error rate as it is. */
  abstract static class Wcdma {
    static CellSignalStrengthWcdma create(int rssiAsu, int ber, int rscpAsu, int ecNoAsu) {
      return new CellSignalStrengthWcdma(
          OemSignalStrength.getRssiDbmFromAsu(rssiAsu),
          ber,
          OemSignalStrength.getRscpDbmFromAsu(rscpAsu),
          OemSignalStrength.getEcNoDbFromAsu(ecNoAsu));
    }
  }

  /** NR: CSI and SS RSRP and RSRQ as positive magnitudes; the SINRs as they are. */
  abstract static class Nr {
    static CellSignalStrengthNr create(
        int csiRsrp, int csiRsrq, int csiSinr, int ssRsrp, int ssRsrq, int ssSinr) {
      return new CellSignalStrengthNr(-csiRsrp, -csiRsrq, csiSinr, -ssRsrp, -ssRsrq, ssSinr);
    }
  }
}
