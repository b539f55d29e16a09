/*
 * Shows a time picker preset to a previous notification time and, on confirm, hands the chosen
 * time back to the parent fragment manager as epoch milliseconds. The caller passes the previous
 * time as a Long under NOTIFICATION_PREVIOUS_TIME; requireArguments throws if no arguments were
 * set. The result goes out under NOTIFICATION_BUNDLE_KEY, used as both the request key and the
 * bundle key. Cancel dismisses the dialog without sending a result.
 */
package com.cyritec.haema.ui.notification

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogNotificatoinTimePickerBinding
import com.cyritec.haema.util.extensions.viewBinding
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class NotificationDialogFragment :
    DialogFragment(R.layout.dialog_notificatoin_time_picker) {

    private val binding by viewBinding(DialogNotificatoinTimePickerBinding::bind)
    private lateinit var previousTime: LocalDateTime

    companion object {
        const val NOTIFICATION_REQUEST_KEY = "notification_request"

        const val NOTIFICATION_PREVIOUS_TIME = "notification_previous_time"
        const val NOTIFICATION_BUNDLE_KEY = "notification_time"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getLong returns 0 when the key is absent, which becomes the epoch instant shown in local
        // time.
        requireArguments().getLong(NOTIFICATION_PREVIOUS_TIME).also {
            previousTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(it),
                ZoneId.systemDefault()
            )
        }
        initViews()
    }

    private fun initViews() {

        with(binding) {
            // Empty listeners consume clicks on the layouts
            dialogNotificationRootLayout.setOnClickListener { }
            dialogNotificationContentLayout.setOnClickListener { }

            dialogNotificationTimePicker.apply {
                // Only hour and minute are copied, so the picker starts at the previously chosen
                // time of day.
                hour = previousTime.hour
                minute = previousTime.minute
            }
            dialogNotificationCancel.setOnClickListener { dismiss() }
            dialogNotificationConfirm.setOnClickListener {
                val hour = binding.dialogNotificationTimePicker.hour
                val minute = binding.dialogNotificationTimePicker.minute
                // The picked hour and minute are placed on today's date with seconds and nanos
                // zeroed. For example, picking 21:05 yields today at 21:05:00.000 local time, even
                // if that moment has already passed.
                val epochMilliInstant = LocalDateTime.now()
                    .withHour(hour)
                    .withMinute(minute)
                    .withSecond(0)
                    .withNano(0)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
                parentFragmentManager.setFragmentResult(
                    NOTIFICATION_BUNDLE_KEY, bundleOf(
                        NOTIFICATION_BUNDLE_KEY to epochMilliInstant
                    )
                )
                dismiss()
            }
        }
    }
}
