/*
 * Checks the about screen's two entries and its back text, and which text UserHttpsActivity shows
 * for each "tag" extra.
 */
package app.day.xxjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.day.xxjz.activity.AboutOurActivity;
import app.day.xxjz.activity.UserHttpsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AboutTest extends AppTest {

    @Test
    public void aboutEntriesOpenAgreementAndPolicy() {
        AboutOurActivity about = Robolectric.buildActivity(AboutOurActivity.class).setup().get();
        about.findViewById(R.id.to_yhxy).performClick();
        // nextStarted takes intents from Robolectric's queue in order, so each click is matched
        // with the intent it started.
        Intent agreement = nextStarted(about);
        assertEquals(UserHttpsActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("tag", 0));
        about.findViewById(R.id.to_yszc).performClick();
        assertEquals(2, nextStarted(about).getIntExtra("tag", 0));
        clickText(about, "返回");
        assertTrue(about.isFinishing());
    }

    @Test
    public void tagOneShowsNumberedTextAndAnyOtherThePolicy() {
        // The third intent has no tag at all, so the test covers a missing extra as well as tag 2
        // leading to the policy text.
        Intent[] intents = {new Intent().putExtra("tag", 1), new Intent().putExtra("tag", 2), new Intent()};
        String[] starts = {"1.信息收集", "隐私政策", "隐私政策"};
        for (int i = 0; i < intents.length; i++) {
            intents[i].setClass(RuntimeEnvironment.getApplication(), UserHttpsActivity.class);
            UserHttpsActivity page = Robolectric.buildActivity(UserHttpsActivity.class, intents[i]).setup().get();
            // startsWith checks only the opening words of each long text, which are enough to tell
            // tag 1 from the policy.
            assertTrue(text(page.getWindow().getDecorView(), R.id.user_http_hide).startsWith(starts[i]));
        }
    }
}
