/*
 * Wraps one phone's connection to the vendor radio HAL proxy and tracks requests sent over it.
 * invokeRequestRaw gives each raw byte request a serial from a counter shared by all instances,
 * stores it in mRequestList and hands it to the proxy. On the response side, processResponse takes
 * the pending request out by serial, and processResponseDone logs the result and, on error, sends
 * the caller a CommandException. Proxy connection events go to the connected and disconnected
 * registrant lists. A disconnect also posts a service-died event to a main-looper handler, which
 * fails and clears every pending request.
 */
package com.samsung.slsi.telephony.oem;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncResult;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Registrant;
import android.os.RegistrantList;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.android.internal.telephony.CommandException;
import com.samsung.slsi.telephony.oem.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import vendor.samsung_slsi.telephony.hardware.radioExternal.V1_0.RadioExternalError;

/**
 * {@hide}
 */
public class OemRil {
    /*
     * *****************************************************************************
     * ********** ******* Instance fields: *****************************************
     * ******************************************************************************
     */
    private static final boolean VDBG = !Build.TYPE.equals("user");
    /**
     * Sent with every request to the proxy, and used as the subscription extra of the network scan
     * broadcast.
     */
    int mPhoneId = 0;
    private final OemRadioExternalProxy mRadioProxy;
    private final Executor mExecutor;
    /**
     * Identity string made from the client id, the calling pid and uid, the package name and the
     * phone id.
     */
    private String mName;
    private Context mContext;
    private int mClientId = -1;

    /**
     * Static, so serials are unique across all OemRil instances in the process. They start at 0,
     * and AtomicInteger wraps to negative after Integer.MAX_VALUE.
     */
    static AtomicInteger sNextSerial = new AtomicInteger(0);
    /**
     * Monitor guarding the connected and disconnected registrant lists.
     * @hide
     */
    protected Object mStateMonitor = new Object();

    /**
     * Pending requests keyed by serial, waiting for a response.
     * @hide
     */

    private SparseArray mRequestList = new SparseArray();

    protected RegistrantList mModemStateChangedRegistrants = new RegistrantList();
    protected Registrant mSarRfConnectionRegistrant;

    protected Registrant mRssiScanResultRegistrant;
    protected Registrant mDeviceResetRegistrant;
    protected Registrant mVsimOperationRegistrant;
    protected Registrant mAllowedNetworkTypesRegistrant;
    protected Registrant mATCommandListenerRegistrant, mDisplayEngRegistrant;
    protected Registrant mAmRegistrant;
    protected Registrant mSatelliteRegistrant;

    /**
     * Adds to these lists are made under mStateMonitor.
     */
    private RegistrantList mOemRilConntectedRegistrants = new RegistrantList();
    private RegistrantList mOemRilDisconntectedRegistrants = new RegistrantList();

    /*
     * *****************************************************************************
     * ********** ******* Constructors: *****************************************
     * ******************************************************************************
     */

    public static OemRil init(Context context, int phoneId) {
        // Uses the client id "unknown" and no extras.
        return init(context, phoneId, "unknown", null);
    }
    public static OemRil init(Context context, int phoneId, String clientId, ArrayList extras) {
        return new OemRil(context, phoneId, clientId, extras);
    }
    /**
     * Constructor
     *
     * @param context android context.
     */
    OemRil(Context context, int phoneId, String clientId, ArrayList<Integer> extras) {
        mContext = context;
        mExecutor = Runnable::run;
        mPhoneId = phoneId;
        // Outside a binder transaction, Binder.getCallingPid and getCallingUid give this process's
        // own ids.
        mName = String.format("%s{pid=%d uid=%d callingPackage=%s phoneId=%d}",
                clientId, Binder.getCallingPid(), Binder.getCallingUid(),
                mContext.getOpPackageName(), mPhoneId);
        // A null extras list is replaced by an empty one, so the stream below still yields an
        // empty int array.
        if (extras == null) {
            extras = new ArrayList();
        }

        // The response and indication objects are bound to this instance, so HAL replies come back
        // into this object's methods.
        mRadioProxy = OemRadioExternalProxyFactory.create(phoneId, clientId,
                new OemRadioExternalResponse(this),
                new OemRadioExternalIndication(this),
                extras.stream().mapToInt(Integer::intValue).toArray());
        /* register service connetion listener */
        mRadioProxy.setServiceConnection(new HalServiceConnection());
        // The service connection listener is set before connect(), so the first connect callback
        // is not missed.
        mRadioProxy.connect();
    }

