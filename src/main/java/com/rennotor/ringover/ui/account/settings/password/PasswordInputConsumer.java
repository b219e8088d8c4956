/*
 * Reacts to text typed into the password form fields. Each instance is bound to one field through
 * kind and writes into LiveData owned by a single ChangePasswordSettingsFragment. Every change
 * clears the error shown on that field. The default kind also recomputes four strength criteria
 * from the text: length, uppercase, lowercase and digit. Each path then republishes formValid from
 * the fragment's isFormValid.
 */
package com.rennotor.ringover.ui.account.settings.password;

import androidx.lifecycle.MutableLiveData;

import app.binding.ChangePasswordSettingsBinding;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.rxjava3.functions.Consumer;

public final class PasswordInputConsumer implements Consumer {

    // 0 and 1 only clear the error of their field; any other value watches the new password field.
    public final int kind;
    /**
     * Supplies the binding whose errors are cleared and the criteria LiveData that are written.
     */
    public final ChangePasswordSettingsFragment fragment;

    public PasswordInputConsumer(ChangePasswordSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Every branch finishes by setting formValid, so the validity flag follows each keystroke on
     * any field.
     */
    public final void onTextChanged(CharSequence text) {
        int kind = this.kind;
        ChangePasswordSettingsFragment changePasswordSettingsFragment = this.fragment;
        switch (kind) {
            case 0: {
                // Typing removes any previously shown error right away, before the form is checked
                // again.
                ChangePasswordSettingsBinding redirectItemBinding = changePasswordSettingsFragment.binding;
                ((TextInputLayout) redirectItemBinding.secondInputLayout).setError(null);
                changePasswordSettingsFragment.formValid.setValue(changePasswordSettingsFragment.isFormValid());
                return;
            }
            case 1: {
                ChangePasswordSettingsBinding redirectItemBinding = changePasswordSettingsFragment.binding;
                ((TextInputLayout) redirectItemBinding.label).setError(null);
                changePasswordSettingsFragment.formValid.setValue(changePasswordSettingsFragment.isFormValid());
                return;
            }
            default: {
                ChangePasswordSettingsBinding redirectItemBinding = changePasswordSettingsFragment.binding;
                ((TextInputLayout) redirectItemBinding.inputLayout).setError(null);
                MutableLiveData lengthCriteria = changePasswordSettingsFragment.lengthCriteria;
                boolean hasDigit = false;
                // Length is counted in chars, so "Abcdefg1" (8 chars) passes and "Abc1" fails; a
                // character outside the BMP counts as two.
                lengthCriteria.setValue(text.toString().length() >= 8);
                MutableLiveData upperCriteria = changePasswordSettingsFragment.upperCriteria;
                String upperInput = text.toString();
                boolean hasUpperCase = false;
                // Stops at the first uppercase char, so "abC1" sets it true at index 2; empty text
                // leaves it false.
                for (int index = 0; index < upperInput.length(); index++) {
                    if (Character.isUpperCase(upperInput.charAt(index))) {
                        hasUpperCase = true;
                        break;
                    }
                }
                upperCriteria.setValue(hasUpperCase);
                MutableLiveData lowerCriteria = changePasswordSettingsFragment.lowerCriteria;
                String lowerInput = text.toString();
                boolean hasLowerCase = false;
                // Same scan for a lowercase char, so "ABC1" stays false and "ABc1" is true.
                for (int index = 0; index < lowerInput.length(); index++) {
                    if (Character.isLowerCase(lowerInput.charAt(index))) {
                        hasLowerCase = true;
                        break;
                    }
                }
                lowerCriteria.setValue(hasLowerCase);
                MutableLiveData numberCriteria = changePasswordSettingsFragment.numberCriteria;
                String digitInput = text.toString();
                // Character.isDigit also accepts non-ASCII digits. Worked through: "Abcdefg1"
                // makes all four criteria true, while "abc" gives length false, upper false, lower
                // true and digit false.
                for (int index = 0; index < digitInput.length(); index++) {
                    if (Character.isDigit(digitInput.charAt(index))) {
                        hasDigit = true;
                        break;
                    }
                }
                numberCriteria.setValue(hasDigit);
                // Recomputed last, once all four criteria hold their new values.
                changePasswordSettingsFragment.formValid.setValue(changePasswordSettingsFragment.isFormValid());
                return;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Every kind takes the same path; the value is cast to CharSequence, so any other type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                onTextChanged((CharSequence) obj);
                return;
            case 1:
                onTextChanged((CharSequence) obj);
                return;
            default:
                onTextChanged((CharSequence) obj);
                return;
        }
    }
}
