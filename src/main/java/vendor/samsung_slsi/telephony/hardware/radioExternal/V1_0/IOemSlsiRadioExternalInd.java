/*
 * Server side of the indication callback over HIDL. The HAL calls in through hwbinder, onTransact
 * reads each parcel and calls the matching method, and a subclass such as
 * OemRadioExternalIndication supplies the two indication methods. The Stub answers the base
 * queries itself with fixed values and sends a reply only for those that return something.
 */
package vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0;

import android.hidl.base.V1_0.DebugInfo;
import android.os.HidlSupport;
import android.os.HwBinder;
import android.os.HwBlob;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.NativeHandle;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The radio HAL's indication callback, for messages the modem sends unasked.
 */
public interface IOemSlsiRadioExternalInd extends IHwInterface {
  /**
   * Arguments arrive in the order onTransact reads them: type, msgId, the payload bytes, then
   * channel.
   */
  void rilExternalRawIndication(int type, int msgId, ArrayList<Byte> data, int channel);

  void rilExternalRawIndicationSeg(
      int type, int msgId, ArrayList<Byte> data, int channel, int segIndex, int segCount);

  /**
   * Is itself the binder object: asBinder returns this, and queryLocalInterface returns this only
   * for this interface's descriptor.
   */
  public static abstract class Stub extends HwBinder implements IOemSlsiRadioExternalInd {
    /**
     * Lists this interface first and the base interface second.
     */
    public final ArrayList<String> interfaceChain() {
      return new ArrayList<String>(Arrays.asList("vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternalInd", "android.hidl.base@1.0::IBase"));
    }

    public void debug(NativeHandle nativeHandle, ArrayList<String> arrayList) {
    }

    public final String interfaceDescriptor() {
      return "vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternalInd";
    }

    /**
     * Returns an empty list, so the hash reply in onTransact carries zero entries.
     */
    public final ArrayList<byte[]> getHashChain() {
      return new ArrayList<byte[]>(Arrays.asList(new byte[][]{}));
    }

    public final void setHALInstrumentation() {
    }

    /**
     * The stub lives in this process, so linking to its death registers nothing and reports true;
     * unlinkToDeath below does the same.
     */
    @Override
    public final boolean linkToDeath(IHwBinder.DeathRecipient deathRecipient, long cookie) {
      return true;
    }

    public final void ping() {
    }

    /**
     * Reports the pid from HidlSupport.getPidIfSharable, with the pointer and architecture fields
     * set to 0.
     */
    public final DebugInfo getDebugInfo() {
      DebugInfo debugInfo = new DebugInfo();
      debugInfo.pid = HidlSupport.getPidIfSharable();
      debugInfo.ptr = 0L;
      debugInfo.arch = 0;
      return debugInfo;
    }

    public final void notifySyspropsChanged() {
      HwBinder.enableInstrumentation();
    }

    @Override
    public final boolean unlinkToDeath(IHwBinder.DeathRecipient deathRecipient) {
      return true;
    }

    @Override
    public IHwInterface queryLocalInterface(String descriptor) {
      if ("vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternalInd".equals(descriptor)) {
        return this;
      }
      return null;
    }

    @Override
    public String toString() {
      return this.interfaceDescriptor() + "@Stub";
    }

    /**
     * Dispatches on the transaction code. Each case first checks the parcel's interface token, and
     * a code that matches no case is ignored without a reply.
     */
    @Override
    public void onTransact(int code, HwParcel hwParcel, HwParcel hwParcel2, int flags) {
      switch (code) {
        case 256131655: {
          hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
          this.debug(hwParcel.readNativeHandle(), hwParcel.readStringVector());
          hwParcel2.writeStatus(0);
          hwParcel2.send();
          break;
        }
        // No reply is written or sent for this code, nor for the two indication codes or the
        // notifySyspropsChanged code.
        case 256462420: {
          hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
          this.setHALInstrumentation();
          break;
        }
        case 256398152: {
          hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
          ArrayList<byte[]> hashChain = this.getHashChain();
          hwParcel2.writeStatus(0);
          // The reply is a vector in two parts. A 16-byte header holds the element buffer at
          // offset 0, the count at 8 and false at 12, and a child buffer holds 32 bytes per hash.
          // With the empty chain, the count is 0 and the child buffer has 0 bytes.
          HwBlob hwBlob = new HwBlob(16);
          int size = hashChain.size();
          hwBlob.putInt32(8L, size);
          hwBlob.putBool(12L, false);
          HwBlob hwBlob2 = new HwBlob(size * 32);
          for (int i = 0; i < size; ++i) {
            long offset = i * 32;
            byte[] hash = hashChain.get(i);
            // Each hash must be exactly 32 bytes, or the whole reply is abandoned with an
            // exception.
            if (hash == null || hash.length != 32) {
              throw new IllegalArgumentException("Array element is not of the expected length");
            }
            hwBlob2.putInt8Array(offset, hash);
          }
          hwBlob.putBlob(0L, hwBlob2);
          hwParcel2.writeBuffer(hwBlob);
          hwParcel2.send();
          break;
        }
        case 257049926: {
          hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
          DebugInfo debugInfo = this.getDebugInfo();
          hwParcel2.writeStatus(0);
          debugInfo.writeToParcel(hwParcel2);
          hwParcel2.send();
          break;
        }
        case 256921159: {
          hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
          this.ping();
          hwParcel2.writeStatus(0);
          hwParcel2.send();
          break;
        }
        case 1: {
          hwParcel.enforceInterface("vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternalInd");
          // Java evaluates arguments left to right, so the reads follow the sender's field order,
          // and reordering them would misread the parcel.
          this.rilExternalRawIndication(hwParcel.readInt32(), hwParcel.readInt32(), hwParcel.readInt8Vector(), hwParcel.readInt32());
          break;
        }
        case 2: {
          hwParcel.enforceInterface("vendor.samsung_slsi.telephony.hardware.radioExternal@1.0::IOemSlsiRadioExternalInd");
          this.rilExternalRawIndicationSeg(hwParcel.readInt32(), hwParcel.readInt32(), hwParcel.readInt8Vector(), hwParcel.readInt32(), hwParcel.readInt32(), hwParcel.readInt32());
          break;
        }
        case 257120595: {
          hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
          this.notifySyspropsChanged();
          break;
        }
        case 256067662: {
          hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
          ArrayList<String> arrayList = this.interfaceChain();
          hwParcel2.writeStatus(0);
          hwParcel2.writeStringVector(arrayList);
          hwParcel2.send();
          break;
        }
      }
    }

    @Override
    public IHwBinder asBinder() {
      return this;
    }
  }
}
