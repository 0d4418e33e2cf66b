/*
 * Decodes the HAL's response header from a parcel.
 */
package vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0;

import android.os.HwBlob;
import android.os.HwParcel;

public final class RadioExternalResponseInfo {
    /** The serial of the request this answers. */
    public int serial;
    /** One of RadioExternalError's codes. */
    public int error;

    public final void readFromParcel(HwParcel parcel) {
        // Reads one 8-byte buffer holding two 32-bit ints: serial from offset 0 and error from
        // offset 4.
        HwBlob blob = parcel.readBuffer(8L);
        serial = blob.getInt32(0L);
        error = blob.getInt32(4L);
    }
}
