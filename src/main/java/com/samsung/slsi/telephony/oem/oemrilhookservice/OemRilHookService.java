/*
 * Exposes radio-node get/set/exec, MSL verification, CI indicator, signal strength, power data,
 * CAT simulate data and ECC list calls, and turns each into a raw request for the modem.
 * Radio-node calls go to the OemRadioCommand registered with OemRadioCommandsManager for that
 * node, or else to mOemRilCommand, which encodes the node's RIL index itself. Synchronous calls
 * post an event carrying a MainThreadRequest to mMainThreadHandler and block the caller for up to
 * five seconds for request.result. The AsyncResult bytes are then decoded as a string, boolean,
 * int or int array. The four-argument sendRequest skips the handler and calls the phone's OemRil
 * directly.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice;

import android.content.Context;
import android.os.AsyncResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SignalStrength;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.slsi.telephony.oem.OemRadioNodeConstants;
import com.samsung.slsi.telephony.oem.OemRil;
import com.samsung.slsi.telephony.oem.io.DataReader;
import com.samsung.slsi.telephony.oem.io.DataWriter;
import com.samsung.slsi.telephony.oem.oemrilhook.RadioNodeConstants;
import com.samsung.slsi.telephony.oem.oemrilhookservice.command.OemRadioCommand;
import com.samsung.slsi.telephony.oem.oemrilhookservice.command.OemRadioCommandsManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

public class OemRilHookService extends OemRilHookServiceBase {
    static final String TAG = "OemRilHookService";

    // Events that MainThreadHandler turns into raw requests, and those requests' codes.
    static final int EVENT_INVOKE_REQUEST_RAW_DONE = 100;
    static final int EVENT_REQUEST_GET_NODE = 101;
    static final int EVENT_REQUEST_SET_NODE = 102;
    static final int EVENT_REQUEST_GET_LTE_AVAILABLE_FILE = 103;
    static final int EVENT_REQUEST_EXEC_NODE = 104;
    static final int EVENT_REQUEST_VERIFY_MSL = 105;
    static final int EVENT_REQUEST_GET_CI_INDICATOR = 106;
    static final int EVENT_REQUEST_GET_SIGNAL_STRENGTH = 107;
    static final int EVENT_REQUEST_SET_PREFERRED_CALL_CAPABILITY = 108;
    static final int EVENT_REQUEST_GET_PREFERRED_CALL_CAPABILITY = 109;
    static final int EVENT_REQUEST_ENABLE_POWER_DATA_COLLECTION = 200;
    static final int EVENT_REQUEST_GET_POWER_DATA = 201;
    static final int EVENT_REQUEST_CAT_SET_SIMULATE_DATA = 300;
    static final int RAW_REQ_SET_CURRENT_SETTING_VOPS = 20;
    static final int RAW_REQ_GET_CURRENT_SETTING_VOPS = 21;
    static final int RAW_REQUEST_CODE_GET_SIGNAL_STRENGTH = 47;
    static final int RAW_REQUEST_CODE_GET_RADIO_NODE = 53;
    static final int RAW_REQUEST_CODE_SET_RADIO_NODE = 54;
    static final int RAW_REQUEST_CODE_EXEC_RADIO_NODE = 55;
    static final int RAW_REQUEST_CODE_GET_CI_INDICATOR = 56;
    static final int RAW_REQUEST_CODE_VERIFY_MSL = 805;
    static final int RAW_REQUEST_CODE_ENABLE_POWER_DATA_COLLECTION = 900;
    static final int RAW_REQUEST_CODE_GET_POWER_DATA = 901;
    static final int RAW_REQUEST_CODE_CAT_SET_SIMULATE_DATA = 902;
    static final int VOPS_RADIO_NODE = 40961;

    /**
     * Its looper must differ from the caller's. sendRequest compares the two and refuses to block
     * the thread that would have to produce the answer.
     */
    private Handler mMainThreadHandler;

    // Fallback command that maps the radio node to its RIL index and talks to the modem directly
    private final OemRadioCommand mOemRilCommand = new OemRadioCommand() {
        @Override
        public String getRadioNodeValue(int radioNode, int phoneId) {
            // Integer.MAX_VALUE is the sentinel convertRadioNodeToRil returns when
            // RadioNodeConstants has no name for the node, so such nodes are never sent.
            int i = OemRilHookService.this.convertRadioNodeToRil(radioNode);
            if (i == Integer.MAX_VALUE) {
                return null;
            }
            try {
                // The payload is only the 4-byte RIL index. The reply is decoded as trimmed text,
                // and null means no answer.
                DataWriter dw = new DataWriter();
                dw.writeInt(i);
                return OemRilHookService.this.sendRequestAndGetString(EVENT_REQUEST_GET_NODE, dw.toByteArray(), phoneId);
            } catch (RuntimeException | IOException e) {
                Log.w(OemRilHookService.TAG, "vendorRilGetRadioNodeValue error", e);
                return null;
            }
        }

        @Override
        public boolean setRadioNodeStrValue(int radioNode, String strValue, int phoneId) {
            int i = OemRilHookService.this.convertRadioNodeToRil(radioNode);
            if (i == Integer.MAX_VALUE) {
                return false;
            }
            // vendorRilSetRadioNode does the value encoding and returns false for a null or empty
            // string without sending anything.
            return OemRilHookService.this.vendorRilSetRadioNode(i, strValue, phoneId);
        }

        @Override
        public boolean execRadioNode(int radioNode, int phoneId) {
            int i = OemRilHookService.this.convertRadioNodeToRil(radioNode);
            if (i == Integer.MAX_VALUE) {
                return false;
            }
            try {
                DataWriter dw = new DataWriter();
                dw.writeInt(i);
                // True or false follows the decoding rules in sendRequestAndGetBoolean, so an
                // empty reply counts as success.
                return OemRilHookService.this.sendRequestAndGetBoolean(EVENT_REQUEST_EXEC_NODE, dw.toByteArray(), phoneId);
            } catch (RuntimeException | IOException e) {
                Log.w(OemRilHookService.TAG, "vendorRilExecRadioNode error", e);
                return false;
            }
        }
    };

    /**
     * makeInstance must run before registerLocalCommand, because registration goes through
     * getInstance. Registering PreferredCallCapabilityCommand makes VOPS_RADIO_NODE bypass the RIL
     * fallback.
     */
    OemRilHookService(Context context) {
        super(context);
        this.mMainThreadHandler = new MainThreadHandler(this);
        OemRadioCommandsManager.makeInstance(context);
        registerLocalCommand(new PreferredCallCapabilityCommand(this));
    }

    /**
     * The key is always VOPS_RADIO_NODE, whatever command is passed.
     */
    private void registerLocalCommand(OemRadioCommand service) {
        OemRadioCommandsManager.getInstance().registerCommand(VOPS_RADIO_NODE, service);
    }

    /**
     * Throws SecurityException unless the caller or this process holds MODIFY_PHONE_STATE. Callers
     * invoke it before any request is built, so a denied call sends nothing.
     */
    private void enforceModifyPermission() {
        this.mContext.enforceCallingOrSelfPermission("android.permission.MODIFY_PHONE_STATE", null);
    }

    /**
     * Uses the fallback when the manager has not been created or holds nothing for the node. The
     * result is therefore never null.
     */
    private OemRadioCommand getOemRadioCommandByRadioNode(int radioNode) {
        OemRadioCommand command = null;
        OemRadioCommandsManager man = OemRadioCommandsManager.getInstance();
        if (man != null) {
            command = man.getCommand(radioNode);
        }
        return command != null ? command : this.mOemRilCommand;
    }

    /**
     * Throws when called on the handler's own looper, because waiting there would stop the thread
     * that handles the message. The event code is the message's what and the request is its obj.
     * The result is checked under the request's monitor, so an answer already stored skips the
     * wait. A timeout or an interrupt ends the wait and returns whatever result holds, possibly
     * null.
     */
    private Object sendRequest(int command, Object argument, Integer phoneId) {
        if (Looper.myLooper() == this.mMainThreadHandler.getLooper()) {
            throw new RuntimeException("This method will deadlock if called from the main thread.");
        }
        MainThreadRequest request = new MainThreadRequest(argument, phoneId);
        this.mMainThreadHandler.obtainMessage(command, request).sendToTarget();
        synchronized (request) {
            if (request.result == null) {
                try {
                    request.wait(5000);
                } catch (InterruptedException e) {
                    Log.w(TAG, "", e);
                }
            }
        }
        return request.result;
    }

    /**
     * Bytes are decoded with the platform charset, then trimmed. trim drops characters up to
     * space, including NUL, so bytes '1','2',0 give "12".
     */
    final String sendRequestAndGetString(int command, Object argument, Integer phoneId) {
        Log.d(TAG, "sendRequestAndGetString command:" + command + " phoneId: " + phoneId);
        byte[] data = sendRequestAndGetRaw(command, argument, phoneId);
        return data != null ? new String(data).trim() : null;
    }

    /**
     * Rules: no result or an exception gives false. A null or empty payload gives true. Otherwise
     * the answer is true when the first byte is 0 or the text is "1" or "true" in any case.
     * Example: {'1'} is true, while {0x05} trims to "" and gives false.
     */
    final boolean sendRequestAndGetBoolean(int command, Object argument, Integer phoneId) {
        Log.d(TAG, "sendRequestAndGetBoolean command:" + command + " phoneId: " + phoneId);
        AsyncResult ar = (AsyncResult)sendRequest(command, argument, phoneId);
        if (ar == null || ar.exception != null) {
            return false;
        }
        if (ar.result == null) {
            return true;
        }
        byte[] data = (byte[])ar.result;
        if (data == null || data.length <= 0) {
            return true;
        }
        try {
            String result = new String(data).trim();
            return data[0] == (byte)0 || result.equals("1") || result.equalsIgnoreCase("true");
        } catch (Exception e) {
            Log.w(TAG, "sendRequestAndGetBoolean", e);
            return false;
        }
    }

    /**
     * Reads one int from the start of the payload through DataReader. A missing or empty payload,
     * or an IOException from the reader, gives null.
     */
    private Integer sendRequestAndGetInt(int command, Object argument, Integer phoneId) {
        Log.d(TAG, "sendRequestAndGetInt command:" + command + " phoneId: " + phoneId);
        byte[] data = sendRequestAndGetRaw(command, argument, phoneId);
        if (data == null || data.length <= 0) {
            return null;
        }
        DataReader dr = new DataReader(data);
        try {
            return dr.getInt();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The payload must be a whole number of 4-byte ints. Example: 8 bytes give two ints, while 6
     * bytes give null.
     */
    final int[] sendRequestAndGetInts(int command, Object argument, Integer phoneId) {
        Log.d(TAG, "sendRequestAndGetInts command:" + command + " phoneId: " + phoneId);
        AsyncResult ar = (AsyncResult)sendRequest(command, argument, phoneId);
        if (ar == null || ar.exception != null || ar.result == null) {
            return null;
        }
        byte[] data = (byte[])ar.result;
        if (data == null || data.length % 4 != 0) {
            return null;
        }
        try {
            int size = data.length / 4;
            int[] dst = new int[size];
            DataReader dr = new DataReader(data);
            for (int i = 0; i < size; i++) {
                dst[i] = dr.getInt();
            }
            return dst;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns a copy, so the caller owns an array that is independent of the AsyncResult.
     */
    private byte[] sendRequestAndGetRaw(int command, Object argument, Integer phoneId) {
        Log.d(TAG, "sendRequestAndGetBytes command:" + command + " phoneId: " + phoneId);
        AsyncResult ar = (AsyncResult)sendRequest(command, argument, phoneId);
        if (ar == null || ar.exception != null || ar.result == null) {
            return null;
        }
        byte[] data = (byte[])ar.result;
        return Arrays.copyOf(data, data.length);
    }

    /**
     * No handler, no wait and no looper guard. true only means the request reached an OemRil;
     * false means getOemRil returned null for phoneId. Any answer arrives through response.
     */
    final boolean sendRequest(int command, byte[] buffer, int phoneId, Message response) {
        Log.d(TAG, "sendRequest Async. phoneId: " + phoneId);
        OemRil ril = getOemRil(phoneId);
        if (ril != null) {
            ril.invokeRequestRaw(command, buffer, response);
            return true;
        }
        Log.d(TAG, "No valid OemRil intstance for phoneId:" + phoneId);
        return false;
    }

    /**
     * Mapping takes two lookups: the numeric node to a name through RadioNodeConstants, then the
     * name to an index through OemRadioNodeConstants. The verbose log prints both ids in decimal
     * and hex.
     */
    final int convertRadioNodeToRil(int radioNode) {
        int convNode = Integer.MAX_VALUE;
        String node = RadioNodeConstants.getRadioNode(radioNode);
        if (node != null) {
            convNode = OemRadioNodeConstants.getRadioNodeIndex(node);
        }
        Log.v(TAG, String.format("convertRadioNodeToRil: requestId=%d(0x%X) radioNode=%s newId=%d(0x%X)", radioNode, radioNode, node, convNode, convNode));
        return convNode;
    }

    /**
     * The permission check comes before routing, so a denial reaches the caller as an exception
     * rather than as null.
     */
    public String vendorRilGetRadioNodeValue(int radioNode, int phoneId) {
        enforceModifyPermission();
        OemRadioCommand command = getOemRadioCommandByRadioNode(radioNode);
        return command != null ? command.getRadioNodeValue(radioNode, phoneId) : null;
    }

    /**
     * The value is sent as decimal text, for example 5 becomes "5" and -5 becomes "-5".
     */
    public boolean vendorRilSetRadioNodeIntValue(int radioNode, int intValue, int phoneId) {
        return vendorRilSetRadioNodeStrValue(radioNode, Integer.toString(intValue), phoneId);
    }

    public boolean vendorRilSetRadioNodeStrValue(int radioNode, String strValue, int phoneId) {
        enforceModifyPermission();
        OemRadioCommand command = getOemRadioCommandByRadioNode(radioNode);
        return command != null ? command.setRadioNodeStrValue(radioNode, strValue, phoneId) : false;
    }

    /**
     * Layout: node int, byte length plus one, the string bytes, then a 0 terminator. Example: "ab"
     * gives node, 3, 'a', 'b', 0. The length counts the encoded bytes in the platform charset, not
     * characters.
     */
    final boolean vendorRilSetRadioNode(int node, String strValue, int phoneId) {
        try {
            DataWriter dw = new DataWriter();
            dw.writeInt(node);
            if (!TextUtils.isEmpty(strValue)) {
                dw.writeInt(strValue.getBytes().length + 1);
                dw.writeBytes(strValue.getBytes());
                dw.writeByte((byte)0);
                return sendRequestAndGetBoolean(EVENT_REQUEST_SET_NODE, dw.toByteArray(), phoneId);
            }
            Log.w(TAG, "String value is empty.");
            return false;
        } catch (RuntimeException | IOException e) {
            Log.w(TAG, "vendorRilSetRadioNodeStrValue error", e);
            return false;
        }
    }

    public boolean vendorRilExecRadioNode(int radioNode, int phoneId) {
        enforceModifyPermission();
        OemRadioCommand command = getOemRadioCommandByRadioNode(radioNode);
        return command != null ? command.execRadioNode(radioNode, phoneId) : false;
    }

    public String vendorRilGetLteAvailableFile(int fileType, int availableFnArg, int slot) {
        return null;
    }

    /**
     * Sends no payload and compares the returned string with msl here. An exact match returns
     * 1000. Empty input, a mismatch, no answer or a runtime failure return 1003.
     */
    public int vendorRilVerifyMsl(String msl, int phoneId) {
        enforceModifyPermission();
        if (TextUtils.isEmpty(msl)) {
            return 1003;
        }
        boolean result = false;
        try {
            result = TextUtils.equals(msl, sendRequestAndGetString(EVENT_REQUEST_VERIFY_MSL, null, phoneId));
            return result ? 1000 : 1003;
        } catch (RuntimeException e) {
            Log.w(TAG, "vendorRilGetCiIndicator error", e);
            return 1003;
        }
    }

    /**
     * No permission check. A decoded int is returned as decimal text, for example 3 becomes "3",
     * and null means no answer.
     */
    public String vendorRilGetCiIndicator(int phoneId) {
        try {
            Integer result = sendRequestAndGetInt(EVENT_REQUEST_GET_CI_INDICATOR, null, phoneId);
            if (result != null) {
                return "" + result;
            }
            return null;
        } catch (RuntimeException e) {
            Log.w(TAG, "vendorRilGetCiIndicator error", e);
            return null;
        }
    }

    /**
     * A null raw reply is passed on to parseSignalStrength unchanged. Only a RuntimeException is
     * turned into null here.
     */
    public SignalStrength getSignalStrength(int phoneId) {
        try {
            return OemSignalStrength.parseSignalStrength(sendRequestAndGetRaw(EVENT_REQUEST_GET_SIGNAL_STRENGTH, null, phoneId));
        } catch (RuntimeException e) {
            Log.w(TAG, "vendorRilGetCiIndicator error", e);
            return null;
        }
    }

    /**
     * Sends 1 as the command word, with permission enforced first.
     */
    public boolean startSitrilPowerAnomalyDataCollection(int phoneId) {
        enforceModifyPermission();
        return SitrilEnablePowerDataCollection(1, phoneId);
    }

    /**
     * The payload is the single command int written by DataWriter.
     */
    private boolean SitrilEnablePowerDataCollection(int command, int phoneId) {
        try {
            DataWriter dw = new DataWriter();
            dw.writeInt(command);
            return sendRequestAndGetBoolean(EVENT_REQUEST_ENABLE_POWER_DATA_COLLECTION, dw.toByteArray(), phoneId);
        } catch (RuntimeException | IOException e) {
            Log.w(TAG, "SitrilEnablePowerDataCollection error", e);
            return false;
        }
    }

    /**
     * Returns a copy of the raw reply, or null on timeout, error or failure.
     */
    public byte[] SitrilGetPowerData(int phoneId) {
        enforceModifyPermission();
        try {
            return sendRequestAndGetRaw(EVENT_REQUEST_GET_POWER_DATA, null, phoneId);
        } catch (RuntimeException e) {
            Log.w(TAG, "SitrilGetPowerData error", e);
            return null;
        }
    }

    /**
     * Works in four steps: pick the element count for the dataType, check the list size, add up
     * the payload bytes, then write them. A String takes a 4-byte length, its bytes and a 0
     * terminator; an Integer takes 4 bytes. Example: dataType 256 with ["ab"] gives a 7-byte
     * payload and an 11-byte buffer holding 256, 2, 'a', 'b', 0.
     */
    public boolean setCatSimulateData(int command, List arrData, int phoneId) {
        enforceModifyPermission();
        int i;
        Log.i(TAG, "setCatSimulateData: dataType: " + command + " arrData size:" + arrData.size() + " phoneId:" + phoneId);
        int payloadSize = 0;
        int size;
        // Expected counts: 16→4, 32→1, 4→4, 8→6, 32768→1, 1→27, 2→28, 64→3, 128→8,
        // 256/1024/2048→1, 512→8. Any other dataType is rejected before anything is built.
        if (command != 16) {
            if (command != 32) {
                if (command != 4) {
                    if (command != 8) {
                        if (command != 32768) {
                            if (command != 1) {
                                if (command != 2) {
                                    if (command == 64) {
                                        size = 3;
                                    } else if (command != 128) {
                                        if (command == 256 || command == 1024 || command == 2048) {
                                            size = 1;
                                        } else if (command == 512) {
                                            size = 8;
                                        } else {
                                            Log.e(TAG, "setCatSimulateData: dataType not support ");
                                            return false;
                                        }
                                    } else {
                                        size = 8;
                                    }
                                } else {
                                    size = 28;
                                }
                            } else {
                                size = 27;
                            }
                        } else {
                            size = 1;
                        }
                    } else {
                        size = 6;
                    }
                } else {
                    size = 4;
                }
            } else {
                size = 1;
            }
        } else {
            size = 4;
        }
        // For 64, 128 and 256 the count is a minimum and extra elements are accepted. Every other
        // type needs exactly that count.
        if (command == 64 || command == 128 || command == 256) {
            if (arrData.size() < size) {
                Log.e(TAG, "setCatSimulateData: array size wrong, size:" + arrData.size());
                return false;
            }
        } else if (arrData.size() != size) {
            Log.e(TAG, "setCatSimulateData: array size wrong, size:" + arrData.size());
            return false;
        }
        for (i = 0; i < arrData.size(); i++) {
            if (arrData.get(i) instanceof String) {
                String strData = (String) arrData.get(i);
                // The sizing counts the terminator even for an empty string. The write step then
                // emits only a 4-byte zero, which leaves one zero byte unused at the end of the
                // buffer.
                payloadSize = payloadSize + (strData.getBytes().length + 1) + 4;
                Log.i(TAG, "setCatSimulateData: strData [" + strData + "] size=[" + strData.getBytes().length + "]");
            } else if (arrData.get(i) instanceof Integer) {
                payloadSize += 4;
            } else {
                Log.e(TAG, "setCatSimulateData: Non supported type: " + arrData.get(i).getClass().getName());
                return false;
            }
        }
        Log.d(TAG, "setCatSimulateData: dataSize is " + payloadSize);
        if (payloadSize == 0) {
            return false;
        }
        // The extra 4 bytes hold the leading command word.
        int dataSize = payloadSize + 4;
        Log.i(TAG, "setCatSimulateData: dataSize=[" + dataSize + "]");
        byte[] tmpData = new byte[dataSize];
        ByteBuffer buf = ByteBuffer.wrap(tmpData);
        // Native order applies to the command word, the string lengths and the integers alike.
        buf.order(ByteOrder.nativeOrder());
        buf.putInt(command);
        if (command == 4 || command == 8 || command == 32768 || command == 1 || command == 2 || command == 16 || command == 32 || command == 64 || command == 128 || command == 256 || command == 512 || command == 1024 || command == 2048) {
            for (i = 0; i < arrData.size(); i++) {
                if (arrData.get(i) instanceof String) {
                    String item = (String) arrData.get(i);
                    int strSize = item.getBytes().length;
                    if (strSize > 0) {
                        // The length written excludes the terminator, unlike
                        // vendorRilSetRadioNode, which counts it.
                        buf.putInt(strSize);
                        buf.put(item.getBytes());
                        buf.put((byte) 0);
                    } else {
                        buf.putInt(0);
                    }
                } else if (arrData.get(i) instanceof Integer) {
                    buf.putInt(((Integer) arrData.get(i)).intValue());
                } else {
                    Log.e(TAG, "setCatSimulateData: Non supported type: " + arrData.get(i).getClass().getName());
                    return false;
                }
            }
            boolean result = false;
            // Any exception, including the deadlock guard in sendRequest, returns the false set
            // above.
            try {
                Log.i(TAG, "setCatSimulateData: sendRequestAndGetBoolean+");
                result = sendRequestAndGetBoolean(EVENT_REQUEST_CAT_SET_SIMULATE_DATA, tmpData, phoneId);
                Log.i(TAG, "setCatSimulateData: sendRequestAndGetBoolean-");
                return result;
            } catch (Exception e) {
                Log.w(TAG, "setCatSimulateData error", e);
                return result;
            }
        }
        Log.e(TAG, "setCatSimulateData: dataType not support ");
        return false;
    }

    /**
     * Uses the async overload with no payload and no response Message, so no result is awaited.
     * true only means an OemRil existed for slotId.
     */
    public boolean vendorRilUpdateEccList(int slotId) {
        enforceModifyPermission();
        try {
            return sendRequest(903, null, slotId, null);
        } catch (RuntimeException e) {
            Log.w(TAG, "vendorRilUpdateEccList error", e);
            return false;
        }
    }
}
