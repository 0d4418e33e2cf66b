/*
 * Builds a byte array in memory by appending ints, byte runs and single bytes in call order.
 * toByteArray returns everything written so far.
 */
package com.samsung.slsi.telephony.oem.io;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DataWriter {
    private ByteArrayOutputStream mByteArray = new ByteArrayOutputStream();
    private DataOutputStream mOut = new DataOutputStream(mByteArray);

    /**
     * Encodes the int little-endian, as DataReader.getInt decodes it: 513 gives 01 02 00 00.
     */
    public void writeInt(int value) throws IOException {
        // Each write keeps only the low eight bits, so -1 gives ff ff ff ff.
        mOut.write(value & 0xff);
        mOut.write((value >> 8) & 0xff);
        mOut.write((value >> 16) & 0xff);
        mOut.write((value >> 24) & 0xff);
    }

    public void writeBytes(byte[] value) throws IOException {
        mOut.write(value);
    }

    public void writeByte(byte value) throws IOException {
        mOut.writeByte(value);
    }

    /**
     * Flushing first ensures every write has reached the buffer before it is copied.
     */
    public byte[] toByteArray() throws IOException {
        mOut.flush();
        return mByteArray.toByteArray();
    }
}
