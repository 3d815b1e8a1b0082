/*
 * Opens the job detail with id 3 and checks that the stub backend's job fills all five fields and
 * that "返回" closes the screen.
 */
package app.day.xxjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.day.xxjz.activity.JzxqActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailTest extends AppTest {

    @Test
    public void detailShowsTheJobOfItsIdAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JzxqActivity.class).putExtra("id", 3);
        JzxqActivity detail = Robolectric.buildActivity(JzxqActivity.class, intent).setup().get();
        // The reply arrives on an OkHttp thread, so the test waits for a non-empty title before
        // reading any field.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.jz_title).length() > 0);
        assertEquals("家教初中数学", text(detail.getWindow().getDecorView(), R.id.jz_title));
        // The price field is salary followed directly by payUnit, with nothing between them.
        assertEquals("80元/时", text(detail.getWindow().getDecorView(), R.id.jz_price));
        assertEquals("周结", text(detail.getWindow().getDecorView(), R.id.jz_type));
        assertEquals("工作地点:示例市学府路8号", text(detail.getWindow().getDecorView(), R.id.jz_address));
        assertEquals("公司名称:示例教育咨询有限公司", text(detail.getWindow().getDecorView(), R.id.jz_company));

        clickText(detail, "返回");
        assertTrue(detail.isFinishing());
    }
}
