/*
 * Runs raw OEM RIL requests on this handler's thread for callers that wait on a MainThreadRequest.
 * Each request event picks a raw request code, and sendRequestSync passes the request's byte array
 * argument and phone id to the service. It also passes a completion message that carries the
 * request itself. When EVENT_INVOKE_REQUEST_RAW_DONE arrives, the AsyncResult is stored in the
 * request and threads waiting on the request's monitor are woken. If the service reports that it
 * could not send, waiters are woken at once instead.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice;

import static com.samsung.slsi.telephony.oem.oemrilhookservice.OemRilHookService.*;

import android.os.AsyncResult;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class MainThreadHandler extends Handler {
  // Handler's own TAG is private and would hide the one imported above.
  private static final String TAG = OemRilHookService.TAG;
  /**
   * Owning service that performs the actual send for a given phone id.
   */
  final OemRilHookService service;
  /**
   * Holds the request from the most recent completion and is overwritten on each
   * EVENT_INVOKE_REQUEST_RAW_DONE.
   */
  MainThreadRequest request;

  MainThreadHandler(OemRilHookService service){
    this.service = service;
  }

  /**
   * The argument must be a byte array or null, otherwise the cast throws ClassCastException on the
   * handler thread.
   */
  private void sendRequestSync(MainThreadRequest request, int requestId) {
    Message onCompleted = obtainMessage(EVENT_INVOKE_REQUEST_RAW_DONE, request);
    if (!service.sendRequest(requestId, (byte[])request.argument, request.phoneId, onCompleted)) {
      Log.w(TAG, "Not found OemRil. phoneId=" + request.phoneId);
      // Send NULL response immediately, unblocks the waiting condition
      synchronized (request) {
        // forMessage only wraps the exception into an AsyncResult on onCompleted. That message is
        // never sent in this branch, so the done case below does not run for this request.
        AsyncResult.forMessage(onCompleted, null, new RuntimeException());
        request.notifyAll();
      }
    }
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    case EVENT_REQUEST_GET_NODE:
      Log.d(TAG, "EVENT_REQUEST_GET_NODE");
      sendRequestSync((MainThreadRequest)msg.obj, RAW_REQUEST_CODE_GET_RADIO_NODE);
      break;

    case EVENT_REQUEST_SET_NODE:
      Log.d(TAG, "EVENT_REQUEST_SET_NODE");
      sendRequestSync((MainThreadRequest)msg.obj, RAW_REQUEST_CODE_SET_RADIO_NODE);
      break;

    case EVENT_REQUEST_EXEC_NODE:
      Log.d(TAG, "EVENT_REQUEST_EXEC_NODE");
      sendRequestSync((MainThreadRequest)msg.obj, RAW_REQUEST_CODE_EXEC_RADIO_NODE);
      break;

    case EVENT_REQUEST_GET_LTE_AVAILABLE_FILE:
      Log.d(TAG, "EVENT_REQUEST_GET_LTE_AVAILABLE_FILE");
      break;

    case EVENT_REQUEST_VERIFY_MSL:
      Log.d(TAG, "EVENT_REQUEST_VERIFY_MSL");
      sendRequestSync((MainThreadRequest)msg.obj, RAW_REQUEST_CODE_VERIFY_MSL);
      break;

    case EVENT_REQUEST_GET_CI_INDICATOR:
      Log.d(TAG, "EVENT_REQUEST_GET_CI_INDICATOR");
      sendRequestSync((MainThreadRequest)msg.obj, RAW_REQUEST_CODE_GET_CI_INDICATOR);
      break;

    case EVENT_INVOKE_REQUEST_RAW_DONE: {
      Log.v(TAG, "EVENT_INVOKE_REQUEST_RAW_DONE");
      AsyncResult r = (AsyncResult) msg.obj;
      // userObj is the request that sendRequestSync gave to obtainMessage, so each completion
      // reaches its own caller's request.
      request = (MainThreadRequest) r.userObj;
      // Set before notifyAll, so a woken waiter finds the result already filled.
      request.result = r;
      synchronized (request) {
        request.notifyAll();
      }
      break;
    }
    case EVENT_REQUEST_GET_SIGNAL_STRENGTH:
      Log.d(TAG, "EVENT_REQUEST_GET_SIGNAL_STRENGTH");
      sendRequestSync((MainThreadRequest) msg.obj, RAW_REQUEST_CODE_GET_SIGNAL_STRENGTH);
      break;

    case EVENT_REQUEST_ENABLE_POWER_DATA_COLLECTION:
      Log.d(TAG, "EVENT_REQUEST_ENABLE_POWER_DATA_COLLECTION");
      sendRequestSync((MainThreadRequest)msg.obj, RAW_REQUEST_CODE_ENABLE_POWER_DATA_COLLECTION);
      break;

    case EVENT_REQUEST_GET_POWER_DATA:
      Log.d(TAG, "EVENT_REQUEST_GET_POWER_DATA");
      sendRequestSync((MainThreadRequest)msg.obj, RAW_REQUEST_CODE_GET_POWER_DATA);
      break;
    case EVENT_REQUEST_CAT_SET_SIMULATE_DATA:
      Log.d(TAG, "EVENT_REQUEST_CAT_SET_SIMULATE_DATA");
      sendRequestSync((MainThreadRequest)msg.obj, RAW_REQUEST_CODE_CAT_SET_SIMULATE_DATA);
      break;

    case EVENT_REQUEST_SET_PREFERRED_CALL_CAPABILITY:
      Log.d(TAG, "EVENT_REQUEST_SET_PREFERRED_CALL_CAPABILITY");
      sendRequestSync((MainThreadRequest) msg.obj, RAW_REQ_SET_CURRENT_SETTING_VOPS);
      break;

    case EVENT_REQUEST_GET_PREFERRED_CALL_CAPABILITY:
      Log.d(TAG, "EVENT_REQUEST_GET_PREFERRED_CALL_CAPABILITY");
      sendRequestSync((MainThreadRequest) msg.obj, RAW_REQ_GET_CURRENT_SETTING_VOPS);
      break;

    default:
      Log.d(TAG, "unsupported message. what=" + msg.what);
      break;
    }
  }
};
