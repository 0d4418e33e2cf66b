package com.samsung.slsi.telephony.oem.io;

import android.util.Log;

import com.samsung.slsi.telephony.oem.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class DataReader {
    private ByteArrayInputStream mByteArray;
    private DataInputStream mIn;

    public DataReader(byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public DataReader(byte[] buffer, int offset, int length) {
        mByteArray = new ByteArrayInputStream(buffer, offset, length);
        mIn = new DataInputStream(mByteArray);
    }

    /**
     * Decodes the next four bytes little-endian, so 01 02 00 00 gives 513. Each byte is masked
     * with 0xff so that FF adds 255 instead of sign-extending to -1. Fewer than four bytes left
     * throw EOFException.
     */
    public int getInt() throws IOException {
        byte[] param = new byte[4];
        mIn.readFully(param, 0, param.length);

        Log.d("DataReader", "getInt=" + StringUtil.bytesToHexString(param));
        // little-endian
        return (param[0] & 0xff)
                | (param[1] & 0xff) << 8
                | (param[2] & 0xff) << 16
                | (param[3] & 0xff) << 24;
    }
}
