/*
 * Abstract view model declaring contact, dialer and transfer-title click handlers for subclasses
 * to implement.
 */
package com.rennotor.ringover.ui.incall;

public abstract class InCallViewModelBase extends androidx.lifecycle.ViewModel {

  public abstract void clickOnContact();

  public abstract void clickOnDialer();

  public abstract androidx.lifecycle.x_2 clickOnTransferTitle();
}
