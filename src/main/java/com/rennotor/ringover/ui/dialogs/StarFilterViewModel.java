/*
 * View model for the call-log star filter: it keeps the user's selected stars in a LiveData and
 * tells whether they differ from the stars it was seeded with. initSelection must come first,
 * since it places a fresh list in selectedStars and copies that list into initialStarList.
 * toggleStar edits the same list in place and republishes it, and hasChanges compares it with the
 * copy.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;
import tagging.TaggingManager;

public final class StarFilterViewModel extends CallLogStarViewModel {
    public final TaggingManager taggingManager;
    public final MutableLiveData initialStars;
    public final MutableLiveData selectedStars;
    /**
     * Baseline for hasChanges; it holds its own copy, so toggles on the selected list leave it
     * untouched.
     */
    public final ArrayList initialStarList;

    public StarFilterViewModel(Context context, TaggingManager taggingManager) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(taggingManager, "taggingManager");
        this.taggingManager = taggingManager;
        this.initialStars = new MutableLiveData();
        this.selectedStars = new MutableLiveData();
        this.initialStarList = new ArrayList();
    }

    @Override
    public final void toggleStar(RingoverApiResponse.CallLogResponse.CallLogStar star) {
        Intrinsics.checkNotNullParameter(star, "star");
        Loggers.multiLogger.debug("clickOnStar => star = " + star + ", current value: " + this.selectedStars.getValue());
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        com.google.android.play.core.assetpacks.l0_2.k(taggingManager, "call_logs_filter_stars", "callLogs_filters_event",
                "call_logs_filter_stars", null, 56);
        // With no value yet, because initSelection has not been called, the click changes nothing.
        // Otherwise the star is removed if present by equals and added if not: starting from [A],
        // toggleStar(B) gives [A, B], and toggleStar(A) then gives [B].
        List list = (List) this.selectedStars.getValue();
        if (list != null) {
            if (list.contains(star)) {
                list.remove(star);
            } else {
                list.add(star);
            }
            Loggers.multiLogger.debug(AppUtils.concatObject("clickOnStar => new value: ", this.selectedStars.getValue()));
            // The same list instance is set again so observers are told about the in-place change;
            // setValue must be called on the main thread.
            this.selectedStars.setValue(list);
        }
    }

    @Override
    public final LiveData getInitialStars() {
        return this.initialStars;
    }

    @Override
    public final LiveData getSelectedStars() {
        return this.selectedStars;
    }

    @Override
    public final void initSelection(List list) {
        Intrinsics.checkNotNullParameter(list, "starList");
        // The new list goes to selectedStars and its contents are also added to initialStarList,
        // so later edits to one do not show in the other.
        ArrayList arrayList = AppUtils.logAndNewList(Loggers.multiLogger, "initState => ", new Object[0]);
        arrayList.addAll((Collection) list);
        this.selectedStars.setValue(arrayList);
        this.initialStarList.addAll(arrayList);
    }

    @Override
    public final boolean hasChanges() {
        Loggers.multiLogger.debug("isValidate => ");
        Object[] array = ((Collection) kotlin.collections.n_2.b0(this.initialStarList))
                .toArray(new RingoverApiResponse.CallLogResponse.CallLogStar[0]);
        List list = (List) this.selectedStars.getValue();
        // Arrays.equals returns false when compared with null, so a missing selection counts as a
        // change.
        return !Arrays.equals(array, list != null
                ? ((Collection) kotlin.collections.n_2.b0((Iterable) list)).toArray(new RingoverApiResponse.CallLogResponse.CallLogStar[0])
                : null);
    }
}
