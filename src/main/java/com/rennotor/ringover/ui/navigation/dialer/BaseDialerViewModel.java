/*
 * Empty abstract base class over the AndroidX ViewModel, extended by DialerDisposableViewModel.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import androidx.lifecycle.ViewModel;

public abstract class BaseDialerViewModel extends ViewModel {
}
