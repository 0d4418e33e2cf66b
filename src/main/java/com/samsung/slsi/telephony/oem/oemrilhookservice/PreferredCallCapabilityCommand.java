/*
 * Exposes the VOPS_RADIO_NODE radio node as a string value and rejects any other node id. A read
 * sends a get request through the service and returns the first int of the reply as decimal text.
 * A write accepts only digit strings, packs the integer with DataWriter, sends a set request and
 * returns the service's boolean.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice;

import static com.samsung.slsi.telephony.oem.oemrilhookservice.OemRilHookService.*;

import android.text.TextUtils;
import android.util.Log;

import com.samsung.slsi.telephony.oem.io.DataWriter;
import com.samsung.slsi.telephony.oem.oemrilhookservice.command.OemRadioCommand;
import com.samsung.slsi.telephony.oem.oemrilhookservice.command.OemRadioCommandBase;

import java.io.IOException;

class PreferredCallCapabilityCommand extends OemRadioCommandBase
  implements OemRadioCommand {

  final OemRilHookService service;

  PreferredCallCapabilityCommand(OemRilHookService service) {
    super(VOPS_RADIO_NODE);
    this.service = service;
  }

  @Override
  public String getRadioNodeValue(int radioNode, int phoneId) {
    if(radioNode != getRadioNode()) {
      Log.w(TAG, "PreferredCallCapabilityCommand getRadioNodeValue invalid radioNode");
      return null;
    }

    String result = null;
    // The get needs no payload, and a null or empty reply gives null.
    int[] ret = service.sendRequestAndGetInts(EVENT_REQUEST_GET_PREFERRED_CALL_CAPABILITY, null, phoneId);
    if ((ret != null) && (ret.length > 0)) {
      result = Integer.toString(ret[0]);
    }
    return result;
  }

  @Override
  public boolean setRadioNodeStrValue(int radioNode, String value, int phoneId) {
    if(radioNode != getRadioNode()) {
      Log.w(TAG, "PreferredCallCapabilityCommand setRadioNodeStrValue invalid radioNode");
      return false;
    }

    // Signs and spaces fail here, so "-1" is rejected. An empty string passes, but parseInt then
    // throws and the method returns false.
    if(!TextUtils.isDigitsOnly(value)) {
      Log.w(TAG, "PreferredCallCapabilityCommand setRadioNodeStrValue invalid parameter");
      return false;
    }

    boolean result = false;
    try {
      // Digits that overflow int, such as "3000000000", throw NumberFormatException, which the
      // catch below turns into false.
      int iValue = Integer.parseInt(value);

      DataWriter writer = new DataWriter();
      writer.writeInt(iValue);
      result = service.sendRequestAndGetBoolean(EVENT_REQUEST_SET_PREFERRED_CALL_CAPABILITY, writer.toByteArray(), phoneId);
    } catch (RuntimeException | IOException e) {
      Log.w(TAG, "PreferredCallCapabilityCommand vendorRilSetRadioNodeStrValue error", e);
    }

    return result;
  }
}
