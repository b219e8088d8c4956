/*
 * Contract for the permission screen: continue and skip inputs, with the resulting action exposed
 * as LiveData.
 */
package com.rennotor.ringover.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public abstract class PermissionViewModel
extends ViewModel {
    public abstract void onContinue();

    public abstract void onSkip();

    public abstract LiveData<PermissionAction> getStateLiveData();
}
