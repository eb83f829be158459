/*
 * Maps a delay in minutes to the smallest PickUpDelayTime whose minutes are at least that delay,
 * falling back to NOT_AVAILABLE. The constants are sorted once by minutes when the class loads, so
 * findDelayTime can stop at the first match of a linear scan.
 */
package app.mapper.model;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;

import net.fenvinex.lastmile.riderplus.domain.model.PickUpDelayTime;

/**
 * 지연 시간(분)을 PickUpDelayTime 상수값으로 매핑하는 유틸리티
 */
public final class PickUpDelayLookup {
    /**
     * Ascending by getMinutes; constants with equal minutes keep their enum declaration order
     * because the sort is stable.
     */
    public static final List<PickUpDelayTime> sortedDelayTimes = ArraysKt.sortedWith(
            PickUpDelayTime.values(),
            new Comparator() {
                @Override
                public final int compare(Object t, Object t2) {
                    return ComparisonsKt.compareValues(
                            Integer.valueOf(((PickUpDelayTime) t).getMinutes()),
                            Integer.valueOf(((PickUpDelayTime) t2).getMinutes()));
                }
            });

    /**
     * 지연 시간(분) 이상인 첫 PickUpDelayTime 상수값을 반환하며, 없으면 NOT_AVAILABLE
     */
    public static final PickUpDelayTime findDelayTime(Integer minutes) {
        // A null delay counts as 0, so it matches the first constant whose minutes are not
        // negative.
        int target = minutes != null ? minutes : 0;
        PickUpDelayTime delayTime = null;
        for (PickUpDelayTime dt : sortedDelayTimes) {
            // With constants at 10, 20 and 30 minutes, a delay of 15 stops at 20 and a delay of 31
            // matches nothing.
            if (target <= dt.getMinutes()) {
                delayTime = dt;
                break;
            }
        }
        if (delayTime == null) {
            delayTime = PickUpDelayTime.NOT_AVAILABLE;
        }
        return delayTime;
    }
}
