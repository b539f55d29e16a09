/*
 * Reads the device or context locale and formats threeten dates and weekdays as display text. The
 * locale readers pick an API by SDK level: from N onward they take the first entry of the
 * configuration's locale list, and below N the single locale field. The formatters branch only on
 * the language code, so any Korean region gets the Korean pattern. Every other language falls back
 * to English text.
 */
package com.cyritec.haema.util.extensions

import android.content.Context
import android.content.res.Resources
import android.os.Build
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle

/**
 * 기기 설정의 언어 정보를 나타내는 [Locale] 객체를 반환하는 프로퍼티.
 */
val deviceLocale: Locale get() {
    // Reads the system Resources, so it reflects the device setting even when an app context
    // carries its own configuration.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales.get(0)
    } else {
        Resources.getSystem().configuration.locale
    }
}

/**
 * 현재 Context에 적용된 언어 설정의 [Locale] 객체를 반환하는 확장 프로퍼티.
 */
val Context.localLocale: Locale get() {
    // Uses this context's resources, so it can differ from deviceLocale when the context has its
    // own configuration.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.resources.configuration.locales.get(0)
    } else {
        this.resources.configuration.locale
    }
}

/**
 * [locale]에 따라 지역화된 날짜의 전체 이름.
 */
fun LocalDate.getLocalizedDisplayName(locale: Locale): String {
    return when (locale.language) {
        // The Korean pattern uses numeric month and day with Korean unit suffixes, so it needs no
        // month names.
        Locale.KOREAN.language -> {
            "${year}년 ${monthValue}월 ${dayOfMonth}일"
        }
        Locale.ENGLISH.language -> {
            // Gives the short English month name followed by day and year, for example "Mar 5"
            // plus the year.
            month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + " " +
                    "$dayOfMonth, $year"
        }
        else -> {
            // Matches the English branch exactly; Locale.ENGLISH is passed explicitly, so names
            // stay English whatever the requested locale.
            month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + " " +
                    "$dayOfMonth, $year"
        }
    }
}

/**
 * [locale]에 따라 지역화된 요일과 날짜의 전체 이름.
 */
fun LocalDate.getLocalizedDisplayFullName(locale: Locale): String {
    return when (locale.language) {
        // The Korean form appends the full Korean weekday name after the numeric date.
        Locale.KOREAN.language -> {
            "${year}년 ${monthValue}월 ${dayOfMonth}일 ${dayOfWeek.getDisplayName(TextStyle.FULL, Locale.KOREAN)}"
        }
        Locale.ENGLISH.language -> {
            dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ", " +
                    month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + " " +
                    "$dayOfMonth, $year"
        }
        else -> {
            // The fallback puts the full English weekday first, then the same month-day-year text
            // as getLocalizedDisplayName.
            dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ", " +
                    month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + " " +
                    "$dayOfMonth, $year"
        }
    }
}

/**
 * [locale]에 따라 지역화된 날짜의 짧은 이름.
 */
fun LocalDate.getLocalizedDisplayShortName(locale: Locale): String {
    return when (locale.language) {
        // The short form drops the year in both languages.
        Locale.KOREAN.language -> {
            "${monthValue}월 ${dayOfMonth}일"
        }
        Locale.ENGLISH.language -> {
            month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + " " +
                    "$dayOfMonth"
        }
        else -> {
            month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + " " +
                    "$dayOfMonth"
        }
    }
}

/**
 * [locale]에 따라 지역화된 요일의 전체 이름.
 */
fun DayOfWeek.getLocalizedDisplayName(locale: Locale): String {
    return when (locale.language) {
        Locale.KOREAN.language -> {
            getDisplayName(TextStyle.FULL, Locale.KOREAN)
        }
        Locale.ENGLISH.language -> {
            getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        }
        else -> {
            // Every language other than Korean gets the full English weekday name.
            getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        }
    }
}

/**
 * [locale]에 따라 지역화된 요일의 짧은 이름.
 */
fun DayOfWeek.getLocalizedDisplayShortName(locale: Locale): String {
    return when (locale.language) {
        Locale.KOREAN.language -> {
            getDisplayName(TextStyle.SHORT, Locale.KOREAN)
        }
        Locale.ENGLISH.language -> {
            getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        }
        else -> {
            // Every language other than Korean gets the short English weekday name.
            getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        }
    }
}
