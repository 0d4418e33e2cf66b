package com.samsung.slsi.telephony.oem.oemrilhookservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.internal.telephony.CommandException;
import com.samsung.slsi.telephony.oem.OemRil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.RadioHalStandIn;

public class OemRilHookAppTest extends ServiceTestBase {
  private final List<Message> mMessages = new ArrayList<>();
  private final Handler mHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      // A copy is kept because the looper recycles msg once this returns.
      mMessages.add(Message.obtain(msg));
    }
  };

  private List<Integer> whats() {
    shadowOf(Looper.getMainLooper()).idle();
    List<Integer> whats = new ArrayList<>();
    mMessages.forEach(m -> whats.add(m.what));
    return whats;
  }

  @Test
  public void startBringsUpOneOemRilPerPhoneAndPublishesTheService() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof OemRilHookApp);
    OemRil[] rils = OemRilGlobals.getInstance().getOemRil();
    assertEquals(1, rils.length);
    assertSame(rils[0], ((OemRilHookService) service).getOemRil(0));
  }

  @Test
  public void linkIsConnectedOnStart() {
    OemRil ril = OemRilGlobals.getInstance().getOemRil(0);
    // Only what 1 is expected: the link is already up at start, so the connected registrant is
    // told at once.
    ril.registerForOemRilConnected(mHandler, 1);
    ril.registerForOemRilDisconnected(mHandler, 2);
    assertEquals(List.of(1), whats());
  }

  @Test
  public void halDeathFailsPendingAndNewRequestsAndTheLinkComesBack() {
    OemRil ril = OemRilGlobals.getInstance().getOemRil(0);
    ril.registerForOemRilConnected(mHandler, 1);
    ril.registerForOemRilDisconnected(mHandler, 2);
    CommandException.Error notConnected = CommandException.fromRilErrno(2).getCommandError();

    // The silent HAL leaves request 3 unanswered, so it is the death that fails it, after the
    // disconnect notice.
    hal.silent = true;
    ril.invokeRequestRaw(56, null, mHandler.obtainMessage(3));
    hal.die();
    assertEquals(List.of(1, 2, 3), whats());
    ril.invokeRequestRaw(56, null, mHandler.obtainMessage(4));
    assertEquals(List.of(1, 2, 3, 4), whats());
    // Indexes 2 and 3 hold requests 3 and 4, which must both carry the error fromRilErrno(2) maps
    // to and no result.
    for (Message failed : mMessages.subList(2, 4)) {
      AsyncResult ar = (AsyncResult) failed.obj;
      assertNull(ar.result);
      assertEquals(notConnected, ((CommandException) ar.exception).getCommandError());
    }

    hal.silent = false;
    hal.comeBack();
    mMessages.clear();
    ril.invokeRequestRaw(56, null, mHandler.obtainMessage(5));
    // 1 still comes after clear() because the looper runs only in whats(), so the reconnect notice
    // from comeBack is handled then; request 5 gets ciIndicator as little-endian ints.
    assertEquals(List.of(1, 5), whats());
    AsyncResult ar = (AsyncResult) mMessages.get(1).obj;
    assertNull(ar.exception);
    assertArrayEquals(RadioHalStandIn.ints(hal.ciIndicator), (byte[]) ar.result);
  }
}
