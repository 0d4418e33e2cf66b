/*
 * Stand-in for Android's hwservicemanager, as a Robolectric shadow of android.os.HwBinder, whose
 * registerService and getService are native. A HAL that registers under a name is kept, and
 * getService hands it out while it answers the interface asked for. As on a phone, the device's
 * radio HAL daemon (RadioHalStandIn) is up before the app comes up; reboot() starts it anew.
 * Robolectric runs the resetters of its own shadows only, so tests call reboot() after each test.
 */
package standin;

import android.os.HwBinder;
import android.os.IHwBinder;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = HwBinder.class, isInAndroidSdk = false)
public class ShadowHwBinder {
  private static final Map<String, IHwBinder> sServices = new ConcurrentHashMap<>();

  static {
    RadioHalStandIn.boot();
  }

  @RealObject private HwBinder mRealBinder;

  @Implementation
  protected void registerService(String serviceName) {
    sServices.put(serviceName, mRealBinder);
  }

  @Implementation
  protected static IHwBinder getService(String iface, String serviceName, boolean retry) {
    // retry is ignored: a missing name or wrong interface throws at once, while on a device
    // getService with retry set waits for the service to register.
    IHwBinder service = sServices.get(serviceName);
    if (service == null || service.queryLocalInterface(iface) == null) {
      throw new NoSuchElementException(iface + "/" + serviceName);
    }
    return service;
  }

  static void unregister(String serviceName) {
    sServices.remove(serviceName);
  }

  public static void reboot() {
    sServices.clear();
    RadioHalStandIn.boot();
  }
}
