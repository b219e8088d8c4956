/*
 * Holds nested types only. Companion has a private constructor, so nothing outside it can create
 * one, and it serves only as a namespace for AppLanguage.
 */
package com.rennotor.ringover.business;

/**
 * Types shared by the signed-in user's view model and the settings screens.
 */
public interface MeViewModelInterface {

    final class Companion {
        private Companion() {
        }

        /** The languages the app can be shown in, paired with their codes in MeViewModel.LANGUAGES. */
        public enum AppLanguage {
            En,
            Fr,
            Es
        }
    }
}
