/*
 * Runs the screen for a daily reminder: a switch turns it on or off, and a time row opens a picker
 * dialog that returns the chosen epoch millis through the fragment result key "notification_time".
 * The view model holds the on/off state and the time as results, which the observers here draw on
 * screen. Turning on or picking a time schedules an exact alarm that broadcasts to AlarmReceiver.
 * When the observed state becomes off, an equal PendingIntent is built so that alarm can be
 * cancelled.
 */
package com.cyritec.haema.ui.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentNotificationBinding
import com.cyritec.haema.util.extensions.getLocalLocale
import com.cyritec.haema.util.extensions.viewBinding
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class NotificationFragment: Fragment(R.layout.fragment_notification) {

    private val binding by viewBinding(FragmentNotificationBinding::bind)
    private val viewModel: NotificationViewModel by viewModel()

    /**
     * Lazy because requireContext works only once the fragment is attached; it is first used from
     * click handlers and observers.
     */
    private val alarmManager: AlarmManager by lazy { requireContext().getSystemService(AlarmManager::class.java) }
    private val timeFormatter: DateTimeFormatter by lazy {
        // Korean puts the AM/PM marker before the hour, so 22:00 shows with the marker first. Any
        // other language, or a null context, falls back to the English pattern.
        val (pattern, locale) = when (context?.getLocalLocale()?.language) {
            "ko" -> "a h:mm" to Locale.KOREAN
            "en" -> "h:mm a" to Locale.ENGLISH
            else -> "h:mm a" to Locale.ENGLISH
        }
        DateTimeFormatter.ofPattern(pattern, locale)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        setupObserver()
    }

    private fun initViews() = with(binding) {
        // Setting a listener makes the root clickable, so taps on empty areas are consumed here.
        notificationRootLayout.setOnClickListener {  }

        notificationBackButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        /**
         * 스위치 상태에 따라 알림을 등록하거나 끈다.
         */
        notificationSwitch.setOnClickListener {
            if (notificationSwitch.isChecked) {
                // Today at 22:00:00 local time (nanoseconds kept) as epoch millis. If that moment
                // has passed, registerNotification moves it to tomorrow.
                val defaultTime = LocalDateTime.now()
                    .withHour(22)
                    .withMinute(0)
                    .withSecond(0)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()

                viewModel.registerNotification()
                viewModel.setNotificationTime(defaultTime)
                // Schedules directly with the same value just stored, rather than waiting for the
                // time observer.
                registerNotification(defaultTime)
            } else {
                // Cancelling the alarm is left to the notificationOn observer once it sees false.
                viewModel.turnOffNotification()
            }
        }

        /**
         * 이전 시간을 넘겨 시간 선택 화면을 연다.
         */
        notificationTime.setOnClickListener {
            // Null if the time is not loaded yet or is not a success, so the dialog then gets no
            // previous time.
            val args = bundleOf(
                "notification_previous_time" to viewModel.notificationTime.value?.successOrNull()
            )

            parentFragmentManager.commit {
                replace(R.id.notification_root_layout, NotificationDialogFragment::class.java, args)
            }
        }
    }

    private fun setupObserver() {
        /**
         * 상태 변경이 있는지 관찰
         */
        viewModel.notificationOn.observe(viewLifecycleOwner) { result ->
            result.successOrNull().also { isOn ->
                if (isOn != null) {
                    binding.notificationSwitch.isChecked = isOn
                    binding.notificationTime.isActivated = isOn
                    binding.notificationTimeText.isActivated = isOn
                    binding.notificationTime.visibility = if(isOn) View.VISIBLE else View.GONE
                    // Any false emission cancels the alarm, including the first one delivered when
                    // the view is created.
                    if (!isOn) removeNotification()
                }
            }
        }

        viewModel.notificationTime.observe(viewLifecycleOwner) { result ->
            result.successOrNull().let { time ->
                if (time != null) {
                    // Converts the stored epoch millis to local wall time before formatting.
                    binding.notificationTime.text = LocalDateTime
                        .ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault())
                        .let(timeFormatter::format)
                }
            }
        }

        // The dialog stores the Long under the request key itself. getLong gives 0 when it is
        // absent, so the check below ignores a missing value.
        parentFragmentManager.setFragmentResultListener("notification_time", viewLifecycleOwner) { requestKey, bundle ->
            bundle.getLong(requestKey).let { time ->
                if (time > 0) {
                    viewModel.setNotificationTime(time)
                    registerNotification(time)
                }
            }
        }
    }

    private fun setNotificationActivation(activated: Boolean) = with(binding) {
        val color = if (activated) R.color.text_primary else R.color.text_disable_placeholder
        notificationTimeText.setTextColor(requireContext().getColor(color))
        notificationTimeText.isActivated
        notificationTime.visibility = if(activated) View.VISIBLE else View.GONE
    }

    private fun registerNotification(time: Long) {
        val intent = Intent(requireContext(), AlarmReceiver::class.java)
        // Request code 0 and an identical intent match the PendingIntent in removeNotification,
        // and FLAG_UPDATE_CURRENT reuses it rather than creating another.
        val alarmIntent = PendingIntent.getBroadcast(
            requireContext(),
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // One-shot exact alarm. A time already past is pushed exactly one day ahead: at 23:00,
        // picking 22:00 today fires at 22:00 tomorrow.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            if (time < System.currentTimeMillis()) {
                // 현재 시간보다 이른 시간에 등록되었다면 내일부터 푸시 알림하는 것으로 간주
                time + AlarmManager.INTERVAL_DAY
            } else {
                time
            },
            alarmIntent
        )
    }

    private fun removeNotification() {
        val intent = Intent(requireContext(), AlarmReceiver::class.java)
        val alarmIntent = PendingIntent.getBroadcast(
            requireContext(),
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Cancels whichever alarm was set with a matching intent and request code.
        alarmManager.cancel(alarmIntent)
    }
}
