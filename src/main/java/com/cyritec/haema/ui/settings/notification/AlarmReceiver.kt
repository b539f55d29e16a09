/*
 * Posts a daily reminder and keeps the daily chain going. Each broadcast first books the next
 * broadcast 24 hours later, then reads the stored message and posts it. The chain therefore
 * continues only while each alarm keeps arriving. onReceive fills the lateinit service fields
 * before anything else, because the channel, notification and rescheduling helpers all read them.
 * Because rescheduling comes first, a missing message skips only that day's notification. Tapping
 * the notification opens SplashActivity.
 */
package com.cyritec.haema.ui.settings.notification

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
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AlarmReceiver : BroadcastReceiver(), KoinComponent {

    companion object {
        /**
         * createNotificationChannel and the builder in deliverNotification both use this id, so
         * they must stay equal.
         */
        const val NOTIFICATION_CHANNEL = "haema_channel_01"
        const val NOTIFICATION_NAME = "haema_notification"
        const val NOTIFICATION_ID = "haema_notification_id"
    }

    /**
     * Both lateinit fields are set at the start of each onReceive. A helper that reads them before
     * that point throws UninitializedPropertyAccessException.
     */
    private lateinit var alarmManager: AlarmManager
    private lateinit var notificationManager: NotificationManager
    /**
     * Koin resolves this lazily, on first access, which happens inside the coroutine.
     */
    private val dataStore: HaemaDataStore by inject()

    override fun onReceive(context: Context, intent: Intent) {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()
        repeatAlarm(context)
        GlobalScope.launch {
            // first suspends until the first stored value. A null message posts nothing.
            dataStore.notificationMessage.first()?.let { notificationMessage ->
                deliverNotification(context, notificationMessage)
            }
        }
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26. Creating one again with the same id on
        // each broadcast updates it instead of adding a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                NOTIFICATION_CHANNEL,
                NOTIFICATION_NAME,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "haema alarm"
            }.let {
                notificationManager.createNotificationChannel(it)
            }
        }
    }

    private fun deliverNotification(context: Context, message: String) {

        val intent = Intent(context, SplashActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // With request code 0 and FLAG_CANCEL_CURRENT, any earlier pending intent for this same
        // activity intent is replaced, so only the newest tap target stays valid.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context,
            NOTIFICATION_CHANNEL
        ).apply {
            setSmallIcon(R.mipmap.ic_haema_round)
            setContentTitle("해마일기")
            setContentText(message)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }.apply {
            // This priority only matters before API 26. From API 26 on, the channel's
            // IMPORTANCE_HIGH decides instead.
            priority = NotificationCompat.PRIORITY_DEFAULT
        }

        val notification = builder.build()
        // The fixed id 0 makes a new day's notification replace one that is still shown, rather
        // than stacking.
        notificationManager.notify(0, notification)

    }

    private fun repeatAlarm(context: Context) {
        val pendingIntentFlag = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val alarmIntent = Intent(context, AlarmReceiver::class.java)
        // BootReceiver builds a pending intent from the same intent and request code, so both
        // match the same alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, pendingIntentFlag)
        val now = System.currentTimeMillis()
        val `in` = 1000L * 60 * 60 * 24 // 24시간
        // The next time is always now plus 24 hours, not the chosen clock time, so any delivery
        // delay carries into later days. For example, a broadcast that arrives at 09:02 schedules
        // the next one for 09:02 tomorrow.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, now + `in`, pendingIntent)
    }

}
