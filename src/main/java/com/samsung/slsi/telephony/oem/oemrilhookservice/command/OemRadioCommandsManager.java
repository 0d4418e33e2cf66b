/*
 * A single process-wide registry that maps integer radio node ids to command objects. makeInstance
 * builds the instance with an empty map, and getInstance returns null until then.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice.command;

import android.content.Context;
import android.util.SparseArray;

public class OemRadioCommandsManager {
    private static OemRadioCommandsManager instance;
    private final Context mContext;

    private SparseArray mCommandsMap;

    public static void makeInstance(Context context) {
        // Each call replaces the previous instance and drops every command registered on it.
        instance = new OemRadioCommandsManager(context);
        instance.init();
    }

    public static OemRadioCommandsManager getInstance() {
        return instance;
    }

    private OemRadioCommandsManager(Context c) {
        mContext = c;
    }

    private void init() {
        initCommandsMap();
    }

    private void initCommandsMap() {
        mCommandsMap = new SparseArray();
    }

    public Context getContext() {
        return mContext;
    }

    public OemRadioCommand getCommand(int radioNode) {
        // Returns null for an id that was never registered.
        return (OemRadioCommand)mCommandsMap.get(radioNode);
    }

    public void registerCommand(int radioNode, OemRadioCommand radioCommand) {
        // SparseArray.append is fast when ids arrive in ascending order and otherwise acts like
        // put, so registering the same id twice keeps the later command.
        if (mCommandsMap != null)
            mCommandsMap.append(radioNode, radioCommand);
    }
}
