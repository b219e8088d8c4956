/*
 * Immutable value holding what the regional settings screen shows: country code, timezone display
 * name and app language, each of which may be null. Equality and hashing cover all three fields.
 */
package com.rennotor.ringover.ui.account.settings.regionalsettings;

import com.rennotor.ringover.business.MeViewModelInterface;

import java.util.Objects;

public final class RegionalSettingsState {

    /**
     * Country code copied from the user settings; RegionalSettingsViewModel leaves it null when
     * the response carries no settings.
     */
    public final Integer cc;
    /**
     * Timezone display name, not its id; null when no bundled timezone matches the user's timezone
     * id.
     */
    public final String timezone;
    public final MeViewModelInterface.Companion.AppLanguage selectedAppLanguage;

    public RegionalSettingsState(Integer cc, String timezone, MeViewModelInterface.Companion.AppLanguage selectedAppLanguage) {
        this.cc = cc;
        this.timezone = timezone;
        this.selectedAppLanguage = selectedAppLanguage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegionalSettingsState)) {
            return false;
        }
        RegionalSettingsState other = (RegionalSettingsState) o;
        if (!Objects.equals(cc, other.cc)) {
            return false;
        }
        if (!Objects.equals(timezone, other.timezone)) {
            return false;
        }
        // Language is compared by reference rather than with Objects.equals.
        return selectedAppLanguage == other.selectedAppLanguage;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31, and null counts as 0; e.g.
        // cc=33 with the other two null gives 33*31 = 1023, then 1023*31 = 31713, plus 0 = 31713.
        int result = (cc == null ? 0 : cc.hashCode()) * 31;
        result = (result + (timezone == null ? 0 : timezone.hashCode())) * 31;
        return result + (selectedAppLanguage != null ? selectedAppLanguage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "State(cc=" + cc + ", timezone=" + timezone + ", selectedAppLanguage=" + selectedAppLanguage + ")";
    }
}
