/*
 * Produces a value on call() chosen by the kind fixed at construction. Most kinds return, not
 * throw, a new IllegalStateException with a fixed message, and kind 25 and every unmatched kind
 * return Kotlin's shared empty list. Kinds 26 to 28 read the object cached under
 * STATS_CALLS_FILTERS and return it if it is a UserStatsFilters, otherwise a newly built default.
 * It is up to the caller to decide whether to throw, wrap or ignore a returned exception.
 */
package app.params;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.ringover.ui.models.UserStatsFilters;

import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

public final class StatsCallsFiltersCallable implements Callable {
    /**
     * Set once in the constructor; call can run any number of times, and each error kind builds a
     * new exception instance on every run.
     */
    public final int kind;

    public StatsCallsFiltersCallable(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Exceptions are handed back as ordinary results, and the message capitalisation
                // differs between kinds, with 7, 8, 14 to 16 and 23 using a capital letter.
                return new IllegalStateException("params are mandatory");
            case 1:
                return new IllegalStateException("params are mandatory");
            case 2:
                return new IllegalStateException("params are mandatory");
            case 3:
                return new IllegalStateException("params are mandatory");
            case 4:
                return new IllegalStateException("params are mandatory");
            case 5:
                return new IllegalStateException("params are mandatory");
            case 6:
                return new IllegalStateException("params are mandatory");
            case 7:
                return new IllegalStateException("Params are mandatory");
            case 8:
                return new IllegalStateException("Params are mandatory");
            case 9:
                return new IllegalStateException("params are mandatory");
            case 10:
                return new IllegalStateException("params are mandatory");
            case 11:
                return new IllegalStateException("params are mandatory");
            case 12:
                return new IllegalStateException("params are mandatory");
            case 13:
                return new IllegalStateException("params are mandatory");
            case 14:
                return new IllegalStateException("Params are mandatory");
            case 15:
                return new IllegalStateException("Params are mandatory");
            case 16:
                return new IllegalStateException("Params are mandatory");
            case 17:
                // Kinds 17 and 18 carry distinct messages about creating a file from a uri and
                // decoding a uri, unlike the generic mandatory-params message used elsewhere.
                return new IllegalStateException("Error create file from uri");
            case 18:
                return new IllegalStateException("Error decode uri");
            case 19:
                return new IllegalStateException("params are mandatory");
            case 20:
                return new IllegalStateException("params are mandatory");
            case 21:
                return new IllegalStateException("params are mandatory");
            case 22:
                return new IllegalStateException("params are mandatory");
            case 23:
                return new IllegalStateException("Params are mandatory");
            case 24:
                return new IllegalStateException("params are mandatory");
            case 25:
                // Kotlin's read-only empty list singleton, so the same instance comes back on
                // every call.
                return EmptyList.INSTANCE;
            case 26: {
                // Anything stored under this key that is not a UserStatsFilters, including null,
                // is treated as absent.
                Object objectFromPath = CacheHelper.instance.getObjectFromPath("STATS_CALLS_FILTERS");
                UserStatsFilters userStatsFilters = objectFromPath instanceof UserStatsFilters ? (UserStatsFilters) objectFromPath : null;
                // The default is built fresh on each call and not written back here, so the next
                // call reads the cache again.
                return userStatsFilters == null ? new UserStatsFilters(null, null, null, null, 15, null) : userStatsFilters;
            }
            case 27: {
                Object objectFromPath = CacheHelper.instance.getObjectFromPath("STATS_CALLS_FILTERS");
                UserStatsFilters userStatsFilters = objectFromPath instanceof UserStatsFilters ? (UserStatsFilters) objectFromPath : null;
                return userStatsFilters == null ? new UserStatsFilters(null, null, null, null, 15, null) : userStatsFilters;
            }
            case 28: {
                Object objectFromPath = CacheHelper.instance.getObjectFromPath("STATS_CALLS_FILTERS");
                UserStatsFilters userStatsFilters = objectFromPath instanceof UserStatsFilters ? (UserStatsFilters) objectFromPath : null;
                return userStatsFilters == null ? new UserStatsFilters(null, null, null, null, 15, null) : userStatsFilters;
            }
            default:
                // Negative kinds and any kind above 28 fall here.
                return EmptyList.INSTANCE;
        }
    }
}
