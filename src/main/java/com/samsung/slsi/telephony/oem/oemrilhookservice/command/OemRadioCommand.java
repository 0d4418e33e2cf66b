package com.samsung.slsi.telephony.oem.oemrilhookservice.command;

/**
 * To execute OEM RIL command.
 *
 * Usage :
 *   1. get Command
 *      OemRadioCommand cmd = OemRadioCommandsManager.getInstance().getCommand(radioNode);
 *   2. execute Command
 *      cmd.execRadioNode(radioNode, phoneId);
 *
 */
public interface OemRadioCommand {
    boolean execRadioNode(int radioNode, int phoneId);
    String getRadioNodeValue(int radioNode, int phoneId);
    boolean setRadioNodeStrValue(int radioNode, String value, int phoneId);
}
