/*
 * Abstract base for radio commands: it keeps the node id passed to its constructor and takes the
 * shared manager and its context. Callers get false from execRadioNode unless a subclass overrides
 * it.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice.command;

import android.content.Context;

abstract public class OemRadioCommandBase implements OemRadioCommand {
    protected final OemRadioCommandsManager mCM = OemRadioCommandsManager.getInstance();
    protected int mRadioNode = -1;
    /**
     * Field initializers run before the constructor body, so OemRadioCommandsManager.makeInstance
     * must already have run; otherwise mCM is null and this line throws a NullPointerException.
     */
    protected Context mContext = mCM.getContext();
    protected OemRadioCommandBase(int oemRilReqCmdType) {
        mRadioNode = oemRilReqCmdType;
    }

    @Override
    public boolean execRadioNode(int radioNode, int phoneId){
        return false;
    }
    public int getRadioNode() {
        return mRadioNode;
    }
}
