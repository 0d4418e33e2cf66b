/*
 * Receives indications from the radio HAL for one phone and writes each single-frame one to the
 * log at verbose level, tagged with OemRil's phone id.
 */
package com.samsung.slsi.telephony.oem;

import android.util.Log;

import com.samsung.slsi.telephony.oem.util.DataUtils;
import com.samsung.slsi.telephony.oem.util.StringUtil;

import java.util.ArrayList;

import vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0.IOemSlsiRadioExternalInd;

/**
 * Takes the radio HAL's indications. Nothing consumes them yet, so they are only logged.
 */
public class OemRadioExternalIndication extends IOemSlsiRadioExternalInd.Stub {
    private final OemRil mOemRil;

    public OemRadioExternalIndication(OemRil oemRil) {
        mOemRil = oemRil;
    }

    @Override
    public void rilExternalRawIndication(int type, int msgId, ArrayList<Byte> data, int channel) {
        // The line reads "[UNSL]< phoneId=<id> <msgId> <hex payload>". The type and channel are
        // not logged, and the Byte list becomes a byte array before it is hex-encoded.
        Log.v("OemRil", "[UNSL]< phoneId=" + mOemRil.getPhoneId() + " " + msgId + " "
                + StringUtil.bytesToHexString(DataUtils.arrayListToPrimitiveArray(data)));
    }

    @Override
    public void rilExternalRawIndicationSeg(int type, int msgId, ArrayList<Byte> data,
            int channel, int segIndex, int segCount) {
        Log.d("OemRil", "need to implement: multi frame indication");
    }
}
