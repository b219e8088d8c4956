/*
 * Declares, without implementing, the contract for the signed-in user's view model:
 * authentication, the output numbers and their selection, event, toast and loading LiveData, the
 * current language, refresh from network or cache, logout and single-field updates. Subclasses
 * supply every behaviour. The static LANGUAGES table pairs the codes en, fr and es with app
 * languages and is shared by all subclasses.
 */
package com.rennotor.ringover.business;

import com.rennotor.appcore.network.RingoverApiResponse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public abstract class MeViewModel extends ViewModel {
  // Language codes paired with the matching app language.
  public static final List LANGUAGES = com.google.android.play.core.assetpacks.l0_2.u(new Pair[] { new Pair("en", MeViewModelInterface.Companion.AppLanguage.En), new Pair("fr", MeViewModelInterface.Companion.AppLanguage.Fr), new Pair("es", MeViewModelInterface.Companion.AppLanguage.Es) });
  
  public MeViewModel() {}
  
  /**
   * Looks up the OutputNumber for a number string; what it returns on no match is left to the
   * subclass.
   */
  public abstract OutputNumber findOutputNumber(String number);
  
  public abstract MutableLiveData getEventsLiveData();
  
  public abstract ArrayList getOutputNumbers();
  
  public abstract LiveData getToastLiveData();
  
  public abstract boolean hasOutputNumbers();
  
  public abstract boolean isAuthenticated();
  
  public abstract boolean isNumberSelectable(String number);
  
  /**
   * Takes both the auth and the user API responses, so a subclass has the full login result in one
   * call.
   */
  public abstract void onAuthenticated(RingoverApiResponse.AuthResponse authResponse, RingoverApiResponse.UserResponse userResponse);
  
  public abstract LiveData getLoadingState();
  
  public abstract String getCurrentLanguage();
  
  public abstract void refresh();
  
  public abstract void refreshMeFromCache();
  
  public abstract void logout();
  
  /** Makes number the output number callees see (null hides it, "-1" picks the nearest); places no call. */
  public abstract void dial(String number);
  
  /**
   * A source object, a field key and its new value are passed together; how they are applied is
   * left to the subclass.
   */
  public abstract void updateFieldMe(Object source, String key, String value);
}
