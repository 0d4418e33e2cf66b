/*
 * Copies bytes one by one between byte[] and ArrayList<Byte> in both directions, and returns a new
 * empty container for null input.
 */
package com.samsung.slsi.telephony.oem.util;

import java.util.ArrayList;

public abstract class DataUtils {

    public static ArrayList<Byte> primitiveArrayToArrayList(byte[] arr) {
        if (arr == null) {
            return new ArrayList<>();
        }
        ArrayList<Byte> arrayList = new ArrayList<>(arr.length);
        for (byte b : arr) {
            arrayList.add(b);
        }
        return arrayList;
    }

    public static byte[] arrayListToPrimitiveArray(ArrayList<Byte> list) {
        if (list == null) {
            return new byte[0];
        }
        byte[] b = new byte[list.size()];
        for (int i = 0; i < b.length; i++) {
            // Auto-unboxing throws a NullPointerException if the list holds a null element.
            b[i] = list.get(i);
        }
        return b;
    }
}
