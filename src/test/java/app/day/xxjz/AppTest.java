/*
 * Base for the screen tests. It starts the stub backend once per test class and offers helpers
 * that wait for asynchronous replies, find shown text, read started intents and fetch laid-out
 * list rows.
 */
package app.day.xxjz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubBackend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric with the stub backend on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test in a class; HomeTest reads the clicks it records.
     */
    protected static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Lets the main looper and the clock run until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds, each advancing the looper clock by 10 ms and sleeping 10 ms, give the
        // condition about 3 seconds before the test fails.
        for (int i = 0; i < 300; i++) {
            // Runs main-looper tasks that are due, such as callbacks posted with runOnUiThread
            // from OkHttp threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep gives background network threads time to finish, which idling the
                // looper alone would not.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /** The shown TextView with that text, or null. */
    protected static TextView findText(View view, String text) {
        // isShown also needs every ancestor to be visible, so text inside a GONE panel is skipped;
        // the search is depth-first and the first match wins.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void clickText(Activity activity, String text) {
        // A missing text makes findText return null, so this fails with a NullPointerException.
        findText(activity.getWindow().getDecorView(), text).performClick();
    }

    protected static Intent nextStarted(Activity activity) {
        // Each call removes the intent it returns, so repeated calls step through started screens
        // in order and give null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the list holds that many rows and returns the row at position. */
    protected static View row(RecyclerView list, int count, int position) {
        // Needs exactly count items and a holder already laid out at position; a row not yet laid
        // out keeps it waiting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
