/*
 * Exercises the home screen against the stub backend: job rows and taps, click reports that depend
 * on login, the recommended tab, share, the banner and the category tiles. Two tests point the
 * proxy port at a local HttpServer instead. One of these answers 500 to force error toasts, and
 * the other holds replies until the home is destroyed.
 */
package app.day.xxjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.day.xxjz.activity.BannerActivity1;
import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.activity.TypeActivity;
import app.day.xxjz.activity.TypeJskzActivity;
import app.day.xxjz.activity.XMainHLRWActivity;
import app.day.xxjz.activity.YBaomingActivity;
import app.day.xxjz.fragment.WnTJFragment;
import app.day.xxjz.fragment.XMainFragment;

import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class HomeTest extends AppTest {

    private SecondManActivity openHome(boolean isLogin) {
        // commit writes synchronously, so the values are in place before the activity reads them
        // during setup; the userId written is 7 in every test.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putBoolean("isLogin", isLogin).putInt("userId", 7).commit();
        return Robolectric.buildActivity(SecondManActivity.class).setup().get();
    }

    @Test
    public void homeListsJobsAndReportsTapsOnlyWhenLoggedIn() {
        SecondManActivity main = openHome(false);
        RecyclerView list = main.findViewById(R.id.recycler_view1);
        // The home list has 12 jobs while the recommended tab shows 10; row waits for the full
        // count, so a partly filled list is never checked.
        View first = row(list, 12, 0);
        assertEquals("奶茶店周末店员", text(first, R.id.item_title));
        assertEquals("工作地点:示例市中山路12号", text(first, R.id.item_ms));
        assertEquals("公司名称:示例茶饮有限公司", text(first, R.id.item_gs));
        assertEquals("150元/天", text(first, R.id.item_price));

        // This tap happens while logged out, and the single entry in clicks later shows that it
        // reported nothing.
        row(list, 12, 1).performClick();
        Intent detail = nextStarted(main);
        assertEquals(JzxqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
        assertEquals(1, detail.getIntExtra("IsOpen", 0));

        SharedPreferences sp = main.getSharedPreferences("login", 0);
        // The preference is changed on the live activity without rebuilding it, so the tap must
        // read isLogin at the time it happens.
        sp.edit().putBoolean("isLogin", true).commit();
        first.performClick();
        assertEquals(1, nextStarted(main).getIntExtra("id", 0));
        waitFor(() -> !backend.clicks.isEmpty());
        // "7:1" matches the userId openHome stored and the id 1 carried by the first row's tap.
        assertEquals(Collections.singletonList("7:1"), backend.clicks);
    }

    @Test
    public void recommendedTabShowsFirstTenJobs() {
        SecondManActivity main = openHome(false);
        ViewPager pager = main.findViewById(R.id.viewPager1);
        assertEquals("为你推荐", pager.getAdapter().getPageTitle(0));
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof WnTJFragment);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Waits for exactly 10 rows; the first one has the same address as the home list's first
        // job.
        assertEquals("工作地点:示例市中山路12号", text(row(list, 10, 0), R.id.item_ms));
    }

    @Test
    public void shareBannerAndTilesOpenTheirScreens() {
        SecondManActivity main = openHome(false);
        clickText(main, "分享");
        // The share click starts a chooser, and the link is read from the intent wrapped in its
        // EXTRA_INTENT.
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://dl.jobboard.example/app.apk", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        Banner banner = main.findViewById(R.id.tab_ban);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the current
        // page's holder is found there and clicked.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        assertEquals(BannerActivity1.class.getName(), nextStarted(main).getComponent().getClassName());

        int[] tiles = {R.id.main_bwbz, R.id.main_jskz, R.id.main_hlrw, R.id.main_kss, R.id.main_pdcf, R.id.main_xrbz};
        Class<?>[] screens = {TypeActivity.class, TypeJskzActivity.class, XMainHLRWActivity.class, TypeActivity.class, TypeJskzActivity.class, XMainHLRWActivity.class};
        // Tags are read with a default of 0, so main_bwbz and main_jskz pass whether they send 0
        // or no tag; main_hlrw, for example, must open XMainHLRWActivity with tag 1.
        int[] tags = {0, 0, 1, 2, 4, 3};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            Intent intent = nextStarted(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(tags[i], intent.getIntExtra("tag", 0));
        }
    }

    @Test
    public void nonSuccessRepliesToast() throws Exception {
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // The test relies on requests going through the proxy port, so pointing it at this server
        // makes every reply a 500; the old value is restored in finally.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            openHome(false);
            // The home's request should end in a "登陆失败" toast and YBaomingActivity's in "请求失败".
            waitFor(() -> "登陆失败".equals(ShadowToast.getTextOfLatestToast()));
            Robolectric.buildActivity(YBaomingActivity.class).setup();
            waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("http.proxyPort", port);
            failing.stop(0);
        }
    }

    @Test
    public void repliesAfterLeavingTheHomeDoNotCrash() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request blocks until the latch opens, which happens only after the home is
        // destroyed, so every reply reaches a screen that is gone.
        slow.createContext("/", exchange -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // A 200 reply with code 1 and an empty data list, so nothing depends on the content of
            // any row.
            byte[] reply = "{\"code\":1,\"data\":[]}".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        slow.start();
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(slow.getAddress().getPort()));
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on OkHttp's threads end up in the default handler, so collecting them
        // there catches crashes the test thread would not see.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<SecondManActivity> home = Robolectric.buildActivity(SecondManActivity.class).setup();
            XMainFragment main = (XMainFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
            WnTJFragment recommended = (WnTJFragment) main.getChildFragmentManager().getFragments().get(0);
            home.pause().stop().destroy();
            left.countDown();
            // When both OkHttp dispatchers are idle, every held request has been answered and its
            // callback has run.
            waitFor(() -> main.client.dispatcher().runningCallsCount() + recommended.client.dispatcher().runningCallsCount() == 0);
            // A callback's exception reaches the handler just after its call counts as finished.
            Thread.sleep(200);
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Runs even when an assertion fails, so later tests see the usual handler, port and no
            // leftover server.
            Thread.setDefaultUncaughtExceptionHandler(handler);
            System.setProperty("http.proxyPort", port);
            slow.stop(0);
        }
    }
}
