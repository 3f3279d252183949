/*
 * Formats dates as yyyy-MM-dd English text, giving an empty string for null; Java callers see the
 * class DateUtils.
 */
@file:JvmName("DateUtils")

package com.callaTra.callaTra.image

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val MonthYearFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
private val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

fun formatDate(date: Date?): String {
    return if (date == null) {
        ""
    } else isoFormat.format(date)
}
