/*
 * Fixed table from integer ids 1 to 75 to slash-separated node paths. It is filled once when the
 * class loads and is afterward only read, through getRadioNode.
 */
package com.samsung.slsi.telephony.oem.oemrilhook;

import java.util.HashMap;

/**
 * Lookup from the radio node id that a client passes to the node's path, which
 * OemRadioNodeConstants maps to the modem's index. Ids run from 1 in the order that
 * OemRadioNodeConstants lists the paths; 40961 is left to its own command.
 */
public abstract class RadioNodeConstants {
    /**
     * Raw map with Integer keys: put autoboxes each literal and get autoboxes the int argument, so
     * lookups match by value. No code here writes to the map after the static block.
     */
    private static final HashMap sRadioNodeMap = new HashMap();
    static {
        // Ids 1 to 6 use paths under Private/RTN rather than the "./" prefix that every later path
        // has.
        sRadioNodeMap.put(1, "Private/RTN/Status");
        sRadioNodeMap.put(2, "Private/RTN/ActiveDate");
        sRadioNodeMap.put(3, "Private/RTN/LifeTimer");

        sRadioNodeMap.put(4, "Private/RTN/LifeCalls");
        sRadioNodeMap.put(5, "Private/RTN/LifeDataTx");
        sRadioNodeMap.put(6, "Private/RTN/LifeDataRx");

        // Ids 7 to 15 are the paths under ./CDMA.
        sRadioNodeMap.put(7, "./CDMA/BC10");
        sRadioNodeMap.put(8, "./CDMA/BC14");
        sRadioNodeMap.put(9, "./CDMA/SO68");
        sRadioNodeMap.put(10, "./CDMA/SO73/COP0");
        sRadioNodeMap.put(11, "./CDMA/SO73/COP1to7");
        sRadioNodeMap.put(12, "./CDMA/1xA/Enabled");
        sRadioNodeMap.put(13, "./CDMA/EHRPD/Enabled");
        sRadioNodeMap.put(14, "./CDMA/EHRPD/Forced");
        sRadioNodeMap.put(15, "./CDMA/PRL/PrefRoamList");

        // Ids 16 to 18 and 19 to 21 cover the same three bands in the same order, so a band's
        // scanpriority id is its enablement id plus 3; for example, B26 is 17 and 20.
        sRadioNodeMap.put(16, "./LTE/B25/enablement");
        sRadioNodeMap.put(17, "./LTE/B26/enablement");
        sRadioNodeMap.put(18, "./LTE/B41/enablement");

        sRadioNodeMap.put(19, "./LTE/B25/scanpriority");
        sRadioNodeMap.put(20, "./LTE/B26/scanpriority");
        sRadioNodeMap.put(21, "./LTE/B41/scanpriority");

        // Ids 22 to 27 are further ./LTE paths with no per-band pattern.
        sRadioNodeMap.put(22, "./LTE/nextLTEscan");
        sRadioNodeMap.put(23, "./LTE/BSRTimer");
        sRadioNodeMap.put(24, "./LTE/BSRMaxTimer");

        sRadioNodeMap.put(25, "./LTE/Service/Enabled");
        sRadioNodeMap.put(26, "./LTE/Service/Forced");
        sRadioNodeMap.put(27, "./LTE/CA/Enablement");

        // Ids 28 to 30 are under ConnMO, and from 31 on every path is under ./ManagedObjects/DCMO.
        sRadioNodeMap.put(28, "./ManagedObjects/ConnMO/ext/Settings/t_mpsr");
        sRadioNodeMap.put(29, "./ManagedObjects/ConnMO/ext/Settings/tbsr_cdma");
        sRadioNodeMap.put(30, "./ManagedObjects/ConnMO/ext/Settings/t_1xRTT");

        // LTE_Band 2 and LTE_Band 5 each take three consecutive ids in the order Enabled,
        // Operations/Enable, Operations/Disable, so band 2 is 31 to 33 and band 5 is 34 to 36.
        sRadioNodeMap.put(31, "./ManagedObjects/DCMO/LTE_Band/2/Enabled");
        sRadioNodeMap.put(32, "./ManagedObjects/DCMO/LTE_Band/2/Operations/Enable");
        sRadioNodeMap.put(33, "./ManagedObjects/DCMO/LTE_Band/2/Operations/Disable");

        sRadioNodeMap.put(34, "./ManagedObjects/DCMO/LTE_Band/5/Enabled");
        sRadioNodeMap.put(35, "./ManagedObjects/DCMO/LTE_Band/5/Operations/Enable");
        sRadioNodeMap.put(36, "./ManagedObjects/DCMO/LTE_Band/5/Operations/Disable");

        // Ids 37 to 49 give the Enabled path of thirteen CarrierAggregation combinations, and this
        // order sets the order of the Enable and Disable pairs below.
        sRadioNodeMap.put(37, "./ManagedObjects/DCMO/CarrierAggregation/B2_B2/Enabled");
        sRadioNodeMap.put(38, "./ManagedObjects/DCMO/CarrierAggregation/B2_B4/Enabled");
        sRadioNodeMap.put(39, "./ManagedObjects/DCMO/CarrierAggregation/B2_B5/Enabled");
        sRadioNodeMap.put(40, "./ManagedObjects/DCMO/CarrierAggregation/B2_B13/Enabled");

        sRadioNodeMap.put(41, "./ManagedObjects/DCMO/CarrierAggregation/B4_B4/Enabled");
        sRadioNodeMap.put(42, "./ManagedObjects/DCMO/CarrierAggregation/B4_B5/Enabled");
        sRadioNodeMap.put(43, "./ManagedObjects/DCMO/CarrierAggregation/B4_B13/Enabled");

        // Ids 44 to 49 are the three-band combinations, led by B5 for 44 to 46 and by B13 for 47
        // to 49.
        sRadioNodeMap.put(44, "./ManagedObjects/DCMO/CarrierAggregation/B5_B2_B2/Enabled");
        sRadioNodeMap.put(45, "./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B2/Enabled");
        sRadioNodeMap.put(46, "./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B4/Enabled");

        sRadioNodeMap.put(47, "./ManagedObjects/DCMO/CarrierAggregation/B13_B2_B2/Enabled");
        sRadioNodeMap.put(48, "./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B2/Enabled");
        sRadioNodeMap.put(49, "./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B4/Enabled");

        // Ids 50 to 75 give each combination an Enable then Disable pair, in the same order as 37
        // to 49. Counting combination k from 0 at B2_B2, Enabled is 37 + k, Enable is 50 + 2k and
        // Disable is 51 + 2k. For B4_B4, k is 4, giving 41, 58 and 59.
        sRadioNodeMap.put(50, "./ManagedObjects/DCMO/CarrierAggregation/B2_B2/Operations/Enable");
        sRadioNodeMap.put(51, "./ManagedObjects/DCMO/CarrierAggregation/B2_B2/Operations/Disable");

        sRadioNodeMap.put(52, "./ManagedObjects/DCMO/CarrierAggregation/B2_B4/Operations/Enable");
        sRadioNodeMap.put(53, "./ManagedObjects/DCMO/CarrierAggregation/B2_B4/Operations/Disable");

        sRadioNodeMap.put(54, "./ManagedObjects/DCMO/CarrierAggregation/B2_B5/Operations/Enable");
        sRadioNodeMap.put(55, "./ManagedObjects/DCMO/CarrierAggregation/B2_B5/Operations/Disable");

        sRadioNodeMap.put(56, "./ManagedObjects/DCMO/CarrierAggregation/B2_B13/Operations/Enable");
        sRadioNodeMap.put(57, "./ManagedObjects/DCMO/CarrierAggregation/B2_B13/Operations/Disable");

        sRadioNodeMap.put(58, "./ManagedObjects/DCMO/CarrierAggregation/B4_B4/Operations/Enable");
        sRadioNodeMap.put(59, "./ManagedObjects/DCMO/CarrierAggregation/B4_B4/Operations/Disable");

        sRadioNodeMap.put(60, "./ManagedObjects/DCMO/CarrierAggregation/B4_B5/Operations/Enable");
        sRadioNodeMap.put(61, "./ManagedObjects/DCMO/CarrierAggregation/B4_B5/Operations/Disable");

        sRadioNodeMap.put(62, "./ManagedObjects/DCMO/CarrierAggregation/B4_B13/Operations/Enable");
        sRadioNodeMap.put(63, "./ManagedObjects/DCMO/CarrierAggregation/B4_B13/Operations/Disable");

        sRadioNodeMap.put(64, "./ManagedObjects/DCMO/CarrierAggregation/B5_B2_B2/Operations/Enable");
        sRadioNodeMap.put(65, "./ManagedObjects/DCMO/CarrierAggregation/B5_B2_B2/Operations/Disable");

        sRadioNodeMap.put(66, "./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B2/Operations/Enable");
        sRadioNodeMap.put(67, "./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B2/Operations/Disable");

        sRadioNodeMap.put(68, "./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B4/Operations/Enable");
        sRadioNodeMap.put(69, "./ManagedObjects/DCMO/CarrierAggregation/B5_B4_B4/Operations/Disable");

        sRadioNodeMap.put(70, "./ManagedObjects/DCMO/CarrierAggregation/B13_B2_B2/Operations/Enable");
        sRadioNodeMap.put(71, "./ManagedObjects/DCMO/CarrierAggregation/B13_B2_B2/Operations/Disable");

        sRadioNodeMap.put(72, "./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B2/Operations/Enable");
        sRadioNodeMap.put(73, "./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B2/Operations/Disable");

        sRadioNodeMap.put(74, "./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B4/Operations/Enable");
        sRadioNodeMap.put(75, "./ManagedObjects/DCMO/CarrierAggregation/B13_B4_B4/Operations/Disable");
    }

    /**
     * Returns null for an id that names no path.
     */
    public static String getRadioNode(int radioNode) {
        // getRadioNode(16) gives "./LTE/B25/enablement", while 0, a negative id or anything above
        // 75 gives null, so callers must check for it.
        return (String) sRadioNodeMap.get(radioNode);
    }
}
