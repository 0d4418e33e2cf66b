package vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0;

import android.os.IHwInterface;

import java.util.ArrayList;

/**
 * The radio HAL's response callback: each answer carries the serial of its request.
 */
public interface IOemSlsiRadioExternalRes extends IHwInterface {
  void sendRequestRawResponse(RadioExternalResponseInfo info, ArrayList<Byte> data);

  void sendRequestRawResponseSeg(
      RadioExternalResponseInfo info, ArrayList<Byte> data, int segIndex, int segCount);
}
