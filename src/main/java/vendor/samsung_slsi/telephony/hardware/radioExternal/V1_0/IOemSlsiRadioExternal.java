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

    IOemSlsiRadioExternal proxy = new Proxy(binder);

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

  public static final class Proxy implements IOemSlsiRadioExternal {
    private IHwBinder mRemote;

    public Proxy(IHwBinder iHwBinder) {
      this.mRemote = (IHwBinder)Objects.requireNonNull(iHwBinder);
    }

    @Override
    public IHwBinder asBinder() {
      return this.mRemote;
    }

    @Override
    public String toString() {
      try {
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
      return this.asBinder().hashCode();
    }

    @Override
    public void sendRequestRaw(int arg1, int arg2, int arg3, int arg4, int arg5, ArrayList<Byte> arrayList) throws RemoteException {
      HwParcel hwParcel = new HwParcel();
      hwParcel.writeInterfaceToken("vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal");
      hwParcel.writeInt32(arg1);
      hwParcel.writeInt32(arg2);
      hwParcel.writeInt32(arg3);
      hwParcel.writeInt32(arg4);
      hwParcel.writeInt32(arg5);
      hwParcel.writeInt8Vector(arrayList);
      HwParcel hwParcel2 = new HwParcel();
      try {
        this.mRemote.transact(1, hwParcel, hwParcel2, 1);
        hwParcel.releaseTemporaryStorage();
        return;
      }
      finally {
        hwParcel2.release();
      }
    }

    @Override
    public int setResponseFunctions(IOemSlsiRadioExternalRes iOemSlsiRadioExternalRes, IOemSlsiRadioExternalInd iOemSlsiRadioExternalInd) throws RemoteException {
      HwParcel hwParcel = new HwParcel();
      hwParcel.writeInterfaceToken("vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternal");
      hwParcel.writeStrongBinder(iOemSlsiRadioExternalRes == null ? null : iOemSlsiRadioExternalRes.asBinder());
      hwParcel.writeStrongBinder(iOemSlsiRadioExternalInd != null ? iOemSlsiRadioExternalInd.asBinder() : null);
      HwParcel hwParcel2 = new HwParcel();
      try {
        this.mRemote.transact(3, hwParcel, hwParcel2, 0);
        hwParcel2.verifySuccess();
        hwParcel.releaseTemporaryStorage();
        int result = hwParcel2.readInt32();
        return result;
      }
      finally {
        hwParcel2.release();
      }
    }

    @Override
    public ArrayList interfaceChain() throws RemoteException {
      HwParcel hwParcel = new HwParcel();
      hwParcel.writeInterfaceToken("android.hidl.base@1.0::IBase");
      HwParcel hwParcel2 = new HwParcel();
      try {
        this.mRemote.transact(256067662, hwParcel, hwParcel2, 0);
        hwParcel2.verifySuccess();
        hwParcel.releaseTemporaryStorage();
        ArrayList<String> arrayList = hwParcel2.readStringVector();
        return arrayList;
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
        String descriptor = hwParcel2.readString();
        return descriptor;
      }
      finally {
        hwParcel2.release();
      }
    }

    @Override
    public boolean linkToDeath(IHwBinder.DeathRecipient deathRecipient, long l) {
      return this.mRemote.linkToDeath(deathRecipient, l);
    }
  }
}
