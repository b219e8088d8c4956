/*
 * Wraps the planning time-range map as a value object whose equality, hash and text form all come
 * from that map.
 */
package com.rennotor.appcore.business.account;

import e7.t0_2;

import java.util.HashMap;

public final class SavePlanningParams {
    public final HashMap planningTimeRange;

    public SavePlanningParams(HashMap planningTimeRange) {
        super();
        this.planningTimeRange = planningTimeRange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SavePlanningParams)) {
            return false;
        } else {
            SavePlanningParams otherParams = (SavePlanningParams)other;
            return t0_2.b(this.planningTimeRange, otherParams.planningTimeRange);
        }
    }

    @Override
    public String toString() {
        return "Params(planningTimeRange=" + this.planningTimeRange + ')';
    }

    @Override
    public int hashCode() {
        // Delegates to the map's hashCode, so two instances holding equal maps hash alike; the map
        // must be non-null here.
        return this.planningTimeRange.hashCode();
    }
}
