/*
 * Stand-in for the vendor radio HAL daemon and its modem, a device that is not rebuilt here. One
 * in-process IOemSlsiRadioExternal per service name (slot1, slot2) registers with the
 * hwservicemanager stand-in and answers each raw request from its own modem state, through the
 * response callback, with the request's serial. Its starting values are the START_ ones below; a
 * test sets its own. It can be made to die (its death recipients are told, and no service stands
 * under its name) and to come back.
 */
package standin;

import android.os.DeadObjectException;
import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import com.samsung.slsi.telephony.oem.util.DataUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0.IOemSlsiRadioExternal;
import vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0.IOemSlsiRadioExternalInd;
import vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0.IOemSlsiRadioExternalRes;
import vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0.RadioExternalError;
import vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0.RadioExternalResponseInfo;

public class RadioHalStandIn extends HwBinder implements IOemSlsiRadioExternal {
  public static final String START_MSL = "000000";
  public static final int START_CI_INDICATOR = 1;
  public static final int START_VOPS = 0;
  /** GSM 3, CDMA 5, LTE 6, TDSCDMA 3, WCDMA 4, NR 6; magnitudes and ASU as the modem reports. */
  public static final int[] START_SIGNAL_STRENGTH = {
    20, 0, 0, // GSM: asu 20, ber, ta
    90, 100, 85, 110, 5, // CDMA and EVDO: dBm, Ec/Io, dBm, Ec/Io, SNR
    25, 95, 10, 10, 10, 3, // LTE: asu, rsrp, rsrq, rssnr, cqi, ta
    99, 99, 255, // TDSCDMA: not reported
    18, 0, 40, 30, // WCDMA: asu, ber, rscp asu, ecno asu
    85, 10, 15, 90, 11, 20 // NR: csi rsrp, csi rsrq, csi sinr, ss rsrp, ss rsrq, ss sinr
  };

  private static final String DESCRIPTOR =
      "vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal";
  private static final Map<String, RadioHalStandIn> sHals = new HashMap<>();

  /** Starts the daemon: one HAL per modem slot, registered under its name. */
  static synchronized void boot() {
    for (String name : new String[] {"slot1", "slot2"}) {
      RadioHalStandIn hal = new RadioHalStandIn(name);
      sHals.put(name, hal);
      hal.comeBack();
    }
  }

  public static synchronized RadioHalStandIn get(String name) {
    return sHals.get(name);
  }

  private final String mName;
  private final Map<IHwBinder.DeathRecipient, Long> mDeathRecipients = new HashMap<>();
  private IOemSlsiRadioExternalRes mResponse;
  private boolean mUp;

  // The modem's state.
  private final Map<Integer, byte[]> mNodes = new HashMap<>();
  public final List<Integer> executedNodes = new ArrayList<>();
  public String msl = START_MSL;
  public int ciIndicator = START_CI_INDICATOR;
  /** Null when the modem has no report: the request then fails. */
  public int[] signalStrength = START_SIGNAL_STRENGTH.clone();
  public int vops = START_VOPS;
  private boolean mCollectingPowerData;
  private final ByteArrayOutputStream mPowerData = new ByteArrayOutputStream();
  public byte[] catSimulateData;
  public int eccUpdates;
  /** A silent modem takes requests and answers none. */
  public boolean silent;

  private RadioHalStandIn(String name) {
    mName = name;
  }

  /** The node's value as the modem holds it, NUL included, or null. */
  public synchronized byte[] node(int index) {
    return mNodes.get(index);
  }

  public void die() {
    Map<IHwBinder.DeathRecipient, Long> recipients;
    synchronized (this) {
      mUp = false;
      mResponse = null;
      ShadowHwBinder.unregister(mName);
      recipients = new HashMap<>(mDeathRecipients);
      mDeathRecipients.clear();
    }
    // Recipients are called here, on the thread that calls die and before it returns, while on a
    // device serviceDied comes on a binder thread after the process is gone.
    recipients.forEach(IHwBinder.DeathRecipient::serviceDied);
  }

  public synchronized void comeBack() {
    mUp = true;
    try {
      registerService(mName);
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public synchronized void sendRequestRaw(
      int serial, int request, int phoneId, int data2, int data3, ArrayList<Byte> dataArr)
      throws RemoteException {
    if (!mUp) {
      throw new DeadObjectException(mName + " is dead");
    }
    if (silent) {
      return;
    }
    byte[] payload = DataUtils.arrayListToPrimitiveArray(dataArr);
    ByteBuffer in = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
    if (mCollectingPowerData) {
      mPowerData.writeBytes(ints(request));
    }
    int error = RadioExternalError.RADIO_EXTERNAL_NONE;
    byte[] out = new byte[0];
    switch (request) {
      case 53: // read a node
        out = mNodes.get(in.getInt());
        if (out == null) {
          error = RadioExternalError.RADIO_EXTERNAL_NO_SUCH_ELEMENT;
        }
        break;
      case 54: { // set a node: index, length with the NUL, the value and its NUL
        int index = in.getInt();
        byte[] value = new byte[in.getInt()];
        in.get(value);
        mNodes.put(index, value);
        break;
      }
      case 55: // execute a node
        executedNodes.add(in.getInt());
        break;
      case 805:
        out = msl.getBytes();
        break;
      case 56:
        out = ints(ciIndicator);
        break;
      case 47:
        if (signalStrength == null) {
          error = RadioExternalError.RADIO_EXTERNAL_NO_SUCH_ELEMENT;
        } else {
          out = ints(signalStrength);
        }
        break;
      case 20:
        vops = in.getInt();
        break;
      case 21:
        out = ints(vops);
        break;
      case 900:
        mCollectingPowerData = in.getInt() != 0;
        break;
      case 901:
        out = mPowerData.toByteArray();
        break;
      case 902:
        catSimulateData = payload;
        break;
      case 903:
        eccUpdates++;
        break;
      default:
        error = RadioExternalError.RADIO_EXTERNAL_REQUEST_NOT_SUPPORTED;
    }
    RadioExternalResponseInfo info = new RadioExternalResponseInfo();
    info.serial = serial;
    info.error = error;
    mResponse.sendRequestRawResponse(
        info, DataUtils.primitiveArrayToArrayList(error == 0 ? out : null));
  }

  /** The ints little-endian, as the modem writes them. */
  public static byte[] ints(int... values) {
    ByteBuffer buf = ByteBuffer.allocate(values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
    for (int v : values) {
      buf.putInt(v);
    }
    return buf.array();
  }

  @Override
  public synchronized int setResponseFunctions(
      IOemSlsiRadioExternalRes response, IOemSlsiRadioExternalInd indication) {
    mResponse = response;
    return 0;
  }

  @Override
  public synchronized boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie) {
    mDeathRecipients.put(recipient, cookie);
    return true;
  }

  @Override
  public synchronized boolean unlinkToDeath(IHwBinder.DeathRecipient recipient) {
    return mDeathRecipients.remove(recipient) != null;
  }

  @Override
  public ArrayList<String> interfaceChain() {
    return new ArrayList<>(Arrays.asList(DESCRIPTOR, "android.hidl.base@1.0::IBase"));
  }

  @Override
  public IHwInterface queryLocalInterface(String descriptor) {
    return DESCRIPTOR.equals(descriptor) ? this : null;
  }

  @Override
  public IHwBinder asBinder() {
    return this;
  }

  /** Calls come in process, straight to the methods above: nothing is parcelled. */
  @Override
  public void onTransact(int code, HwParcel request, HwParcel reply, int flags) {}
}
