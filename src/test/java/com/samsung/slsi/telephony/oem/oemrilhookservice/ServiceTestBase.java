package com.samsung.slsi.telephony.oem.oemrilhookservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.ServiceManager;

import com.samsung.slsi.telephony.oem.oemrilhook.IOemRilHook;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.RadioHalStandIn;
import standin.ShadowHwBinder;

/** The app as Robolectric boots it from the manifest, its service as a client takes it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTestBase {
  static final String MODIFY_PHONE_STATE = "android.permission.MODIFY_PHONE_STATE";

  IOemRilHook service;
  RadioHalStandIn hal;

  @Before
  public void takeService() {
    // Granted here so that a test can deny it in its own body.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MODIFY_PHONE_STATE);
    service = IOemRilHook.Stub.asInterface(ServiceManager.getService("telephony.oem.oemrilhook"));
    hal = RadioHalStandIn.get("slot1");
  }

  @After
  public void rebootDevice() {
    ShadowHwBinder.reboot();
  }
}
