package com.samsung.slsi.telephony.oem.oemrilhookservice;

import static com.samsung.slsi.telephony.oem.oemrilhookservice.OemRilHookStart.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.RadioHalStandIn.ints;

import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OemRilHookServiceTest extends ServiceTestBase {
  private static final int CDMA_BC10 = 7; // ./CDMA/BC10, modem index 0x200
  private static final int RTN_STATUS = 1; // Private/RTN/Status, modem index 0
  private static final int LTE_BAND_2_ENABLE = 32; // modem index 0x500
  private static final int VOPS = 40961;

  private String get(int node) throws Exception {
    return call(() -> service.vendorRilGetRadioNodeValue(node, 0));
  }

  private boolean set(int node, String value) throws Exception {
    return call(() -> service.vendorRilSetRadioNodeStrValue(node, value, 0));
  }

  private boolean exec(int node) throws Exception {
    return call(() -> service.vendorRilExecRadioNode(node, 0));
  }

  private boolean cat(int type, Object... items) throws Exception {
    return call(() -> service.setCatSimulateData(type, List.of(items), 0));
  }

  @Test
  public void setThenReadANodeByStringAndByInt() throws Exception {
    assertTrue(set(CDMA_BC10, "on"));
    // The modem keeps the value with its NUL, so "on" is held as three bytes.
    assertArrayEquals("on\0".getBytes(), hal.node(0x200));
    assertEquals("on", get(CDMA_BC10));
    // An int value reads back as its decimal string.
    assertTrue(call(() -> service.vendorRilSetRadioNodeIntValue(RTN_STATUS, 42, 0)));
    assertEquals("42", get(RTN_STATUS));
  }

  @Test
  public void executeANode() throws Exception {
    assertTrue(exec(LTE_BAND_2_ENABLE));
    assertEquals(List.of(0x500), hal.executedNodes);
  }

  @Test
  public void nodeCallsFailForAnIdWithNoPathAnEmptyValueOrANodeTheModemLacks() throws Exception {
    // Id 0 has no path and an empty value is refused, so nothing reaches node 0x200 or
    // executedNodes, and reading the unset node gives null.
    assertNull(get(0));
    assertFalse(set(0, "on"));
    assertFalse(exec(0));
    assertFalse(set(CDMA_BC10, ""));
    assertNull(hal.node(0x200));
    assertNull(get(CDMA_BC10));
    assertTrue(hal.executedNodes.isEmpty());
  }

  @Test
  public void preferredCallCapabilityNodeSetsAndReadsThroughItsOwnCommand() throws Exception {
    // -1 is refused and the node cannot be executed, so hal.vops keeps the 2 set first.
    assertTrue(set(VOPS, "2"));
    assertEquals(2, hal.vops);
    assertEquals("2", get(VOPS));
    assertFalse(set(VOPS, "-1"));
    assertFalse(exec(VOPS));
    assertEquals(2, hal.vops);
  }

  @Test
  public void verifyMsl() throws Exception {
    hal.msl = "123456";
    // A matching MSL gives 1000; any other, the empty one included, gives 1003.
    assertEquals(1000, (int) call(() -> service.vendorRilVerifyMsl("123456", 0)));
    assertEquals(1003, (int) call(() -> service.vendorRilVerifyMsl("654321", 0)));
    assertEquals(1003, (int) call(() -> service.vendorRilVerifyMsl("", 0)));
  }

  @Test
  public void ciIndicator() throws Exception {
    hal.ciIndicator = 7;
    assertEquals("7", call(() -> service.vendorRilGetCiIndicator(0)));
  }

  @Test
  public void signalStrengthConvertsTheModemsReport() throws Exception {
    hal.signalStrength = new int[] {
      10, 0, 0, // GSM asu 10
      99, 99, 99, 99, 99,
      30, 100, 12, 5, 8, 0, // LTE asu 30, rsrp 100, rsrq 12
      99, 99, 255,
      8, 0, 20, 30, // WCDMA asu 8, rscp asu 20, ecno asu 30
      0, 0, 0, 0, 0, 0
    };
    SignalStrength strength = call(() -> service.getSignalStrength(0));
    CellSignalStrengthGsm gsm = strength.getCellSignalStrengths(CellSignalStrengthGsm.class).get(0);
    // GSM dBm is 2 * asu - 113: 2 * 10 - 113 = -93.
    assertEquals(-93, gsm.getDbm());
    assertEquals(3, gsm.getLevel());
    CellSignalStrengthWcdma wcdma =
        strength.getCellSignalStrengths(CellSignalStrengthWcdma.class).get(0);
    // RSCP is asu - 120 = 20 - 120 = -100, and Ec/No is asu / 2 - 24 = 15 - 24 = -9.
    assertEquals(-100, wcdma.getRscp());
    assertEquals(-9, wcdma.getEcNo());
    assertEquals(2, wcdma.getLevel());
    CellSignalStrengthLte lte = strength.getCellSignalStrengths(CellSignalStrengthLte.class).get(0);
    // LTE RSSI is 2 * 30 - 113 = -53, while RSRP and RSRQ are the reported magnitudes negated.
    assertEquals(-53, lte.getRssi());
    assertEquals(-100, lte.getRsrp());
    assertEquals(-12, lte.getRsrq());
    assertEquals(2, lte.getLevel());

    // With no report the HAL answers with an error, and the service gives null.
    hal.signalStrength = null;
    assertNull(call(() -> service.getSignalStrength(0)));
  }

  @Test
  public void powerDataIsCollectedOnceStarted() throws Exception {
    assertArrayEquals(new byte[0], call(() -> service.SitrilGetPowerData(0)));
    assertTrue(call(() -> service.startSitrilPowerAnomalyDataCollection(0)));
    call(() -> service.vendorRilGetCiIndicator(0));
    // Once collection is on, each request number is logged before it is handled, so the CI read
    // adds 56 and this read logs 901 ahead of its own answer.
    assertArrayEquals(ints(56, 901), call(() -> service.SitrilGetPowerData(0)));
  }

  @Test
  public void catSimulateDataReachesTheModem() throws Exception {
    // The payload is the type, then each item: an int as is, a string as its length without NUL
    // followed by its bytes and NUL, so 4 + 4 + 4 + 3 + 4 = 19 bytes.
    assertTrue(cat(64, 5, "ab", 7));
    ByteBuffer expected = ByteBuffer.allocate(19).order(ByteOrder.nativeOrder());
    expected.putInt(64).putInt(5).putInt(2).put("ab\0".getBytes()).putInt(7);
    assertArrayEquals(expected.array(), hal.catSimulateData);
  }

  @Test
  public void catSimulateDataRefusesWrongSizesTypesAndItems() throws Exception {
    // All are refused before reaching the modem: a wrong item count for types 16 and 64, type 3,
    // and a Long item.
    assertFalse(cat(16, 1, 2, 3));
    assertFalse(cat(64, 1, 2));
    assertFalse(cat(3, 1));
    assertFalse(cat(32, 1L));
    assertNull(hal.catSimulateData);
  }

  @Test
  public void eccListUpdateReachesTheModem() throws Exception {
    assertTrue(call(() -> service.vendorRilUpdateEccList(0)));
    assertEquals(1, hal.eccUpdates);
  }

  @Test
  public void callerWithoutModifyPhoneStateIsRefused() {
    // A denied caller gets SecurityException from both calls, and the node is never written.
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MODIFY_PHONE_STATE);
    assertThrows(SecurityException.class, () -> call(() -> service.vendorRilVerifyMsl("000000", 0)));
    assertThrows(SecurityException.class, () -> set(CDMA_BC10, "on"));
    assertNull(hal.node(0x200));
  }
}
