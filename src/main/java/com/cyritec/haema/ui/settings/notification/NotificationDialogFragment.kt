/*
 * Shows a time picker preset from an epoch-millisecond argument and sends the chosen time of day
 * back to the parent fragment manager as a fragment result. onViewCreated must set previousTime
 * from the argument before initViews reads it into the picker. On confirm, the picked hour and
 * minute go onto today's date and return as epoch milliseconds. Cancel only dismisses.
 */
package com.cyritec.haema.ui.settings.notification

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogNotificatoinTimePickerBinding
import com.cyritec.haema.util.extension.viewBinding
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class NotificationDialogFragment : DialogFragment(R.layout.dialog_notificatoin_time_picker) {

    private val binding by viewBinding(DialogNotificatoinTimePickerBinding::bind)
    /**
     * Set in onViewCreated using the system zone. Reading it before then throws.
     */
    private lateinit var previousTime: LocalDateTime

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireArguments().getLong(NOTIFICATION_PREVIOUS_TIME).also {
            previousTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(it),
                ZoneId.systemDefault()
            )
        }
        initViews()
    }

    private fun initViews() = binding.run {
        // The empty listeners make both layouts consume taps, so touches don't pass through to
        // views beneath the picker.
        dialogNotificationRootLayout.setOnClickListener { }
        dialogNotificationContentLayout.setOnClickListener { }
        dialogNotificationTimePicker.run {
            setHour(previousTime.hour)
            setMinute(previousTime.minute)
        }
        dialogNotificationCancel.setOnClickListener { dismiss() }
        dialogNotificationConfirm.setOnClickListener {
            val result = binding.dialogNotificationTimePicker.run {
                val hour = this.hour
                val minute = this.minute
                // Uses today's date with seconds and nanos cleared. Picking 7:30 gives today at
                // 07:30:00.000 local time, which may already be past.
                LocalDateTime.now()
                    .withHour(hour)
                    .withMinute(minute)
                    .withSecond(0)
                    .withNano(0)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
            }
            // The same constant serves as both the result key and the bundle key. This lets the
            // listener read the value with the request key it receives.
            parentFragmentManager.setFragmentResult(
                NOTIFICATION_BUNDLE_KEY,
                bundleOf(NOTIFICATION_BUNDLE_KEY to result)
            )
            dismiss()
        }
    }

    companion object {
        const val NOTIFICATION_BUNDLE_KEY = "notification_time"
        const val NOTIFICATION_PREVIOUS_TIME = "notification_previous_time"
        const val NOTIFICATION_REQUEST_KEY = "notification_request"
    }
}
