/*
 * Turns each single-frame HAL response into an OemRadioExternalResponseInfo and asks OemRil for
 * the request with that serial. On success it delivers the bytes to the request's Message, and
 * then it calls processResponseDone for the request.
 */
package com.samsung.slsi.telephony.oem;

import android.os.AsyncResult;
import android.util.Log;

import com.samsung.slsi.telephony.oem.util.DataUtils;

import java.util.ArrayList;

import vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0.IOemSlsiRadioExternalRes;
import vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0.RadioExternalResponseInfo;

/**
 * Takes the radio HAL's responses and hands each to the OemRil request with the same serial.
 */
public class OemRadioExternalResponse extends IOemSlsiRadioExternalRes.Stub {
    private final OemRil mOemRil;

    public OemRadioExternalResponse(OemRil oemRil) {
        mOemRil = oemRil;
    }

    @Override
    public void sendRequestRawResponse(RadioExternalResponseInfo info, ArrayList<Byte> data) {
        OemRadioExternalResponseInfo responseInfo =
                new OemRadioExternalResponseInfo(info.serial, info.error);
        OemRil.RILRequest rr = mOemRil.processResponse(responseInfo);
        // With no request for this serial, the reply is dropped and processResponseDone is not
        // called.
        if (rr == null) {
            return;
        }
        byte[] ret = DataUtils.arrayListToPrimitiveArray(data);
        // On success the reply bytes go to the caller here; an error goes through
        // processResponseDone.
        if (responseInfo.error == 0 && rr.mResult != null) {
            // forMessage stores the byte array as the AsyncResult result in the Message's obj
            // before the Message is sent to its Handler.
            AsyncResult.forMessage(rr.mResult, ret, null);
            rr.mResult.sendToTarget();
        }
        // Runs on success and on error alike, after any reply has been sent.
        mOemRil.processResponseDone(rr, responseInfo, ret);
    }

    @Override
    public void sendRequestRawResponseSeg(RadioExternalResponseInfo info, ArrayList<Byte> data,
            int segIndex, int segCount) {
        Log.d("OemRil", "need to implement: multi frame response");
    }
}
