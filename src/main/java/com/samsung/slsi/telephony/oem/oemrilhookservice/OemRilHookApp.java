/*
 * Application entry that builds and starts the shared OemRilGlobals, but only in the user 0
 * process.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.app.Application;
import android.os.UserHandle;

public class OemRilHookApp extends Application  {
    private OemRilGlobals mGlobals;

    public OemRilHookApp() {
    }

    public void onCreate() {
        // Other users leave mGlobals null.
        if (UserHandle.myUserId() == 0) {
            mGlobals = new OemRilGlobals(this);
            mGlobals.onCreate();
        }
    }
}
