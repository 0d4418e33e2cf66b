package com.samsung.slsi.telephony.oem.oemrilhookservice.command;

/**
 * To execute OEM RIL command.
 *
 * Usage :
 *   1. get Command
 *      OemRadioCommand cmd = OemRadioCommandsManager.getInstance().getCommand(radioNode);
 *   2. execute Command
 *      cmd.execRadioNode(rilReqId, value);
 *
 */
public interface OemRadioCommand {
    boolean execRadioNode(int rilReqId, int state);
    String getRadioNodeValue(int index, int value);
    boolean setRadioNodeStrValue(int index, String str, int value);
}
