/*
 * Alarms set with AlarmManager are cleared by a device restart, so after boot this reads the saved
 * notification time and schedules the next AlarmReceiver broadcast. AlarmReceiver then keeps
 * rescheduling itself daily. Only the hour and minute of the saved epoch-millis value are kept;
 * they are applied to today's date in the device's zone. If no time has been saved, nothing is
 * scheduled.
 */
package com.cyritec.haema.ui.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyritec.haema.data.preferences.HaemaDataStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class BootReceiver : BroadcastReceiver(), KoinComponent {
    private val dataStore: HaemaDataStore by inject()
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent.action == "android.intent.action.BOOT_COMPLETED") {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = Intent(context, AlarmReceiver::class.java)
            // Request code 0 and the AlarmReceiver target match the PendingIntent AlarmReceiver
            // uses to re-arm itself, so both refer to the same alarm.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0)
            GlobalScope.launch {
                dataStore.notificationTime.first()?.let { prevTime ->
                    val triggerTime = LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(prevTime),
                        ZoneId.systemDefault()
                    )
                    val today = LocalDateTime.now()
                    // Example: if the saved value maps to 07:30 and it is now 09:00, today at
                    // 07:30:00 is already past, so the first branch fires tomorrow at 07:30.
                    val newTime = today
                        .withHour(triggerTime.hour)
                        .withMinute(triggerTime.minute)
                        .withSecond(0)
                        .atZone(ZoneId.systemDefault())
                        .toInstant()
                        .toEpochMilli()

                    // If today's time has already passed, schedule for tomorrow
                    if (newTime < System.currentTimeMillis()) {

                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            newTime + 24 * 60 * 60 * 1000L,
                            pendingIntent
                        )
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            newTime,
                            pendingIntent
                        )
                    }
                }
            }
        }
    }
}
