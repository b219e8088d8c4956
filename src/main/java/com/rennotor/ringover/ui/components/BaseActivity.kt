/*
 * Applies the saved theme and language when an activity is first created, and recreates the
 * activity when either has changed while it was away or when the system reports a night-mode
 * configuration. onCreate records the night mode and locale list it applied in two fields.
 * onRestart compares the current AppCompatDelegate values against those fields and calls recreate
 * when they differ. Subclasses inherit this behaviour but cannot override onRestart or
 * onConfigurationChanged, which are final.
 */
package com.rennotor.ringover.ui.components

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.logging.Loggers
import com.rennotor.ringover.ui.account.settings.notifications.ConfigurationSettingsViewModelInterface.AppTheme
import kotlin.properties.Delegates
import com.rennotor.appcore.PersistenceManager

open class BaseActivity : AppCompatActivity() {
    /**
     * Delegates.notNull has no initial value, so reading this before onCreate assigns it throws
     * IllegalStateException; the same holds for appLocale.
     */
    private var lastDayNightMode: Int by Delegates.notNull()

    private var appLocale: LocaleListCompat by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {

            val theme = PersistenceManager.getInstance().getAppTheme()
            // Any stored value other than exactly "Light" or "Dark" maps to Default, which the
            // next step turns into following the system setting.
            val appTheme = when (theme) {
                "Light" -> AppTheme.Light
                "Dark" -> AppTheme.Dark
                else -> AppTheme.Default
            }
            lastDayNightMode =
                when (appTheme) {
                    AppTheme.Dark -> {
                        AppCompatDelegate.MODE_NIGHT_YES
                    }

                    AppTheme.Light -> {
                        AppCompatDelegate.MODE_NIGHT_NO
                    }

                    else -> {
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                }
            AppCompatDelegate.setDefaultNightMode(lastDayNightMode)
            // Applies the chosen mode to this activity at once, instead of waiting for a later
            // configuration pass.
            delegate.applyDayNight()

            // app locale language  default en
            val language: String = PersistenceManager.getInstance().getAppLanguage() ?: "en"
            appLocale = LocaleListCompat.forLanguageTags(language)


            // Locales are set only when they differ: a stored "fr" while the app runs in "en"
            // triggers a change, while a matching value does nothing.
            if (AppCompatDelegate.getApplicationLocales() != appLocale) {
                AppCompatDelegate.setApplicationLocales(appLocale)
            }

        } else {
            // On a restore the earlier choices are already in effect, so the fields are refreshed
            // for the onRestart comparisons without being applied again.
            lastDayNightMode = AppCompatDelegate.getDefaultNightMode()
            appLocale = LocaleListCompat.forLanguageTags(PersistenceManager.getInstance().getAppLanguage() ?: "en")
        }
    }

    final override fun onRestart() {
        super.onRestart()

        Loggers.multiLogger.debug("onRestart =>")


        val currentDayNightMode = AppCompatDelegate.getDefaultNightMode()
        // A night mode changed by another screen while this one was stopped makes this activity
        // stale, so it is rebuilt.
        if (currentDayNightMode != lastDayNightMode) {
            recreate()
        }

        val currentAppLocale = AppCompatDelegate.getApplicationLocales()
        if (currentAppLocale != appLocale) {
            recreate()
            return
        }
    }


    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        Loggers.multiLogger.debug("onConfigurationChanged => newConfig: $newConfig")

        // The masked bits are YES in dark mode and NO in light mode, so both cause a recreate;
        // only an undefined night value skips it.
        val isNightMode = when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES, Configuration.UI_MODE_NIGHT_NO -> true
            else -> false
        }
        if (isNightMode) {
            // if changing device to dark/light mode from system while app is running, we need to restart activity
            recreate()
        }
    }
}
