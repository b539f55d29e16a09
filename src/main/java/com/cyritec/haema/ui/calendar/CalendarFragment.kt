/*
 * Declares three string key constants for the calendar package.
 */
package com.cyritec.haema.ui.calendar

const val ON_DAY_SELECTED = "on_day_selected"
const val SELECTED_DATE_EPOCH_DAY = "selected_date_epoch_day"
const val SHOW_BANNER = "show_banner"
