package app.day.xxjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.activity.YBaomingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Checks the 我的报名 list against the userId stored in the "login" preferences: the stored id decides
 * which sign-ups appear, a tap opens the job's detail, a refresh replaces the adapter without
 * growing the list, and an id with no sign-ups gives an empty adapter.
 */
public class SignUpTest extends AppTest {

    /**
     * The id is committed before the activity is built because the screen uses it during setup;
     * commit finishes the write before returning.
     */
    private static YBaomingActivity openFor(int userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putInt("userId", userId).commit();
        return Robolectric.buildActivity(YBaomingActivity.class).setup().get();
    }

    @Test
    public void signUpsOfStoredUserOpenDetailAndRefreshWithoutDoubling() {
        YBaomingActivity screen = openFor(0);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(text(row(list, 3, 0), R.id.message_ms).startsWith("我的QQ号:10001"));
        assertTrue(text(row(list, 3, 1), R.id.message_ms).startsWith("我的微信号:wx_demo_"));
        assertTrue(text(row(list, 3, 2), R.id.message_ms).startsWith("我的微信号:13800000000"));
        row(list, 3, 1).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(JzxqActivity.class.getName(), detail.getComponent().getClassName());
        // Position 1 must pass id 4, so the id sent is the job's and not the row index.
        assertEquals(4, detail.getIntExtra("id", 0));

        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeLayout);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and must
        // be the activity itself.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        assertSame(screen, listener);
        RecyclerView.Adapter<?> before = list.getAdapter();
        listener.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> list.getAdapter() != before);
        // Still 3 rows after the refresh: the new adapter holds the reloaded list, not the old
        // rows plus the new ones.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void listHoldsOnlyTheStoredUsersSignUps() {
        RecyclerView list = openFor(42).findViewById(R.id.recycler_view);
        assertTrue(text(row(list, 2, 1), R.id.message_ms).startsWith("我的微信号:wx_demo_c"));
        RecyclerView none = openFor(5).findViewById(R.id.recycler_view);
        waitFor(() -> none.getAdapter() != null);
        // User 5 must get an adapter with no rows, not a missing adapter.
        assertEquals(0, none.getAdapter().getItemCount());
    }
}
