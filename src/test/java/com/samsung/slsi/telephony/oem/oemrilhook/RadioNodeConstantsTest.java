/*
 * Checks, by reflection on the private static sRadioNodeIndexMap of OemRadioNodeConstants, that
 * RadioNodeConstants.getRadioNode gives each id from 1 to the map's size a distinct path of that
 * map, each with an index other than Integer.MAX_VALUE, and null outside that range.
 */
package com.samsung.slsi.telephony.oem.oemrilhook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.samsung.slsi.telephony.oem.OemRadioNodeConstants;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RadioNodeConstantsTest {
  @Test
  public void everyPathOfOemRadioNodeConstantsHasAnIdOfItsOwn() throws Exception {
    Field field = OemRadioNodeConstants.class.getDeclaredField("sRadioNodeIndexMap");
    field.setAccessible(true);
    Set<?> paths = ((Map<?, ?>) field.get(null)).keySet();

    Set<String> reached = new HashSet<>();
    for (int id = 1; id <= paths.size(); id++) {
      String path = RadioNodeConstants.getRadioNode(id);
      assertTrue(id + " " + path, reached.add(path));
      assertNotEquals(Integer.MAX_VALUE, OemRadioNodeConstants.getRadioNodeIndex(path));
    }
    assertEquals(paths, reached);
    assertNull(RadioNodeConstants.getRadioNode(0));
    assertNull(RadioNodeConstants.getRadioNode(paths.size() + 1));
    // 40961, the VOPS id the service tests set and read, must still have no path here.
    assertNull(RadioNodeConstants.getRadioNode(40961));
  }
}
