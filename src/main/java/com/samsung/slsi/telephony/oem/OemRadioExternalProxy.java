/*
 * Keeps the link from one phone to its radio HAL instance. connect fetches the service, registers
 * the response and indication callbacks and a death recipient, and then publishes the service in
 * mRadio. The death recipient clears mRadio, so the next sendRequestRaw connects again. mRadio and
 * mCookie are guarded by this object's lock, while the ServiceConnection is called outside it.
 */
package com.samsung.slsi.telephony.oem;

import android.os.IHwBinder;
import android.os.RemoteException;
import android.util.Log;

import com.samsung.slsi.telephony.oem.util.DataUtils;

import vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0.IOemSlsiRadioExternal;

/**
 * One phone's link to the vendor radio HAL. It hands the HAL the response and indication
 * callbacks, watches the HAL's death, and tells its ServiceConnection when the link comes up or
 * goes down. After a death the link is made again on the next request.
 */
public class OemRadioExternalProxy {
    private static final String TAG = "OemRadioExternalProxy";

    public interface ServiceConnection {
        void onServiceConnected();
        void onServiceDisconnected();
    }

    private final String mServiceName;
    private final OemRadioExternalResponse mResponse;
    private final OemRadioExternalIndication mIndication;
    /**
     * One recipient object serves every link, and the cookie tells the links apart.
     */
    private final IHwBinder.DeathRecipient mDeathRecipient = this::onHalDied;
    private ServiceConnection mServiceConnection;
    private IOemSlsiRadioExternal mRadio;
    /**
     * Raised before each linkToDeath, so each link gets its own cookie: the first link uses 1 and
     * a relink after a death uses 2, after which a late notice carrying 1 is ignored.
     */
    private long mCookie;

    OemRadioExternalProxy(int phoneId, OemRadioExternalResponse response,
            OemRadioExternalIndication indication) {
        // One HAL instance serves each phone: slot1 for phone 0, slot2 for phone 1.
        mServiceName = "slot" + (phoneId + 1);
        mResponse = response;
        mIndication = indication;
    }

    public void setServiceConnection(ServiceConnection connection) {
        mServiceConnection = connection;
    }

    public synchronized boolean isConnected() {
        return mRadio != null;
    }

    /** Gets the HAL if it is up; the ServiceConnection hears of it when the link is made. */
    public void connect() {
        synchronized (this) {
            if (mRadio != null) {
                return;
            }
            try {
                IOemSlsiRadioExternal radio = IOemSlsiRadioExternal.getService(mServiceName, false);
                if (radio == null) {
                    Log.w(TAG, "no radio HAL " + mServiceName);
                    return;
                }
                // The callbacks and the death link are set before mRadio is assigned, so a request
                // can only go out once the HAL knows where to reply.
                radio.setResponseFunctions(mResponse, mIndication);
                radio.linkToDeath(mDeathRecipient, ++mCookie);
                mRadio = radio;
            } catch (RemoteException | RuntimeException e) {
                Log.w(TAG, "radio HAL " + mServiceName + " not reached: " + e);
                return;
            }
        }
        // Reached only when this call made the link, so onServiceConnected fires once per link,
        // and it runs without the lock held.
        Log.i(TAG, "connected to radio HAL " + mServiceName);
        if (mServiceConnection != null) {
            mServiceConnection.onServiceConnected();
        }
    }

    private void onHalDied(long cookie) {
        synchronized (this) {
            // A notice from a link that was already replaced is stale.
            if (mRadio == null || cookie != mCookie) {
                return;
            }
            mRadio = null;
        }
        Log.e(TAG, "radio HAL " + mServiceName + " died");
        if (mServiceConnection != null) {
            mServiceConnection.onServiceDisconnected();
        }
    }

    public void sendRequestRaw(int serial, int request, int phoneId, byte[] data)
            throws RemoteException {
        connect();
        IOemSlsiRadioExternal radio;
        synchronized (this) {
            // The reference is copied under the lock, so a death notice arriving afterward cannot
            // null it while it is in use.
            radio = mRadio;
        }
        if (radio == null) {
            throw new RemoteException("radio HAL " + mServiceName + " is not connected");
        }
        radio.sendRequestRaw(serial, request, phoneId, 0, 0,
                DataUtils.primitiveArrayToArrayList(data));
    }
}
