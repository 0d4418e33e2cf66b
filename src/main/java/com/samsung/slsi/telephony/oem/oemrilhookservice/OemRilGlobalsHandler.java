/*
 * Main-looper handler that turns the OemRil connect and disconnect message codes into per-phone
 * state updates on OemRilGlobals.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class OemRilGlobalsHandler extends Handler {
    final OemRilGlobals mGlobals;

    OemRilGlobalsHandler(OemRilGlobals globals, Looper looper) {
        super(looper);
        mGlobals = globals;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only phones 0 and 1 are decoded, which matches getPhoneCount's cap of 2. Any other code
        // is ignored.
        switch (msg.what) {
            // connect events carry the phone id directly
            case 0:
            case 1:
                mGlobals.setOemRilConnected(msg.what, true);
                break;
            case OemRilGlobals.EVENT_SERVICE_DISCONNECTED_BASE:
            case OemRilGlobals.EVENT_SERVICE_DISCONNECTED_BASE + 1:
                // Subtracting the base gives the phone id, so code 11 marks phone 1 disconnected.
                mGlobals.setOemRilConnected(msg.what - OemRilGlobals.EVENT_SERVICE_DISCONNECTED_BASE, false);
                break;
        }
    }
}
