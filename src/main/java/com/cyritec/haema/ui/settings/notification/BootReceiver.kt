/*
 * After the device restarts, re-arms the daily AlarmReceiver broadcast from the stored
 * notification time, because alarms do not survive a reboot. Only the hour and minute of the
 * stored epoch millis are used. They are placed on today's date, or on tomorrow's if that moment
 * has already passed. Nothing is scheduled when no time is stored.
 */
package com.cyritec.haema.ui.settings.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyritec.haema.data.preferences.HaemaDataStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import java.util.concurrent.TimeUnit

class BootReceiver : BroadcastReceiver(), KoinComponent {

    private val dataStore: HaemaDataStore by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, AlarmReceiver::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
            GlobalScope.launch {
                dataStore.notificationTime.first()?.let { nt ->
                    val dt = LocalDateTime.ofInstant(Instant.ofEpochMilli(nt), ZoneId.systemDefault())
                    val alarmTimeAtToday = LocalDateTime.now()
                        .withHour(dt.hour)
                        .withMinute(dt.minute)
                        .withSecond(0)
                        .atZone(ZoneId.systemDefault())
                        .toInstant()
                        .toEpochMilli()
                    // Example: with 08:30 stored and a boot at 10:00, today's 08:30 has passed, so
                    // the alarm is set for 08:30 tomorrow. A boot at 07:00 keeps today's 08:30.
                    if (alarmTimeAtToday < System.currentTimeMillis()) {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            alarmTimeAtToday + TimeUnit.DAYS.toMillis(1),
                            pendingIntent
                        )
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            alarmTimeAtToday,
                            pendingIntent
                        )
                    }
                }
            }
        }
    }

}
