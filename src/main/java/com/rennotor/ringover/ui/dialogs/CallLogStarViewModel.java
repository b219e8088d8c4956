/*
 * Abstract view model contract for choosing call-log stars: initial and selected stars as
 * LiveData, seeding the selection from a list, toggling one star, and change detection.
 */
package com.rennotor.ringover.ui.dialogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;

public abstract class CallLogStarViewModel extends ViewModel {
    public abstract LiveData getInitialStars();

    public abstract LiveData getSelectedStars();

    public abstract boolean hasChanges();

    public abstract void initSelection(List list);

    public abstract void toggleStar(RingoverApiResponse.CallLogResponse.CallLogStar callLogStar);
}
