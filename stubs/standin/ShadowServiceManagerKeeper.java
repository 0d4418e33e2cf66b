/*
 * Stand-in for Android's servicemanager, as a Robolectric shadow of android.os.ServiceManager.
 * Robolectric's own shadow drops what addService is given; this one keeps it, so getService hands
 * it to a client as servicemanager would. Other names go on to Robolectric's own services.
 */
package standin;

import android.os.IBinder;
import android.os.ServiceManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowServiceManagerKeeper extends ShadowServiceManager {
  private static final Map<String, IBinder> sPublished = new ConcurrentHashMap<>();

  @Implementation
  protected static void addService(String name, IBinder service) {
    sPublished.put(name, service);
  }

  @Implementation
  protected static IBinder getService(String name) {
    IBinder service = sPublished.get(name);
    return service != null ? service : ShadowServiceManager.getService(name);
  }
}
