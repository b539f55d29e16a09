/*
 * Robolectric tests that drive the notification setting through the settings screen and through
 * the two broadcast receivers. They then check the stored DataStore values, the single alarm in
 * the shadow AlarmManager and the notification posted to the shadow NotificationManager. Stored
 * times are in milliseconds and are divided by 1000 before they are compared with the epoch
 * seconds from today and next, so only whole seconds are checked. The assertions sit inside
 * eventually because DataStore writes and alarm scheduling finish on background work that posts
 * back to the main looper.
 */
package com.cyritec.haema.ui.settings

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TimePicker
import com.cyritec.haema.R
import com.cyritec.haema.ui.settings.notification.AlarmReceiver
import com.cyritec.haema.ui.settings.notification.BootReceiver
import com.cyritec.haema.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored field, so each access reads the shadow of the current application's
     * AlarmManager, whose scheduledAlarms lists what the code under test has set.
     */
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /** Today at [hour]:[minute], in epoch seconds. */
    private fun today(hour: Int, minute: Int): Long =
        LocalDateTime.now().withHour(hour).withMinute(minute).withSecond(0).atZone(ZoneId.systemDefault()).toEpochSecond()

    /** The next [hour]:[minute] from now, in epoch seconds, as the screen and the receivers count it. */
    private fun next(hour: Int, minute: Int): Long =
        today(hour, minute).let { if (it * 1000 < System.currentTimeMillis()) it + 86_400 else it }

    @Test
    fun switchingOnStoresTenPmAndSetsTheAlarmChangingTheTimeMovesItAndOffCancels() {
        val settings = openSettings()
        settings.click(R.id.setting_notification)
        settings.click(R.id.notification_switch)

        eventually {
            assertTrue(dataStore.notification.now())
            // The stored time is today's 22:00 even when that has already passed, while the alarm
            // below uses next: the store keeps the clock time, and scheduling moves it forward a
            // day when needed.
            assertEquals(today(22, 0), dataStore.notificationTime.now()!! / 1000)
            val alarm = alarms.scheduledAlarms.single()
            assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
            // Run at 23:00, next(22, 0) is today(22, 0) + 86,400, so the alarm is due tomorrow;
            // run at 21:00, it is due today.
            assertEquals(next(22, 0), alarm.triggerAtTime / 1000)
        }

        settings.click(R.id.notification_time)
        // Hour and minute are set on the picker directly, so confirming reads these values.
        settings.findViewById<TimePicker>(R.id.dialog_notification_time_picker).apply { hour = 7; minute = 30 }
        settings.click(R.id.dialog_notification_confirm)
        eventually {
            assertEquals(today(7, 30), dataStore.notificationTime.now()!! / 1000)
            // single() also proves that changing the time replaced the alarm and did not add a
            // second one.
            assertEquals(next(7, 30), alarms.scheduledAlarms.single().triggerAtTime / 1000)
        }

        settings.click(R.id.notification_switch)
        eventually {
            assertFalse(dataStore.notification.now())
            // Switching off clears the stored time to null as well as the flag, besides cancelling
            // the alarm.
            assertNull(dataStore.notificationTime.now())
            assertTrue(alarms.scheduledAlarms.isEmpty())
        }
    }

    @Test
    fun theAlarmPostsTheStoredMessageAndSetsTomorrowsAlarm() {
        runBlocking { dataStore.updateNotificationMessage("Write today's diary") }
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        val before = System.currentTimeMillis()
        // The receiver is called directly with an explicit intent rather than through a broadcast,
        // so it runs at once on the test thread.
        AlarmReceiver().onReceive(context, Intent(context, AlarmReceiver::class.java))

        eventually {
            val notification = notifications.allNotifications.single()
            assertEquals("Write today's diary", notification.extras.getString(Notification.EXTRA_TEXT))
            assertEquals(AlarmReceiver.NOTIFICATION_CHANNEL, notification.channelId)
            assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
            val next = alarms.scheduledAlarms.single().triggerAtTime
            // The follow-up alarm must fall one day after the receiver ran. The window runs from
            // before + INTERVAL_DAY to now + INTERVAL_DAY, which covers the time spent waiting in
            // eventually.
            assertTrue(next in before + AlarmManager.INTERVAL_DAY..System.currentTimeMillis() + AlarmManager.INTERVAL_DAY)
        }
    }

    @Test
    fun afterABootTheAlarmIsSetAgainAtTheStoredTime() {
        // The stored instant is three days in the past. The alarm must still be due at the next
        // 7:30, so rescheduling uses only the hour and minute of the stored value, not the stale
        // instant.
        runBlocking { dataStore.updateNotificationTime((today(7, 30) - 3 * 86_400) * 1000) }

        BootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

        eventually {
            val alarm = alarms.scheduledAlarms.single()
            assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
            assertEquals(next(7, 30), alarm.triggerAtTime / 1000)
        }
    }
}
