package vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0;

import android.os.IHwInterface;

import java.util.ArrayList;

/**
 * The radio HAL's indication callback, for messages the modem sends unasked.
 */
public interface IOemSlsiRadioExternalInd extends IHwInterface {
  void rilExternalRawIndication(int type, int msgId, ArrayList<Byte> data, int channel);

  void rilExternalRawIndicationSeg(
      int type, int msgId, ArrayList<Byte> data, int channel, int segIndex, int segCount);
}
