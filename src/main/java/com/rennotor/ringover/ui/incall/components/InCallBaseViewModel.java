package com.rennotor.ringover.ui.incall.components;

import androidx.lifecycle.ViewModel;

/**
 * Empty base for in-call view models.
 */
public abstract class InCallBaseViewModel extends ViewModel {
}
