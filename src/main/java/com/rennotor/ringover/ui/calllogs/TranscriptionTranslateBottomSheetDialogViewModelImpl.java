/*
 * Holds the language choice for a transcription translation sheet and turns it into a list of flag
 * items. search only stores the target and selected languages. updateState later reads them, marks
 * the selected item, orders the three items so the target language comes first and publishes the
 * list through searchResults. onCleared disposes the held disposables.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.ringover.R;

import java.util.ArrayList;
import java.util.Locale;

import app.logging.Loggers;
import kotlin.jvm.internal.Intrinsics;

public final class TranscriptionTranslateBottomSheetDialogViewModelImpl extends CallLogSearchViewModel {
    public final MutableLiveData loadingState;
    public final MutableLiveData searchResults;
    public final p9.a_2 disposables;
    public String targetLanguage;
    public String selectedLanguage;

    public TranscriptionTranslateBottomSheetDialogViewModelImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.loadingState = new MutableLiveData();
        this.searchResults = new MutableLiveData();
        new MutableLiveData();
        this.disposables = new p9.a_2();
    }

    @Override
    public LiveData getLoadingState() {
        return this.loadingState;
    }

    @Override
    public LiveData getSearchResults() {
        return this.searchResults;
    }

    @Override
    public void search(String targetLang, String selectedLang) {
        // Nothing is published here. updateState has to run afterwards for the list to change.
        this.targetLanguage = targetLang;
        this.selectedLanguage = selectedLang;
    }

    @Override
    public void onCleared() {
        this.disposables.d();
    }

    @Override
    public final void updateState() {
        Loggers.multiLogger.log("updateState =>");
        StateItem frItem = new StateItem("FR", R.drawable.ic_flag_fr, new FrLanguageAction(this));
        StateItem enItem = new StateItem("EN", R.drawable.ic_flag_en, new EnLanguageAction(this));
        StateItem esItem = new StateItem("ES", R.drawable.ic_flag_es, new EsLanguageAction(this));
        ArrayList result = new ArrayList();
        // Locale.ROOT makes the uppercasing independent of the device locale, so "fr" becomes "FR"
        // on every device.
        Locale locale = Locale.ROOT;
        String fixedTargetLang = null;
        String str = this.selectedLanguage;
        if(str != null) {
            String upperCase = str.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            str = upperCase;
        } else {
            str = null;
        }
        // Marks the currently selected language
        if(str != null) {
            // These are the hash values of the three codes, for example "EN" gives 69*31+78 =
            // 2217, and each match is confirmed with equals. Any other code, or a null, leaves
            // every item unselected.
            int hashCode = str.hashCode();
            if(hashCode != 2217) {
                if(hashCode != 2222) {
                    if(hashCode == 2252 && str.equals("FR")) {
                        frItem.selected = true;
                    }
                } else if(str.equals("ES")) {
                    esItem.selected = true;
                }
            } else if(str.equals("EN")) {
                enItem.selected = true;
            }
        }
        String str2 = this.targetLanguage;
        if(str2 != null) {
            String upperCase2 = str2.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            fixedTargetLang = upperCase2;
        }
        // The fixed language comes first in the list
        if(fixedTargetLang != null) {
            int hashCode2 = fixedTargetLang.hashCode();
            if(hashCode2 != 2217) {
                if(hashCode2 != 2222) {
                    if(hashCode2 == 2252 && fixedTargetLang.equals("FR")) {
                        frItem.origin = true;
                        result.add(frItem);
                        result.add(enItem);
                        result.add(esItem);
                    }
                } else if(fixedTargetLang.equals("ES")) {
                    esItem.origin = true;
                    result.add(esItem);
                    result.add(enItem);
                    result.add(frItem);
                }
            } else if(fixedTargetLang.equals("EN")) {
                enItem.origin = true;
                result.add(enItem);
                result.add(esItem);
                result.add(frItem);
            }
        }
        // A null or unrecognised target leaves result empty, so an empty list is published even if
        // a selected language was marked. The selected item appears only when the target matches
        // one of the three codes.
        this.searchResults.setValue(result);
    }
}
