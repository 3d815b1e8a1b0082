package app.day.xxjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.activity.TypeActivity;
import app.day.xxjz.activity.TypeJskzActivity;
import app.day.xxjz.activity.XMainHLRWActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Opens the three job-list screens and checks their rows: the type list keeps a short title whole,
 * cuts a long one with "..." and opens the detail screen with the tapped job's id; the featured
 * list shows pay and its unit in separate views; the ranking list badges only its first three
 * rows.
 */
public class ListScreensTest extends AppTest {

    @Test
    public void typeListCutsLongTitlesAndOpensDetail() {
        TypeActivity screen = Robolectric.buildActivity(TypeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals("奶茶店周末店员", text(row(list, 12, 0), R.id.item_title));
        // The second title must end in "..." while the first, which fits, stays whole.
        assertEquals("商场周年庆活动促销员急招多名...", text(row(list, 12, 1), R.id.item_title));
        assertEquals("日结", text(row(list, 12, 1), R.id.item_ms));

        row(list, 12, 2).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(JzxqActivity.class.getName(), detail.getComponent().getClassName());
        // Position 2 must pass id 3 in the "id" extra; getIntExtra returns the default 0 when the
        // extra is missing, so a missing extra fails here.
        assertEquals(3, detail.getIntExtra("id", 0));
    }

    @Test
    public void featuredListShowsSalaryAndUnitApart() {
        RecyclerView list = Robolectric.buildActivity(TypeJskzActivity.class).setup().get().findViewById(R.id.recycler_view);
        assertEquals("家教初中数学", text(row(list, 12, 2), R.id.item_bt));
        assertEquals("80", text(row(list, 12, 2), R.id.item_price));
        assertEquals("元/时", text(row(list, 12, 2), R.id.item_pricedw));
    }

    @Test
    public void rankingBadgesFirstThreeRows() {
        RecyclerView list = Robolectric.buildActivity(XMainHLRWActivity.class).setup().get().findViewById(R.id.recycler_view);
        int[] badges = {R.mipmap.num_first, R.mipmap.num_dier, R.mipmap.num_disan};
        for (int i = 0; i < badges.length; i++) {
            ImageView badge = row(list, 12, i).findViewById(R.id.item_ph);
            // getCreatedFromResId gives the mipmap the drawable was loaded from, so each of
            // positions 0 to 2 must carry its own badge.
            assertEquals(badges[i], shadowOf(badge.getDrawable()).getCreatedFromResId());
        }
        // The fourth row has no badge drawable at all, and its price joins amount and unit in one
        // text.
        assertNull(((ImageView) row(list, 12, 3).findViewById(R.id.item_ph)).getDrawable());
        assertEquals("20元/时", text(row(list, 12, 3), R.id.item_price));
    }
}
