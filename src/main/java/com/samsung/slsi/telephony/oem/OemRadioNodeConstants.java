/*
 * Translates slash-separated radio node path strings into integer indices using one static lookup
 * table that is filled once when the class is initialized. Callers pass a path to
 * getRadioNodeIndex and get back the index stored for that exact string, or Integer.MAX_VALUE when
 * the path is not in the table. The table is private and only written in the static block, so
 * every later lookup just reads it.
 */
package com.samsung.slsi.telephony.oem;

import java.util.HashMap;

/**
 * Declared abstract and holding only static members, so it is used through the class name rather
 * than through instances.
 */
public abstract class OemRadioNodeConstants {
    /**
     * Raw map from path strings to autoboxed Integer values; keys must match exactly and
     * case-sensitively, including whether they start with the "./" prefix.
     */
    private static final HashMap sRadioNodeIndexMap = new HashMap();
    static {

        // This first group uses small indices 0 through 5, and unlike every other group its paths
        // carry no "./" prefix.
        sRadioNodeIndexMap.put("Private/RTN/Status", 0);
        sRadioNodeIndexMap.put("Private/RTN/ActiveDate", 1);
        sRadioNodeIndexMap.put("Private/RTN/LifeTimer", 2);

        sRadioNodeIndexMap.put("Private/RTN/LifeCalls", 3);
        sRadioNodeIndexMap.put("Private/RTN/LifeDataTx", 4);
        sRadioNodeIndexMap.put("Private/RTN/LifeDataRx", 5);

        // Each later group uses its own hexadecimal range, 0x200 onward here; new entries should
        // keep their index inside the matching range.
        sRadioNodeIndexMap.put("./CDMA/BC10", 0x200);
        sRadioNodeIndexMap.put("./CDMA/BC14", 0x201);
        sRadioNodeIndexMap.put("./CDMA/SO68", 0x202);
        sRadioNodeIndexMap.put("./CDMA/SO73/COP0", 0x203);
        sRadioNodeIndexMap.put("./CDMA/SO73/COP1to7", 0x204);
        sRadioNodeIndexMap.put("./CDMA/1xA/Enabled", 0x205);
        sRadioNodeIndexMap.put("./CDMA/EHRPD/Enabled", 0x206);
        sRadioNodeIndexMap.put("./CDMA/EHRPD/Forced", 0x207);
        sRadioNodeIndexMap.put("./CDMA/PRL/PrefRoamList", 0x208);

        // These continue at 0x502 because 0x500 and 0x501 are already taken by the DCMO band
        // entries further down.
        sRadioNodeIndexMap.put("./LTE/B25/enablement", 0x502);
        sRadioNodeIndexMap.put("./LTE/B26/enablement", 0x503);
        sRadioNodeIndexMap.put("./LTE/B41/enablement", 0x504);

        sRadioNodeIndexMap.put("./LTE/B25/scanpriority", 0x400);
        sRadioNodeIndexMap.put("./LTE/B26/scanpriority", 0x401);
        sRadioNodeIndexMap.put("./LTE/B41/scanpriority", 0x402);

        // Indices here are not in path order: 0x103 to 0x105 continue the 0x100 to 0x102 range
        // used by the ConnMO settings below.
        sRadioNodeIndexMap.put("./LTE/nextLTEscan", 0x105);
        sRadioNodeIndexMap.put("./LTE/BSRTimer", 0x103);
        sRadioNodeIndexMap.put("./LTE/BSRMaxTimer", 0x104);

        sRadioNodeIndexMap.put("./LTE/Service/Enabled", 0x301);
        sRadioNodeIndexMap.put("./LTE/Service/Forced", 0x302);
        sRadioNodeIndexMap.put("./LTE/CA/Enablement", 0x303);

        sRadioNodeIndexMap.put("./ManagedObjects/ConnMO/ext/Settings/t_mpsr", 0x100);
        sRadioNodeIndexMap.put("./ManagedObjects/ConnMO/ext/Settings/tbsr_cdma", 0x101);
        sRadioNodeIndexMap.put("./ManagedObjects/ConnMO/ext/Settings/t_1xRTT", 0x102);

        // Enabled, Operations/Enable and Operations/Disable for one band all map to 0x500, so the
        // index alone does not tell which of the three paths was requested; the caller must keep
        // that distinction itself.
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/LTE_Band/2/Enabled", 0x500);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/LTE_Band/2/Operations/Enable", 0x500);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/LTE_Band/2/Operations/Disable", 0x500);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/LTE_Band/5/Enabled", 0x501);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/LTE_Band/5/Operations/Enable", 0x501);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/LTE_Band/5/Operations/Disable", 0x501);

        // Carrier aggregation combinations run in sequence from 0x600 to 0x60C, thirteen indices
        // in all.
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B2/Enabled", 0x600);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B4/Enabled", 0x601);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B5/Enabled", 0x602);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B13/Enabled", 0x603);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B4_B4/Enabled", 0x604);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B4_B5/Enabled", 0x605);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B4_B13/Enabled", 0x606);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B5_B2_B2/Enabled", 0x607);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B2/Enabled", 0x608);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B4/Enabled", 0x609);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B13_B2_B2/Enabled", 0x60A);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B2/Enabled", 0x60B);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B4/Enabled", 0x60C);


        // Each Operations path reuses the index of the matching Enabled entry above, so B2_B2
        // Enable and Disable both resolve to 0x600.
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B2/Operations/Enable", 0x600);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B2/Operations/Disable", 0x600);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B4/Operations/Enable", 0x601);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B4/Operations/Disable", 0x601);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B5/Operations/Enable", 0x602);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B5/Operations/Disable", 0x602);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B13/Operations/Enable", 0x603);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B2_B13/Operations/Disable", 0x603);


        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B4_B4/Operations/Enable", 0x604);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B4_B4/Operations/Disable", 0x604);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B4_B5/Operations/Enable", 0x605);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B4_B5/Operations/Disable", 0x605);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B4_B13/Operations/Enable", 0x606);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B4_B13/Operations/Disable", 0x606);


        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B5_B2_B2/Operations/Enable", 0x607);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B5_B2_B2/Operations/Disable", 0x607);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B2/Operations/Enable", 0x608);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B2/Operations/Disable", 0x608);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B4/Operations/Enable", 0x609);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B4/Operations/Disable", 0x609);


        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B13_B2_B2/Operations/Enable", 0x60A);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B13_B2_B2/Operations/Disable", 0x60A);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B2/Operations/Enable", 0x60B);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B2/Operations/Disable", 0x60B);

        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B4/Operations/Enable", 0x60C);
        sRadioNodeIndexMap.put("./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B4/Operations/Disable", 0x60C);

    }

    /**
     * Lookup with no side effects. A null path finds no key, because no null key is ever stored,
     * and so gets the sentinel.
     */
    public static int getRadioNodeIndex(String strRadioNodePath) {
        // The sentinel lies above every stored index (the largest is 0x60C), so callers detect an
        // unknown path by comparing against Integer.MAX_VALUE.
        int radioNodeIndex = Integer.MAX_VALUE;

        if (sRadioNodeIndexMap.containsKey(strRadioNodePath)) {
            // The cast unboxes the stored Integer. The containsKey check above ensures get returns
            // a non-null value here; unboxing null would throw NullPointerException.
            radioNodeIndex = (int) sRadioNodeIndexMap.get(strRadioNodePath);
        }

        // Example: "./LTE/CA/Enablement" returns 0x303, which is 771, while "./LTE/CA/enablement"
        // returns Integer.MAX_VALUE because matching is case-sensitive.
        return radioNodeIndex;
    }
}
