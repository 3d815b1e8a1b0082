package app.day.xxjz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start (README): does the host's part under Robolectric, with the stub backend on loopback.
 * It runs the manifest's launcher activity, lets the splash's second pass, runs the activity that
 * the splash started and prints what each screen shows. Not a test: run it with
 * mvn -B -q test -Dtest=Start
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is looked up from the manifest's launcher filter, so a change
        // there needs no change here.
        Activity splash = run(launcher.setClassName(app, app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name));
        show(splash);
        // The splash starts the next screen only after a delay; one second of looper time lets it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity main = run(nextStarted(splash));
        RecyclerView list = main.findViewById(R.id.recycler_view1);
        // The list fills later; printing waits until every adapter row has a child view.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        show(main);
    }

    private static Activity run(Intent intent) throws ClassNotFoundException {
        // The intent is passed on, so the new activity gets its extras.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only shown, non-empty text views print, so hidden tabs and blank labels are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Views that are not groups end the recursion through the loop's condition.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
