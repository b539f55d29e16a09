/*
 * Robolectric tests of the passcode screen lock. They cover setting a passcode through settings
 * and PasswordActivity, refusing a second entry that differs, showing LockScreenActivity when the
 * app returns to the foreground, and turning the lock off. Digits are entered by clicking the
 * keypad views in keys, and the results are checked in DataStore and in whether the activity
 * finishes. The foreground test first resets the shared process lifecycle, because the state left
 * by earlier tests would otherwise decide whether a start counts as a return.
 */
package com.cyritec.haema.ui.settings

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.cyritec.haema.R
import com.cyritec.haema.ui.lockscreen.LockScreenActivity
import com.cyritec.haema.ui.settings.screenlock.password.PasswordActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenLockTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The index equals the digit: type maps each character through digitToInt to keys[digit], so
     * any character that is not a digit throws.
     */
    private val keys = listOf(R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4,
        R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8, R.id.text_9)

    private fun Activity.type(code: String) = code.forEach { click(keys[it.digitToInt()]) }

    private fun Activity.message() = findViewById<TextView>(R.id.password_msg_text).text.toString()

    /** Opens the screen lock settings and turns the switch on, which opens the passcode screen. */
    private fun openPasswordScreen(): PasswordActivity {
        val settings = openSettings()
        settings.click(R.id.setting_screen_lock)
        settings.click(R.id.screen_lock_switch)
        // The switch itself stores nothing; it starts PasswordActivity. Robolectric does not
        // launch started activities, so the intent is taken from the shadow and built by hand.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(PasswordActivity::class.java.name, intent.component?.className)
        // Idles after setup so the screen's first loads settle before any key is typed.
        return Robolectric.buildActivity(PasswordActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Robolectric keeps one ProcessLifecycleOwner for all tests, still counting the activities that
     * earlier tests left started; this puts the app in the background, as when the user left it.
     */
    private fun appInBackground() {
        val owner = ProcessLifecycleOwner.get()
        // Zero counters and both sent flags set to true make the owner treat every activity as
        // stopped. The names must match the private fields of the lifecycle library, or
        // getDeclaredField throws NoSuchFieldException.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }

    @Test
    fun aPasscodeTypedTwiceIsStoredAndTheLockIsOn() {
        val password = openPasswordScreen()
        password.type("1234")
        // After four digits the prompt switches to re-entry by itself; there is no separate
        // confirm button.
        assertEquals(context.getString(R.string.enterPasscodeAgain), password.message())
        password.type("1234")

        eventually {
            assertTrue(password.isFinishing)
            // The passcode is stored as the typed string.
            assertEquals("1234", dataStore.passcode.now())
            assertTrue(dataStore.useScreenLock.now())
        }
    }

    @Test
    fun aSecondEntryThatDiffersIsRefused() {
        val password = openPasswordScreen()
        password.type("1234")
        password.type("5678")

        assertEquals(context.getString(R.string.passcodeNotMatched), password.message())
        // A refused entry stores nothing, leaves the lock off and keeps the screen open for
        // another try.
        assertNull(dataStore.passcode.now())
        assertFalse(dataStore.useScreenLock.now())
        assertFalse(password.isFinishing)
    }

    @Test
    fun theLockScreenOpensOnTheNextForegroundAndOnlyTheRightPasscodeClosesIt() {
        // The lock is set up directly in DataStore. idle then lets the writes land before the app
        // is sent to the background.
        runBlocking { dataStore.updatePassword("1234"); dataStore.updateIsLock(true) }
        idle()
        appInBackground()

        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        idle()
        // The lock screen is started through the application context, so the intent is read from
        // shadowOf(context), not from the settings activity.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, intent.component?.className)

        val lock = Robolectric.buildActivity(LockScreenActivity::class.java, intent).setup().get()
        idle()
        // A wrong code shows the mismatch message and keeps the lock screen open.
        lock.type("0000")
        assertEquals(context.getString(R.string.passcodeNotMatched), lock.message())
        assertFalse(lock.isFinishing)
        lock.type("1234")
        eventually { assertTrue(lock.isFinishing) }
    }

    @Test
    fun turningTheLockOffClearsThePasscodeAndBiometric() {
        runBlocking { dataStore.updatePassword("1234"); dataStore.updateIsLock(true); dataStore.updateBiometric(true) }
        val settings = openSettings()
        settings.click(R.id.setting_screen_lock)
        // With passcode, lock and biometric stored, the screen shows the switch checked and the
        // biometric switch visible.
        assertTrue(settings.findViewById<SwitchCompat>(R.id.screen_lock_switch).isChecked)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.screen_lock_biometric_switch).visibility)

        settings.click(R.id.screen_lock_switch)

        // Turning the switch off must clear all three values and hide the biometric switch.
        eventually {
            assertNull(dataStore.passcode.now())
            assertFalse(dataStore.useScreenLock.now())
            assertFalse(dataStore.biometric.now())
            assertEquals(View.GONE, settings.findViewById<View>(R.id.screen_lock_biometric_switch).visibility)
        }
    }
}
