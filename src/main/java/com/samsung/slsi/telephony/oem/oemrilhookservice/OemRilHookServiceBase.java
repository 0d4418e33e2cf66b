/*
 * Base for the OEM RIL hook binder service: construction takes the OemRilGlobals singleton and
 * registers itself with ServiceManager as "telephony.oem.oemrilhook", and getOemRil finds each
 * phone's OemRil through those globals.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.content.Context;
import android.os.ServiceManager;
import android.util.Log;

import com.samsung.slsi.telephony.oem.OemRil;
import com.samsung.slsi.telephony.oem.oemrilhook.IOemRilHook;

public abstract class OemRilHookServiceBase extends IOemRilHook.Stub {
    protected Context mContext;
    protected final OemRilGlobals mGlobals;

    protected OemRilHookServiceBase(Context context) {
        this.mContext = context;
        this.mGlobals = OemRilGlobals.getInstance();
        // Registration happens during construction, before any subclass constructor body runs.
        publish();
    }

    protected void publish() {
        Log.i("OemRilServiceBase", "publish=" + this);
        ServiceManager.addService("telephony.oem.oemrilhook", this);
    }

    protected OemRil getOemRil(int phoneId) {
        return mGlobals.getOemRil(phoneId);
    }
}