    /*
     * *****************************************************************************
     * ********** ******* Public Methods: *****************************************
     * ******************************************************************************
     */
    public int getPhoneId()
    {
        return mPhoneId;
    }
    /**
     * A class representing a RIL Reqeust and wraps the communication with the lower layer over
     * HAL. Used to keep track of an pending request waiting for a response or ack
     */
    class RILRequest {
        /**
         * Used as the key in mRequestList and passed to the proxy, and a response is matched back
         * by this value.
         */
        int mSerial;
        int mRequest;
        Message mResult;
        ByteArrayOutputStream mOut = new ByteArrayOutputStream();
        /**
         * Only shown in logs as SUB; nothing in this class sets it to anything but 0.
         */
        int mChannel = 0;

        RILRequest(int request, Message result) {
            mSerial = sNextSerial.getAndIncrement();
            mRequest = request;
            mResult = result;
        }

        /**
         * Maps the RIL errno to a CommandException with fromRilErrno. If the caller gave a
         * Message, the exception and ret are attached with AsyncResult.forMessage and the Message
         * is sent; a null Message means nothing is delivered. It returns true in every case.
         */
        boolean onError(int error, Object ret) {
            CommandException ex;
            ex = CommandException.fromRilErrno(error);
            if (mResult != null) {
                AsyncResult.forMessage(mResult, ret, ex);
                mResult.sendToTarget();
            }
            return true;
        }
    }

    RILRequest CreateRILRequest(int request, Message result) {
        return new RILRequest(request, result);
    }

    /**
     * Holds the list lock while it sends RADIO_EXTERNAL_NOT_CONNECTED to each pending caller, then
     * empties the list. A response that arrives later finds no entry.
     */
    final void
    resetProxyAndRequestList() {
        synchronized (mRequestList) {
            int count = mRequestList.size();
            for (int i = 0; i < count; i++) {
                RILRequest rr = (RILRequest) mRequestList.valueAt(i);
                rr.onError(RadioExternalError.RADIO_EXTERNAL_NOT_CONNECTED, null);
            }

            mRequestList.clear();
        }
    }

    /**
     * Fails every pending request, not just rr; rr is among them because send() appended it before
     * calling the proxy.
     */
    private void handleRadioProxyExceptionForRR(RILRequest rr, String caller, Exception e) {
        Log.e("OemRil", caller + ": " + e);
        resetProxyAndRequestList();
    }

    /**
     * The lookup and removal happen under one lock, so each serial can be claimed only once.
     * Returns null for an unknown serial or one already failed by a reset.
     */
    private RILRequest findAndRemoveRequestFromList(int serial) {
        synchronized (mRequestList) {
            RILRequest rr = (RILRequest) mRequestList.get(serial);
            if (rr != null) {
                mRequestList.remove(serial);
            }
            return rr;
        }
    }

    private void send(RILRequest rr) {
        try {
            synchronized (mRequestList) {
                // The request is registered before the proxy call, so a fast response can still
                // find it by serial.
                mRequestList.append(rr.mSerial, rr);
            }
            mRadioProxy.sendRequestRaw(rr.mSerial, rr.mRequest, mPhoneId, rr.mOut.toByteArray());
        } catch (RemoteException | RuntimeException e) {
            handleRadioProxyExceptionForRR(rr, "send", e);
        }
    }

    private void sendMultiFrame(RILRequest rr) {
        Log.d("OemRil", "need to implement: multi frame");
    }

    public void invokeRequestRaw(int request, byte[] data, Message result) {

        RILRequest rr = CreateRILRequest(request, result);
        // A null payload is sent as an empty one.
        rr.mOut.writeBytes(data != null ? data : new byte[0]);
        Log.v("OemRil", "[OemRil_" + rr.mSerial + "]> "
                    + OemRilConstants.requestToString(rr.mRequest) + " "
                    + StringUtil.bytesToHexString(data) + " [SUB" + rr.mChannel + "]");
        // The limit is 1024 * 1024 = 1048576 bytes. A payload of exactly 1048576 bytes uses
        // send(), while 1048577 bytes goes to sendMultiFrame.
        if (rr.mOut.size() > 1024 * 1024) {
            sendMultiFrame(rr);
        } else {
            send(rr);
        }
    }

