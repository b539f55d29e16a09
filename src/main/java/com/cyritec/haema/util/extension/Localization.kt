/*
 * Supplies locales and display strings for threetenbp dates and weekdays, with separate Korean and
 * English wording. The formatters choose a branch by comparing only the language code, so any
 * Korean region variant takes the Korean branch. Every other language falls back to English month
 * and weekday names. Callers are expected to pass in one of the two locale properties defined
 * here.
 */
package com.cyritec.haema.util.extension

import android.content.Context
import android.content.res.Resources
import android.os.Build
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle

/**
 * Reads system resources, so it reflects the device setting and ignores any locale override
 * applied to the app's own resources.
 */
val deviceLocale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        Resources.getSystem().configuration.locale
    }

/**
 * Unlike deviceLocale, this uses the receiver context's configuration, so it follows any locale
 * applied to that context.
 */
val Context.applicationLocale: Locale
    get() = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.resources.configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        this.resources.configuration.locale
    }

/**
 * Korean output is numeric as year년 month월 day일. Other languages give the abbreviated English
 * month, then the day, a comma and the year.
 */
fun LocalDate.getLocalizedDisplayName(locale: Locale): String {
    return when (locale.language) {
        Locale.KOREAN.language -> {
            "${this.year}년 ${this.monthValue}월 ${this.dayOfMonth}일"
        }
        Locale.ENGLISH.language -> {
            "${
                this.month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.ENGLISH
                )
            } ${this.dayOfMonth}, ${this.year}"
        }
        else -> {
            "${
                this.month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.ENGLISH
                )
            } ${this.dayOfMonth}, ${this.year}"
        }
    }
}

/**
 * Same as getLocalizedDisplayName, but adds the full weekday name, after the date in Korean and
 * before the date with a comma in English.
 */
fun LocalDate.getLocalizedDisplayFullName(locale: Locale): String {
    return when (locale.language) {
        Locale.KOREAN.language -> {
            "${year}년 ${monthValue}월 ${dayOfMonth}일 ${
                this.dayOfWeek.getDisplayName(
                    TextStyle.FULL,
                    Locale.KOREAN
                )
            }"
        }
        Locale.ENGLISH.language -> {
            "${this.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)}, ${
                this.month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.ENGLISH
                )
            } $dayOfMonth, $year"
        }
        else -> {
            "${this.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)}, ${
                this.month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.ENGLISH
                )
            } $dayOfMonth, $year"
        }
    }
}

/**
 * Drops the year: Korean gives month월 day일, others give the abbreviated English month and the day.
 */
fun LocalDate.getLocalizedDisplayShortName(locale: Locale): String {
    return when (locale.language) {
        Locale.KOREAN.language -> {
            "${monthValue}월 ${dayOfMonth}일"
        }
        Locale.ENGLISH.language -> {
            "${this.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)} ${dayOfMonth}"
        }
        else -> {
            "${this.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)} ${dayOfMonth}"
        }
    }
}

/**
 * Full weekday name in Korean for Korean locales, otherwise in English.
 */
fun DayOfWeek.getLocalizedDisplayName(locale: Locale): String {
    return when (locale.language) {
        Locale.KOREAN.language -> {
            this.getDisplayName(TextStyle.FULL, Locale.KOREAN)
        }
        Locale.ENGLISH.language -> {
            this.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        }
        else -> {
            this.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        }
    }
}

/**
 * Abbreviated weekday name, in Korean or otherwise English.
 */
fun DayOfWeek.getLocalizedDisplayShortName(locale: Locale): String {
    return when (locale.language) {
        Locale.KOREAN.language -> {
            this.getDisplayName(TextStyle.SHORT, Locale.KOREAN)
        }
        Locale.ENGLISH.language -> {
            this.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        }
        else -> {
            this.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        }
    }
}
