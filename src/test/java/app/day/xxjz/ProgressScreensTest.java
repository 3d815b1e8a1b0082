package app.day.xxjz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.day.xxjz.activity.YdaogangActivity;
import app.day.xxjz.activity.YluquActivity;
import app.day.xxjz.activity.YwanchengActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Opens the 已录取, 已到岗 and 已完成 screens in turn and checks that each one shows its own title text and
 * finishes when its "返回" text is tapped.
 */
public class ProgressScreensTest extends AppTest {

    @Test
    public void progressScreensShowTheirTitleAndCloseOnBack() {
        Class<?>[] screens = {YluquActivity.class, YdaogangActivity.class, YwanchengActivity.class};
        String[] titles = {"已录取", "已到岗", "已完成"};
        for (int i = 0; i < screens.length; i++) {
            // The cast is needed because the array is typed Class<?>, which buildActivity does not
            // accept; screens and titles pair by index.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            assertNotNull(findText(screen.getWindow().getDecorView(), titles[i]));
            clickText(screen, "返回");
            assertTrue(screen.isFinishing());
        }
    }
}
