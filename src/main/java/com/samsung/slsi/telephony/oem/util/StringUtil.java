/*
 * Turns byte arrays and response results into readable text. retToString picks a format from the
 * runtime type of the result and hands byte arrays to bytesToHexString.
 */
package com.samsung.slsi.telephony.oem.util;

public abstract class StringUtil {
  /**
   * Writes each byte as two uppercase hex digits plus a space. A null array gives an empty string.
   * For example, 17 bytes give one line of 16 entries, a newline, then one more entry.
   */
  public static String bytesToHexString(byte[] byte_array) {
    String ret = "";
    if (byte_array != null) {
      StringBuilder str = new StringBuilder();
      for (int i = 0; i < byte_array.length; i++) {
        str.append(String.format("%02X ", byte_array[i]));
        // Breaks after indices 15, 31, 47 and so on, so each line holds 16 bytes.
        if (i != 0 && i % 16 == 15) {
          str.append("\n");
        }
      }
      ret = str.toString();
    }
    return ret;
  }

  /**
   * A null result gives an empty string. Int and String arrays become "{a, b, c}", and an empty
   * array becomes "{}". A non-empty byte array becomes a hex dump, while an empty one gives an
   * empty string. Any other object falls back to its toString.
   */
  public static String retToString(int responseId, Object ret) {
    String str = "";
    if (ret == null) {
      return str;
    }
    switch (responseId) {
      // The result of response 731 is never printed.
      case 731:
        break;
      default:
        if (ret instanceof int[]) {
          int[] iarr = (int[]) ret;
          int len = iarr.length;
          StringBuilder sb = new StringBuilder("{");
          if (len > 0) {
            sb.append(iarr[0]);
            for (int i = 1; i < len; i++) {
              sb.append(", ").append(iarr[i]);
            }
          }
          str = sb.append("}").toString();
        } else if (ret instanceof String[]) {
          String[] sarr = (String[]) ret;
          int len = sarr.length;

          StringBuilder sb = new StringBuilder("{");
          if (len > 0) {
            sb.append(sarr[0]);
            for (int i = 1; i < len; i++) {
              sb.append(", ").append(sarr[i]);
            }
          }
          str = sb.append("}").toString();
        } else if (ret instanceof byte[]) {
          byte[] barr = (byte[]) ret;
          if (barr.length > 0) {
            // The leading newline makes the multi-line dump start on its own line.
            str = '\n' + bytesToHexString(barr);
          }
        } else {
          str = ret.toString();
        }
        break;
    }
    return str;
  }
}
