package app.day.xxjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.day.xxjz.activity.AboutOurActivity;
import app.day.xxjz.activity.YBaomingActivity;
import app.day.xxjz.activity.YdaogangActivity;
import app.day.xxjz.activity.YluquActivity;
import app.day.xxjz.activity.YwanchengActivity;
import app.day.xxjz.fragment.XMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Drives the main screen's bottom entries: it starts on the home fragment, "我的" hides the home
 * content and shows the mine entries, each of which must start its own activity, and "首页" brings
 * the home content back.
 */
public class MainScreenTest extends AppTest {

    @Test
    public void mainScreenShowsHomeAndMineEntriesOpenTheirScreens() {
        SecondManActivity main = Robolectric.buildActivity(SecondManActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof XMainFragment);
        assertTrue(main.findViewById(R.id.main_content).isShown());

        clickText(main, "我的");
        // Switching to the mine tab must set the home container to GONE, not just cover it.
        assertEquals(View.GONE, main.findViewById(R.id.main_content).getVisibility());
        String[] entries = {"我的报名", "已录取", "已到岗", "已完成", "关于我们"};
        Class<?>[] screens = {YBaomingActivity.class, YluquActivity.class, YdaogangActivity.class, YwanchengActivity.class, AboutOurActivity.class};
        for (int i = 0; i < entries.length; i++) {
            clickText(main, entries[i]);
            // Entries and screens pair by index, so the two arrays must keep the same order and
            // length.
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }

        clickText(main, "首页");
        assertTrue(main.findViewById(R.id.main_content).isShown());
    }
}
