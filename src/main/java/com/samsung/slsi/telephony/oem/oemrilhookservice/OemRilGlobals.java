/*
 * Context wrapper and process singleton that creates one OemRil per phone in onCreate and tracks
 * whether each one's HAL is connected. Each OemRil posts to one handler: connect events use the
 * phone id as the message code, and disconnect events use phone id plus
 * EVENT_SERVICE_DISCONNECTED_BASE. OemRilGlobalsHandler decodes these back into setOemRilConnected
 * calls. onCreate must run before the OemRil arrays are used.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.samsung.slsi.telephony.oem.OemRil;

/**
 * An "oem ril" variant of the globals object for the telephony package.
 * It contains accessor functions for singleton classes.
 */
public class OemRilGlobals extends ContextWrapper {
    /** Offset added to the phone id for disconnect events. */
    static final int EVENT_SERVICE_DISCONNECTED_BASE = 10;

    /**
     * Set by each constructor, so the most recently constructed instance is the one returned.
     */
    private static OemRilGlobals sMe;
    private OemRil[] mOemRils;
    private boolean[] mOemRilConnected;
    private int mPhoneCount = 0;
    private OemRilHookService mOemRilHookService;
    private Handler mHandler;

    public OemRilGlobals(Context context) {
        super(context);
        // Connection state changes are applied on the main thread.
        mHandler = new OemRilGlobalsHandler(this, Looper.getMainLooper());

        sMe = this;
    }

    /**
     * Static method for retrieving the singleton.  This is non-null once an instance has
     * been constructed.
     */
    public static OemRilGlobals getInstance() {
        if (sMe == null) {
            throw new IllegalStateException("No OemRilGlobals here!");
        }
        return sMe;
    }

    final void setOemRilConnected(int phoneId, boolean connected) {
        // Calls made before onCreate allocates the array, or with an out-of-range phone id, are
        // ignored.
        if (mOemRilConnected != null) {
            if (phoneId >= 0 && phoneId < getPhoneCount()) {
                mOemRilConnected[phoneId] = connected;
                Log.v("OemRilGlobals", "RIL " +
                          (connected ? "connected" : "disconnected") + " phoneId=" + phoneId);
            }
        }
    }

    public void onCreate() {
        Log.d("OemRilGlobals", "onCreate");
        int phoneCount = getPhoneCount();
        mOemRils = new OemRil[phoneCount];
        mOemRilConnected = new boolean[phoneCount];
        for (int i = 0; i < phoneCount; i++) {
            mOemRils[i] = OemRil.init(this, i);
            Log.d("OemRilGlobals", "OemRil=" + mOemRils[i] + " phoneId=" + i);
            // Phone 0 is notified with code 0 and phone 1 with code 1; phone 1 disconnects with
            // code 11.
            mOemRils[i].registerForOemRilConnected(mHandler, i);
            mOemRils[i].registerForOemRilDisconnected(mHandler, i + EVENT_SERVICE_DISCONNECTED_BASE);
        }
        mOemRilHookService = new OemRilHookService(this);
    }

    public OemRil[] getOemRil() {
        return mOemRils;
    }

    /**
     * The count is computed once and then cached. More than one active modem gives 2, otherwise 1;
     * for example, 3 modems still give 2 and 0 modems give 1.
     */
    public int getPhoneCount() {
        if (mPhoneCount <= 0) {
            TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getActiveModemCount() > 1) {
                mPhoneCount = 2;
            } else {
                mPhoneCount = 1;
            }
        }
        return mPhoneCount;
    }

    /**
     * @return OemRil instance corresponding to phoneId
     * Phone ID can be 0 or 1
     */
    public OemRil getOemRil(int phoneId) {
        OemRil oemril = null;
        try {
            oemril = (getOemRil())[phoneId];
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.w("OemRilGlobals", "ArrayIndexOutOfBoundsException: phoneId=" + phoneId);
        }
        return oemril;
    }
};
