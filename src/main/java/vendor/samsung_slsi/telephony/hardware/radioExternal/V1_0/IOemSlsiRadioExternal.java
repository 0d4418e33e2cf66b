package vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0;

import android.os.HwBinder;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IOemSlsiRadioExternal extends IHwInterface {
  static IOemSlsiRadioExternal asInterface(IHwBinder binder) {
    if (binder == null) {
      return null;
    }

    // A same-process implementation is returned directly, with no proxy.
    IHwInterface iface =
        binder.queryLocalInterface(
            "vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal");

    if ((iface != null) && (iface instanceof IOemSlsiRadioExternal)) {
      return (IOemSlsiRadioExternal) iface;
    }

    IOemSlsiRadioExternal proxy = new IOemSlsiRadioExternal$Proxy(binder);

    // A remote binder is accepted only if its interface chain lists this descriptor. A mismatch or
    // a RemoteException returns null.
    try {
      for (Object descriptor : proxy.interfaceChain()) {
        if (((String) descriptor).equals(
            "vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal")) {
          return proxy;
        }
      }
    } catch (RemoteException e) {
    }

    return null;
  }

  /**
   * Returns null when the found service does not implement this interface.
   */
  public static IOemSlsiRadioExternal getService(String serviceName, boolean retry)
      throws RemoteException {
    return asInterface(
        HwBinder.getService(
            "vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal",
            serviceName,
            retry));
  }

  ArrayList interfaceChain() throws RemoteException;

  int setResponseFunctions(
      IOemSlsiRadioExternalRes oemslsiradioexternalRes,
      IOemSlsiRadioExternalInd oemslsiradioexternalInd)
      throws RemoteException;

  void sendRequestRaw(
      int requestId, int RILD, int data1, int data2, int data3, ArrayList<Byte> dataArr)
      throws RemoteException;

  boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie);
}
