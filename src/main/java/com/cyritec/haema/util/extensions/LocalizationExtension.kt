/*
 * Formats dates for display in Korean or English. The choice follows the app locale, and any other
 * language falls back to English.
 */
package com.cyritec.haema.util.extensions

import android.content.Context
import com.cyritec.haema.util.extension.applicationLocale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale

fun Context.getLocalizedString(
    date: LocalDate,
    locale: Locale = applicationLocale
): String {
  // Locale.KOREAN matches only a bare "ko" locale and Locale.KOREA only ko_KR, so any other Korean
  // variant takes the English branch.
  return if (locale.equals(Locale.KOREAN) || locale.equals(Locale.KOREA)) {
    date.year.toString() + "년 " + date.monthValue + "월 " + date.dayOfMonth + "일 " +
        date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.KOREAN)
  } else {
    date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ", " +
        date.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) +
        " " + date.dayOfMonth + ", " + date.year
  }
}

fun Context.getDateTimeFormatter(): DateTimeFormatter {
  // Only the language code is compared, so every Korean region maps to KOREAN here, unlike in
  // getLocalizedString.
  val locale = when (applicationLocale.language) {
    "ko" -> Locale.KOREAN
    "en" -> Locale.ENGLISH
    else -> Locale.ENGLISH
  }

  // locale was just set to either KOREAN or ENGLISH, so the else branch is never taken.
  return when (locale) {
    Locale.KOREAN -> DateTimeFormatter.ofPattern("yyyy년 M월 d일 EEEE", locale)
    Locale.ENGLISH -> DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy", locale)
    else -> DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy", locale)
  }
}