    /**
     * Returns the pending request for the response's serial, already removed from the list. It
     * returns null, with an error log, when no request matches, for example after a service death
     * reset the list.
     */
    OemRil.RILRequest processResponse(OemRadioExternalResponseInfo responseInfo) {
        int serial = responseInfo.serial;
        int error = responseInfo.error;
        OemRil.RILRequest rr = findAndRemoveRequestFromList(serial);

        if (rr == null) {
            Log.e("OemRil", "processResponse: Unexpected response! serial: "
                    + serial + " error: " + error);
            return null;
        }

        return rr;
    }

    /**
     * rr must be non-null, as returned by processResponse. An error of 0 is only logged, using
     * retToString. Any other code is logged and passed to onError, which sends the caller a
     * CommandException.
     */
    void processResponseDone(OemRil.RILRequest rr,
            OemRadioExternalResponseInfo responseInfo,
            Object ret) {
        if (responseInfo.error == 0) {
            Log.v("OemRil", "[OemRil_" + rr.mSerial + "] < "
                    + OemRilConstants.requestToString(rr.mRequest)
                    + " " + StringUtil.retToString(rr.mRequest, ret)
                    + " [SUB" + rr.mChannel + "]");
        } else {
            Log.v("OemRil", "[OemRil_" + rr.mSerial + "] < "
                    + OemRilConstants.requestToString(rr.mRequest)
                    + " error " + responseInfo.error);
            rr.onError(responseInfo.error, ret);
        }
    }

    public void registerForOemRilConnected(Handler h, int what) {
        Registrant r = new Registrant(h, what, null);
        synchronized (mStateMonitor) {
            mOemRilConntectedRegistrants.add(r);
        }
        // A registrant added while the proxy is already connected is notified at once, since the
        // connect event has already passed.
        if (mRadioProxy.isConnected()) {
            r.notifyRegistrant();
        }
    }

    public void registerForOemRilDisconnected(Handler h, int what) {
        Registrant r = new Registrant(h, what, null);
        synchronized (mStateMonitor) {
            mOemRilDisconntectedRegistrants.add(r);
        }
    }

    void notifyForOemRilConnected() {
        mOemRilConntectedRegistrants.notifyRegistrants();
    }

    void notifyForOemRilDisconnected() {
        mOemRilDisconntectedRegistrants.notifyRegistrants();
    }

    final void onServiceConnected() {
        Log.e("OemRil", "onServiceConnected");
        notifyForOemRilConnected();
    }

    final void onServiceDisconnected() {
        Log.e("OemRil", "onServiceDisconnected");
        notifyForOemRilDisconnected();
    }

    final void onServiceDied() {
        Log.e("OemRil", "onServiceDied");
        mHandler.sendEmptyMessage(EVENT_SERVICE_DIED);
    }

    /**
     * On disconnect, the disconnected registrants are notified first, then the service-died event
     * is posted to fail the pending requests.
     */
    private class HalServiceConnection implements OemRadioExternalProxy.ServiceConnection {
        public void onServiceConnected() {
            OemRil.this.onServiceConnected();
        }
        public void onServiceDisconnected() {
            OemRil.this.onServiceDisconnected();
            OemRil.this.onServiceDied();
        }
    }

    private static final int EVENT_SERVICE_DIED               = 100;

    /**
     * Runs on the main looper, so after a disconnect the pending requests are failed there, later
     * and not inside the proxy callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_SERVICE_DIED:
                    Log.e("OemRil", "radio proxy died");
                    resetProxyAndRequestList();
                    break;
            }
        }
    };

    protected void broadcastCatStartNetworkScan() {
        Log.d("OemRil", "broadcastCatStartNetworkScan");
        // The subscription extra is the phone id, and every other scan extra is a fixed value.
        Intent intent = new Intent("com.google.android.apps.scone.cat.action.ACTION_CAT_START_NETWORK_SCAN");

        intent.putExtra("network_scan_sub_id",mPhoneId);
        intent.putExtra("network_scan_type", 0);
        intent.putExtra("network_scan_interval", 5);
        intent.putExtra("network_scan_max_search_time", 300);
        intent.putExtra("network_scan_incremental_results", 1);
        intent.putExtra("network_scan_incremental_results_periodicity", 3);

        mContext.sendBroadcast(intent);
    }

    protected void broadcastCatStopNetworkScan() {
        Log.d("OemRil", "broadcastCatStopNetworkScan");
        Intent intent = new Intent("com.google.android.apps.scone.cat.action.ACTION_CAT_STOP_NETWORK_SCAN");
        mContext.sendBroadcast(intent);
    }
}
