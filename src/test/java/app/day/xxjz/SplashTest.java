package app.day.xxjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import app.day.xxjz.activity.AdvertisingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Checks that the splash screen writes first-run defaults to the "login" preferences at once, but
 * starts the main screen and finishes itself only after a delay.
 */
public class SplashTest extends AppTest {

    @Test
    public void splashWritesFirstRunDefaultsThenOpensMainScreen() {
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        SharedPreferences sp = splash.getSharedPreferences("login", 0);
        assertEquals("", sp.getString("username", null));
        assertEquals(0, sp.getInt("userId", -1));
        assertFalse(sp.getBoolean("isLogin", true));
        assertEquals(0, sp.getInt("First", -1));
        // No activity has been started yet, so the switch to the main screen has to wait for the
        // main looper.
        assertNull(nextStarted(splash));

        // Advancing main-looper time by one second is enough for the delayed start to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SecondManActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
