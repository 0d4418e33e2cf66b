/*
 * Client side of a HIDL radio interface. getService looks up a hardware binder by instance name,
 * and asInterface wraps it. If the binder lives in this process, asInterface returns the local
 * implementation as it is. Otherwise it returns a Proxy that writes each call into an HwParcel and
 * transacts it with the remote. setResponseFunctions registers the response and indication
 * callbacks. sendRequestRaw passes opaque request data along with a caller-chosen serial.
 */
package vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0;

import android.os.HidlSupport;
import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;

public interface IOemSlsiRadioExternal extends IHwInterface {
  /**
   * A null binder gives null. Otherwise a Proxy is accepted only when the remote's interface chain
   * lists this descriptor. A RemoteException while asking, or no match, also gives null.
   */
  static IOemSlsiRadioExternal asInterface(IHwBinder binder) {
    if (binder == null) {
      return null;
    }

    IHwInterface iface =
        binder.queryLocalInterface(
            "vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal");

    if ((iface != null) && (iface instanceof IOemSlsiRadioExternal)) {
      return (IOemSlsiRadioExternal) iface;
    }

    IOemSlsiRadioExternal proxy = new Proxy(binder);

    try {
      for (String descriptor : proxy.interfaceChain()) {
        if (descriptor.equals(
            "vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal")) {
          return proxy;
        }
      }
    } catch (RemoteException e) {
    }

    return null;
  }

  /**
   * The retry flag goes straight to HwBinder.getService. The result still passes through
   * asInterface, so it can be null.
   */
  public static IOemSlsiRadioExternal getService(String serviceName, boolean retry)
      throws RemoteException {
    return asInterface(
        HwBinder.getService(
            "vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal",
            serviceName,
            retry));
  }

  ArrayList<String> interfaceChain() throws RemoteException;

  int setResponseFunctions(
      IOemSlsiRadioExternalRes response,
      IOemSlsiRadioExternalInd indication)
      throws RemoteException;

  void sendRequestRaw(
      int serial, int request, int phoneId, int data2, int data3, ArrayList<Byte> dataArr)
      throws RemoteException;

  boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie);

  public static final class Proxy implements IOemSlsiRadioExternal {
    private IHwBinder mRemote;

    public Proxy(IHwBinder iHwBinder) {
      this.mRemote = Objects.requireNonNull(iHwBinder);
    }

    @Override
    public IHwBinder asBinder() {
      return this.mRemote;
    }

    @Override
    public String toString() {
      try {
        // Asks the remote for its descriptor. If that transaction fails, it falls back to a fixed
        // label.
        return this.interfaceDescriptor() + "@Proxy";
      }
      catch (RemoteException remoteException) {
        return "[class or subclass of vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal]@Proxy";
      }
    }

    @Override
    public final boolean equals(Object object) {
      return HidlSupport.interfacesEqual(this, object);
    }

    @Override
    public final int hashCode() {
      // Hashes the underlying binder, so proxies over the same binder object hash alike.
      return this.asBinder().hashCode();
    }

    @Override
    public void sendRequestRaw(int serial, int request, int phoneId, int data2, int data3, ArrayList<Byte> dataArr) throws RemoteException {
      HwParcel hwParcel = new HwParcel();
      hwParcel.writeInterfaceToken("vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal");
      // The order of writes must match the order in which the server reads them: serial, request,
      // phoneId, data2, data3, then the byte vector.
      hwParcel.writeInt32(serial);
      hwParcel.writeInt32(request);
      hwParcel.writeInt32(phoneId);
      hwParcel.writeInt32(data2);
      hwParcel.writeInt32(data3);
      hwParcel.writeInt8Vector(dataArr);
      HwParcel hwParcel2 = new HwParcel();
      try {
        // Flag 1 makes this a one-way call, so no reply is checked or read. The reply parcel is
        // only released.
        this.mRemote.transact(1, hwParcel, hwParcel2, 1);
        hwParcel.releaseTemporaryStorage();
      }
      finally {
        hwParcel2.release();
      }
    }

    @Override
    public int setResponseFunctions(IOemSlsiRadioExternalRes response, IOemSlsiRadioExternalInd indication) throws RemoteException {
      HwParcel hwParcel = new HwParcel();
      hwParcel.writeInterfaceToken("vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal");
      // A missing callback is sent as a null binder rather than failing here.
      hwParcel.writeStrongBinder(response == null ? null : response.asBinder());
      hwParcel.writeStrongBinder(indication != null ? indication.asBinder() : null);
      HwParcel hwParcel2 = new HwParcel();
      try {
        // This call is synchronous. verifySuccess throws if the remote reported an error, before
        // the int status is read.
        this.mRemote.transact(3, hwParcel, hwParcel2, 0);
        hwParcel2.verifySuccess();
        hwParcel.releaseTemporaryStorage();
        return hwParcel2.readInt32();
      }
      finally {
        hwParcel2.release();
      }
    }

    @Override
    public ArrayList<String> interfaceChain() throws RemoteException {
      HwParcel hwParcel = new HwParcel();
      // This is a base-interface call, so it carries the IBase token rather than this interface's
      // token.
      hwParcel.writeInterfaceToken("android.hidl.base@1.0::IBase");
      HwParcel hwParcel2 = new HwParcel();
      try {
        this.mRemote.transact(256067662, hwParcel, hwParcel2, 0);
        hwParcel2.verifySuccess();
        hwParcel.releaseTemporaryStorage();
        return hwParcel2.readStringVector();
      }
      finally {
        hwParcel2.release();
      }
    }

    public String interfaceDescriptor() throws RemoteException {
      HwParcel hwParcel = new HwParcel();
      hwParcel.writeInterfaceToken("android.hidl.base@1.0::IBase");
      HwParcel hwParcel2 = new HwParcel();
      try {
        this.mRemote.transact(256136003, hwParcel, hwParcel2, 0);
        hwParcel2.verifySuccess();
        hwParcel.releaseTemporaryStorage();
        return hwParcel2.readString();
      }
      finally {
        hwParcel2.release();
      }
    }

    @Override
    public boolean linkToDeath(IHwBinder.DeathRecipient deathRecipient, long cookie) {
      // Delegates to the binder. The recipient is notified with the given cookie if the remote
      // process dies.
      return this.mRemote.linkToDeath(deathRecipient, cookie);
    }
  }
}
