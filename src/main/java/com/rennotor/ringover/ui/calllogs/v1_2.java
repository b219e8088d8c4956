/*
 * Lookup table that turns a CallLogStar into a small case number for a switch; it is built once,
 * when the class loads.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStar;

/**
 * The case table of clickOnStar's switch: the case (1 to 6) of each current star, in the order the
 * stars cycle (none, 1, 2, 3, warning, check).
 */
final class v1_2 {
    static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogStar =
            new int[CallLogStar.values().length];

    static {
        CallLogStar[] order = {CallLogStar.Null, CallLogStar.Star1, CallLogStar.Star2, CallLogStar.Star3,
                CallLogStar.Warning, CallLogStar.Check};
        for (int i = 0; i < order.length; i++) {
            // The table is indexed by ordinal: Null gets 1, Star2 gets 3, Check gets 6. Any
            // constant missing from order stays 0.
            $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogStar[order[i].ordinal()] = i + 1;
        }
    }

    private v1_2() {
    }
}
