/*
 * Reads the calls property and splits it into lines and words, then finds an IOemRilHook method by
 * name and argument count. It converts the words to that method's parameter types and prints each
 * result or exception. Every call runs on a worker thread while the test thread keeps draining the
 * main looper.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.ServiceManager;

import com.samsung.slsi.telephony.oem.oemrilhook.IOemRilHook;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric brings the app up from its manifest, with the stand-ins in stubs/; this
 * takes the service as a client app does and makes the calls that the system property "calls"
 * names ("method arg arg;method arg..."), printing each with its result. A List argument is
 * written as comma-separated items. Run it with: mvn -q test -Dtest=OemRilHookStart -Dcalls=...
 */
@RunWith(RobolectricTestRunner.class)
public class OemRilHookStart {
    @Test
    public void start() throws Exception {
        // The caller holds MODIFY_PHONE_STATE, as the phone process does.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.MODIFY_PHONE_STATE");
        // Fetched by name from ServiceManager and wrapped with asInterface, as a client app would
        // do.
        IOemRilHook service = IOemRilHook.Stub.asInterface(
                ServiceManager.getService("telephony.oem.oemrilhook"));
        // With calls unset the property is empty, so the split yields one empty line whose only
        // word is empty, and nothing runs. Blank lines between semicolons are skipped the same
        // way.
        for (String line : System.getProperty("calls", "").split(";")) {
            List<String> words = Arrays.asList(line.trim().split("\\s+"));
            if (words.get(0).isEmpty()) {
                continue;
            }
            String result;
            try {
                result = format(call(() -> invoke(service, words)));
            } catch (Exception e) {
                result = "threw " + e;
            }
            System.out.println(line.trim() + " -> " + result);
        }
    }

    private static Object invoke(IOemRilHook service, List<String> words) throws Exception {
        // The first public method whose name and parameter count both match is used. getMethods
        // returns methods in no set order, so overloads with the same count cannot be told apart.
        for (Method method : IOemRilHook.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(words.get(0)) || types.length != words.size() - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words.get(i + 1);
                // int words go through parseInt, which throws NumberFormatException on non-digits.
                // Any parameter type other than int or List gets the raw word, which fits String
                // parameters.
                if (types[i] == int.class) {
                    args[i] = Integer.parseInt(word);
                } else if (types[i] == List.class) {
                    List<Object> items = new ArrayList<>();
                    for (String item : word.split(",")) {
                        // Items that look like whole numbers become Integers and the rest stay
                        // Strings, so "1,abc,-2" gives [1, "abc", -2].
                        items.add(item.matches("-?\\d+") ? (Object) Integer.valueOf(item) : item);
                    }
                    args[i] = items;
                } else {
                    args[i] = word;
                }
            }
            try {
                return method.invoke(service, args);
            } catch (InvocationTargetException e) {
                // Unwrapping lets the service's own exception reach the output, not the reflection
                // wrapper.
                throw (Exception) e.getCause();
            }
        }
        throw new NoSuchMethodException(words.get(0) + " with " + (words.size() - 1) + " args");
    }

    private static String format(Object result) {
        // Byte arrays print element by element, for example [1, 2]; anything else, null included,
        // goes through String.valueOf.
        return result instanceof byte[] ? Arrays.toString((byte[]) result) : String.valueOf(result);
    }

    /**
     * Runs a service call on another thread, as a client's binder call comes in, while the main
     * looper runs here; the call's own exception is thrown as it is.
     */
    static <T> T call(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        while (true) {
            // Idling first runs any messages already posted, and the 5 ms wait then lets the
            // worker post more. The loop repeats until the task ends, so a call that waits on the
            // main looper still completes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                return task.get(5, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                // still running: let the main looper take the next messages
            } catch (ExecutionException e) {
                throw (Exception) e.getCause();
            }
        }
    }
}
