/*
 * Turns radio group selections into view model calls for the debug screen and the regional
 * settings screen. classId picks the group: 0 maps the SIP library buttons to a library name, 1
 * maps the SRTP buttons to 0, 1 or 2, and any other value maps the language buttons to an
 * AppLanguage. Each branch logs the checked id first, then compares it with button ids read from
 * the fragment's view binding. That binding must be set whenever a change fires.
 */
package com.rennotor.ringover.ui.account.settings.debug;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.binding.DebugFragmentBinding;
import app.binding.RegionalSettingsBinding;
import app.logging.Loggers;

import com.rennotor.ringover.business.MeViewModelInterface;
import com.rennotor.ringover.ui.account.settings.regionalsettings.RegionalSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int classId;
    public final Fragment target;

    public RadioCheckedChangeListener(Fragment target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.classId) {
            case 0: {
                DebugFragment debugFragment = (DebugFragment) this.target;
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                Loggers.multiLogger.log(android.support.v4.media.c_2.f("libSipGroup changed => checkedId: ", checkedId));
                DebugFragmentBinding binding = debugFragment.binding;
                // A null binding throws UninitializedPropertyAccessException, so the listener must
                // not fire while the fragment's binding is null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (checkedId == binding.libPjsipRadioBtn.getId()) {
                    debugFragment.getViewModel().setLibSipSelected("PJSIP");
                    return;
                } else {
                    DebugFragmentBinding linphoneBinding = debugFragment.binding;
                    if (linphoneBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (checkedId == linphoneBinding.libLinphoneRadioBtn.getId()) {
                        debugFragment.getViewModel().setLibSipSelected("LINPHONE");
                        return;
                    } else {
                        // An id that matches neither button, such as the -1 a RadioGroup reports
                        // when it is cleared, leaves the library selection unchanged.
                        return;
                    }
                }
            }
            case 1: {
                DebugFragment debugFragment = (DebugFragment) this.target;
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                Loggers.multiLogger.log(android.support.v4.media.c_2.f("pjsipSrtpUseGroup changed => checkedId: ", checkedId));
                DebugFragmentBinding binding = debugFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (checkedId == binding.pjsipSrtpUseDisableRadioBtn.getId()) {
                    // These ints are exactly what setPjSipSrtpUse receives: disable is 0, optional
                    // 1, mandatory 2.
                    debugFragment.getViewModel().setPjSipSrtpUse(0);
                    return;
                } else {
                    DebugFragmentBinding optionalBinding = debugFragment.binding;
                    if (optionalBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (checkedId == optionalBinding.pjsipSrtpUseOptionalRadioBtn.getId()) {
                        debugFragment.getViewModel().setPjSipSrtpUse(1);
                        return;
                    } else {
                        DebugFragmentBinding mandatoryBinding = debugFragment.binding;
                        if (mandatoryBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (checkedId == mandatoryBinding.pjsipSrtpUseMandatoryRadioBtn.getId()) {
                            debugFragment.getViewModel().setPjSipSrtpUse(2);
                            return;
                        } else {
                            // Unmatched ids are ignored here too, so the SRTP value stays as it
                            // was.
                            return;
                        }
                    }
                }
            }
            default: {
                // This cast means the default branch works only with a RegionalSettingsFragment
                // target; a DebugFragment with a classId above 1 would throw ClassCastException.
                RegionalSettingsFragment regionalSettingsFragment = (RegionalSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(regionalSettingsFragment, "this$0");
                Loggers.multiLogger.log(android.support.v4.media.c_2.f("settingsRegionalSettingsLanguageGroup changed => checkedId: ", checkedId));
                RegionalSettingsBinding settingsRowBinding = regionalSettingsFragment.binding;
                if (settingsRowBinding != null) {
                    // Null marks that no language has matched yet, until the Spanish test below.
                    MeViewModelInterface.Companion.AppLanguage appLanguage = null;
                    // The French and Spanish buttons are told apart by id; any other is English.
                    if (checkedId == settingsRowBinding.settingsRegionalSettingsLanguageFrenchRadioBtn.getId()) {
                        // A French match calls the view model directly and returns, skipping the
                        // second binding read.
                        regionalSettingsFragment.getViewModel().onChangeRegionalSettingsAppLanguage(MeViewModelInterface.Companion.AppLanguage.Fr);
                        return;
                    }
                    RegionalSettingsBinding currentBinding = regionalSettingsFragment.binding;
                    if (currentBinding != null) {
                        if (checkedId == currentBinding.settingsRegionalSettingsLanguageSpanishRadioBtn.getId()) {
                            appLanguage = MeViewModelInterface.Companion.AppLanguage.Es;
                        }
                        if (appLanguage == null) {
                            appLanguage = MeViewModelInterface.Companion.AppLanguage.En;
                        }
                        // This means a cleared group's -1 id also selects English, unlike the two
                        // debug groups, which ignore unknown ids.
                        regionalSettingsFragment.getViewModel().onChangeRegionalSettingsAppLanguage(appLanguage);
                        return;
                    }
                    // Reached only if the binding became null between the French and Spanish
                    // checks.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
