/*
 * On each alarm broadcast, the receiver first fetches the alarm and notification services and
 * makes sure the notification channel exists. It then re-arms itself for 24 hours later and posts
 * a notification whose text is read from the data store. The two lateinit service fields are
 * assigned at the start of onReceive and must be set before the helper methods that use them run.
 * Because the alarm is re-armed before the message is read, a missing message still keeps the
 * daily chain going. Tapping the notification opens SplashActivity.
 */
package com.cyritec.haema.ui.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cyritec.haema.R
import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.ui.splash.SplashActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class AlarmReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Reassigned on every broadcast and then read by createNotificationChannel,
     * deliverNotification and repeatAlarm.
     */
    private lateinit var alarmManager: AlarmManager
    private lateinit var notificationManager: NotificationManager
    /**
     * Resolved lazily from Koin on first access, which happens inside the launched coroutine.
     */
    private val dataStore: HaemaDataStore by inject()

    companion object {
        const val NOTIFICATION_ID = "haema_notification_id"
        const val NOTIFICATION_CHANNEL = "haema_channel_01"
        const val NOTIFICATION_NAME = "haema_notification"
    }

    override fun onReceive(context: Context, intent: Intent) {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Runs on every alarm; registering a channel ID that already exists does not create a
        // second channel, and below API 26 the method does nothing.
        createNotificationChannel()
        repeatAlarm(context)

        GlobalScope.launch {
            // first suspends until the first value arrives. A null message posts nothing.
            dataStore.notificationMessage.first()?.let { message ->
                deliverNotification(context, message)
            }
        }
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL,
                NOTIFICATION_NAME,
                importance
            ).apply {
                description = "haema alarm"
            }

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun deliverNotification(context: Context, message: String) {
        val contentIntent = Intent(context, SplashActivity::class.java).apply {
            action = Intent.ACTION_MAIN

            addCategory(Intent.CATEGORY_LAUNCHER)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, with its contents replaced by the newest intent.
        val contentPendingIntent = PendingIntent.getActivity(
            context,
            0,
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL).apply {
            setSmallIcon(R.mipmap.ic_haema_round)
            setContentTitle("해마일기")
            setContentText(message)
            setContentIntent(contentPendingIntent)
            setAutoCancel(true)

            priority = NotificationCompat.PRIORITY_DEFAULT
        }.build()

        // The fixed ID 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, builder)
    }

    // Schedules the same alarm again one day later
    private fun repeatAlarm(context: Context) {

        val newIntent = Intent(context, AlarmReceiver::class.java)
        // Same request code and same target component as the PendingIntent BootReceiver builds, so
        // both refer to one alarm and setting either replaces the other.
        val newPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            newIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, counted from when this broadcast runs, so any
        // lateness in delivery carries into the next day.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 24 * 60 * 60 * 1000L,
            newPendingIntent
        )
    }

}
