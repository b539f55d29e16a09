/*
 * Drives the notification settings screen. A switch turns a reminder on or off, and a time row
 * opens NotificationDialogFragment to pick its time. State comes from the view model's
 * notificationOn and notificationTime LiveData, whose observers update the switch, the row's
 * visibility and the formatted text. Scheduling is done here through AlarmManager with one
 * broadcast PendingIntent for AlarmReceiver. A picked time comes back as a fragment result, is
 * stored in the view model and is scheduled. A false notificationOn cancels the alarm.
 */
package com.cyritec.haema.ui.settings.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentNotificationBinding
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class NotificationFragment : Fragment(R.layout.fragment_notification) {

    private val binding by viewBinding(FragmentNotificationBinding::bind)
    private val viewModel: NotificationViewModel by lifecycleScope.viewModel(this)
    private val alarmManager by lazy {
        requireContext().getSystemService(AlarmManager::class.java)
    }
    /**
     * The Korean pattern puts the AM/PM marker first ("a h:mm"). Every other language falls back
     * to the English pattern, and so does a null context.
     */
    private val timeFormatter by lazy {
        val pattern: String
        val locale: Locale
        context?.applicationLocale?.language.also {
            when (it) {
                Locale.KOREAN.language -> {
                    pattern = "a h:mm"
                    locale = Locale.KOREAN
                }
                Locale.ENGLISH.language -> {
                    pattern = "h:mm a"
                    locale = Locale.ENGLISH
                }
                else -> {
                    pattern = "h:mm a"
                    locale = Locale.ENGLISH
                }
            }
        }
        DateTimeFormatter.ofPattern(pattern, locale)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupObserver()
    }

    private fun initViews() = binding.run {
        notificationRootLayout.setOnClickListener { }
        notificationBackButton.setOnClickListener { requireActivity().onBackPressed() }
        notificationSwitch.setOnClickListener {
            val isChecked = notificationSwitch.isChecked
            // Turning the switch on resets the time to 22:00 today before scheduling. Seconds are
            // cleared, but nanos are kept from the current time.
            if (isChecked) {
                val time = LocalDateTime.now()
                    .withHour(22)
                    .withMinute(0)
                    .withSecond(0)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
                viewModel.registerNotification()
                viewModel.setNotificationTime(time)
                registerNotification(time)
            } else {
                viewModel.turnOffNotification()
            }
        }

        notificationTime.setOnClickListener {
            // Null when no successful time value is loaded.
            val previousTime = viewModel.notificationTime.value?.successOrNull()
            val bundle = bundleOf(
                NotificationDialogFragment.NOTIFICATION_PREVIOUS_TIME to previousTime
            )
            // Adds the dialog by replacing into the notification_root_layout container through a
            // normal transaction, passing the previous time as its arguments.
            parentFragmentManager.commit {
                replace(
                    R.id.notification_root_layout,
                    NotificationDialogFragment::class.java,
                    bundle
                )
            }
        }
    }

    private fun setupObserver() = with(viewModel) {
        notificationOn.observe(viewLifecycleOwner) { result ->
            result.successOrNull()?.let {
                binding.run {
                    notificationSwitch.isChecked = it
                    notificationTime.isActivated = it
                    notificationTimeText.isActivated = it
                    notificationTime.visibility = when (it) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
                }

                // Cancelling here covers both the switch being turned off and an off state
                // delivered by the view model.
                if (!it) removeNotification()
            }
        }

        notificationTime.observe(viewLifecycleOwner) { result ->
            result.successOrNull()?.let { millis ->
                val dateTime = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(millis),
                    ZoneId.systemDefault()
                )
                binding.notificationTime.text = timeFormatter.format(dateTime)
            }
        }

        // Bundle.getLong returns 0 for a missing key, so takeIf drops such a result before it is
        // stored and scheduled.
        parentFragmentManager.setFragmentResultListener(
            NotificationDialogFragment.NOTIFICATION_BUNDLE_KEY,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            bundle.getLong(requestKey)
                .takeIf {
                    it > 0L
                }?.also {
                    setNotificationTime(it)
                    registerNotification(it)
                }
        }
    }

    private fun setNotificationActivation(activated: Boolean) {
        @ColorRes val textColorId = when (activated) {
            true -> R.color.text_primary
            false -> R.color.text_disable_placeholder
        }
        binding.notificationTimeText.setTextColor(requireContext().getColor(textColorId))
        binding.notificationTimeText.isActivated
        binding.notificationTime.visibility = when (activated) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * Request code 0 and an Intent with no extras give the same PendingIntent on every call.
     * Because of this, a new alarm replaces any earlier one.
     */
    private fun registerNotification(epochMilli: Long) {
        val intent = Intent(requireContext(), AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(),
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // A past time is moved forward by one day. Picking 22:00 at 23:00 schedules 22:00
        // tomorrow. Only one day is ever added.
        val notifyTime = if (epochMilli < System.currentTimeMillis()) {
            epochMilli + AlarmManager.INTERVAL_DAY
        } else epochMilli

        // Fires once at the given time, even while the device is idle. No repeat is set here.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            notifyTime,
            pendingIntent
        )
    }

    private fun removeNotification() {
        // Builds the same PendingIntent as registerNotification, which cancel needs in order to
        // match the scheduled alarm.
        val intent = Intent(requireContext(), AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(),
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.cancel(pendingIntent)
    }
}
