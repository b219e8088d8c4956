/*
 * Formats dates and durations for display. formatDate builds all the date text: it takes its
 * locale from the persisted app language and its time zone from the settings of the user held by
 * the Koin-provided MeViewModel. The other date helpers pick a pattern or a localized today or
 * yesterday label and then delegate to it. isToday and isYesterday compare calendar days in the
 * device's default zone. The Koin root scope is fetched when the class loads, and the Context and
 * MeViewModel are resolved on first use, so Koin must be running before any member is called.
 */
package com.rennotor.ringover.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;

import di.KoinProvider;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import org.joda.time.Duration;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils implements KoinComponent {
    public static final Lazy contextLazy = LazyKt.lazy(new DateUtils$special$$inlined$inject$default$1(KoinProvider.getKoin().getScopeRegistry().getRootScope()));
    public static final Lazy userViewModelLazy = LazyKt.lazy(new DateUtils$special$$inlined$inject$default$2(KoinProvider.getKoin().getScopeRegistry().getRootScope()));

    @Override
    public final Koin getKoin() {
        return KoinProvider.getKoin();
    }

    /**
     * Returns whole minutes from j to j2, truncated toward zero. For example, 0 and 119999 give 1,
     * and a j2 earlier than j gives a negative count.
     */
    public static long minutesBetween(long j, long j2) {
        return (j2 - j) / 60000;
    }

    public static String formatDate(Date date, String str, boolean z) {
        String str2 = "en";
        String appLanguage = com.rennotor.appcore.PersistenceManager.getInstance().getAppLanguage();
        if (appLanguage == null) {
            appLanguage = str2;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, new Locale(appLanguage));
        // Use the user's own time zone when the settings have one.
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) ((MeViewModel) userViewModelLazy.getValue()).getEventsLiveData().getValue();
        if (userResponse != null) {
            RingoverApiResponse.UserSettingsResponse settings = userResponse.getSettings();
            if (settings != null) {
                String timezone = settings.getTimezone();
                if (timezone != null) {
                    // TimeZone.getTimeZone returns GMT for an ID it does not recognize. With no
                    // user or no settings, the formatter keeps the device's default zone.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timezone));
                }
            }
        }
        // When z is true, the instant is shifted by the device zone offset before formatting; see
        // applyTimezoneOffset.
        String format = simpleDateFormat.format(Long.valueOf(applyTimezoneOffset(date, z).getTime()));
        Intrinsics.checkNotNull(format);
        return format;
    }

    public static String formatDateShort(Date date, boolean z, boolean z2, int i) {
        String str;
        // Bits 2 and 4 of i reset z and z2 to false, whatever values were passed in.
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        if (date == null) {
            return null;
        }
        // Today's dates use "HH:mm", or the localized today label when z is set. Other dates use
        // "dd/MM/yyyy". z2 is passed on as the offset flag, and a null date yields null.
        boolean isToday = isToday(date);
        if (isToday) {
            str = "HH:mm";
        } else if (!isToday) {
            str = "dd/MM/yyyy";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        if (!isToday || !z) {
            return formatDate(date, str, z2);
        }
        return ((Context) contextLazy.getValue()).getString(R.string.today);
    }

    public static String formatTimeOrDate(Date date, String str, boolean z) {
        // Today's dates switch to "HH:mm" only when z is set; otherwise the caller's pattern is
        // kept. The offset shift is always applied.
        if (isToday(date) && z) {
            str = "HH:mm";
        } else if (!isToday(date)) {
        }
        return formatDate(date, str, true);
    }

    public static String formatTime(Date date, boolean z) {
        return date == null ? null : formatDate(date, "HH:mm", z);
    }

    public static String formatDateLabel(Date date, boolean z, boolean z2) {
        String str;
        // Today and yesterday get the localized label, " - ", then the day and month, such as "5
        // March" in English. Older dates get the weekday, and the year only when z is set.
        if (isToday(date)) {
            String string = ((Context) contextLazy.getValue()).getString(R.string.today);
            return string + " - " + formatDate(date, "d MMMM", z2);
        } else if (isYesterday(date)) {
            String string2 = ((Context) contextLazy.getValue()).getString(R.string.yesterday);
            return string2 + " - " + formatDate(date, "d MMMM", z2);
        } else if (z) {
            str = "EEEE d MMMM yyyy";
        } else if (!z) {
            str = "EEEE d MMMM";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return formatDate(date, str, z2);
    }

    public static String formatRelativeDay(Context context, Date date, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(context, "cnt");
        if (date == null) {
            return null;
        }
        // Unlike formatDateLabel, today gives only the label. Yesterday passes the label, a space
        // and the day and month to AppUtils.concatThree. A null date yields null.
        if (isToday(date)) {
            return context.getString(R.string.today);
        }
        if (isYesterday(date)) {
            return AppUtils.concatThree(context.getString(R.string.yesterday), " ", formatDate(date, "d MMMM", z2));
        } else if (z) {
            return formatDate(date, "EEEE d MMMM yyyy", z2);
        } else {
            if (!z) {
                return formatDate(date, "EEEE d MMMM", z2);
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    public static boolean isToday(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        Calendar instance2 = Calendar.getInstance();
        // Fields 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH and YEAR, checked in the default zone
        // against the current time.
        return instance2.get(5) == instance.get(5) && instance2.get(2) == instance.get(2) && instance2.get(1) == instance.get(1);
    }

    public static boolean isYesterday(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // A day later than yesterday is today.
        instance.add(5, 1);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        // A time late on the previous day becomes the same time today, so the check passes. add
        // also rolls over months and years.
        return isToday(time);
    }

    public static Date applyTimezoneOffset(Date date, boolean z) {
        if (!z) {
            return date;
        }
        // Shift by the zone and daylight saving offsets.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Fields 15 and 16 are the ZONE_OFFSET and DST_OFFSET of the default zone. In a zone at
        // UTC+2 with no daylight saving, 10:00 UTC becomes 12:00 UTC.
        instance.setTimeInMillis(instance.getTimeInMillis() + ((long) instance.get(15)) + ((long) instance.get(16)));
        Date time = instance.getTime();
        Intrinsics.checkNotNull(time);
        return time;
    }

    public static String formatDateKey(Date date) {
        if (date == null) {
            return null;
        }
        // Builds an eight-digit year, month and day key in the user's zone, with no offset shift,
        // so keys sort in date order.
        return formatDate(date, "yyyyMMdd", false);
    }

    /**
     * Takes seconds and returns mm:ss, adding a leading hh: only from one hour up. 65 gives
     * "01:05", 3725 gives "01:02:05", and zero or less gives "00:00".
     */
    public static String formatDurationClock(long j) {
        if (j <= 0) {
            return "00:00";
        }
        NumberFormat numberFormat = new DecimalFormat("00");
        ArrayList arrayList = new ArrayList();
        long millis = j * 1000;
        Duration valueOf = millis == 0 ? Duration.ZERO : new Duration(millis);
        long a = valueOf.getMillis() / 3600000;
        if (a > 0) {
            String format = numberFormat.format(a);
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            arrayList.add(format);
        }
        long a2 = valueOf.getMillis() / 60000;
        long j2 = 60;
        // Minutes and seconds are what remains after whole hours and whole minutes are removed.
        // Hours are not capped, so 100 hours prints "100".
        long j3 = a2 - (j2 * a);
        String format2 = numberFormat.format(j3);
        Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
        arrayList.add(format2);
        String format3 = numberFormat.format((valueOf.getMillis() / 1000) - (j2 * a) * j2 - j3 * j2);
        Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
        arrayList.add(format3);
        String join = TextUtils.join(":", arrayList);
        Intrinsics.checkNotNullExpressionValue(join, "join(...)");
        return join;
    }

    /**
     * Takes milliseconds. Up to 59000 it returns only whole seconds, so 45000 gives "45s" and 500
     * gives "00s"; zero or less gives "0s".
     */
    public static String formatDurationHms(long j) {
        if (j <= 0) {
            return "0s";
        }
        NumberFormat numberFormat = new DecimalFormat("00");
        ArrayList arrayList = new ArrayList();
        Duration valueOf = j == 0 ? Duration.ZERO : new Duration(j);
        if (j <= 59000) {
            return numberFormat.format(j / 1000) + "s";
        }
        long a = valueOf.getMillis() / 3600000;
        if (a > 0) {
            arrayList.add(numberFormat.format(a) + "h");
        }
        long a2 = valueOf.getMillis() / 60000;
        long j2 = 60;
        long j3 = a2 - (j2 * a);
        // Minutes appear when they are non-zero or when hours appear, and seconds always appear.
        // 125000 gives "02m 05s", 3725000 gives "01h 02m 05s" and 3600000 gives "01h 00m 00s".
        if (j3 > 0 || a > 0) {
            arrayList.add(numberFormat.format(j3) + "m");
        }
        long a3 = (valueOf.getMillis() / 1000) - (j2 * a) * j2 - j3 * j2;
        arrayList.add(numberFormat.format(a3) + "s");
        String join = TextUtils.join(" ", arrayList);
        Intrinsics.checkNotNullExpressionValue(join, "join(...)");
        return join;
    }
}
