package com.cyritec.haema.ui.journal.calendar

/**
 * Key strings that the sender and the receiver of a day selection must share.
 */
const val ON_DAY_SELECTED = "on_day_selected"
const val SELECTED_DATE_EPOCH_DAY = "selected_date_epoch_day"
