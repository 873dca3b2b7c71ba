/*
 * Walks once through the app's opening screens against a local Server, which the finally block
 * stops whatever happens. tour builds each next activity from the Intent its predecessor started
 * and hands every screen to show. show first calls settle, then gathers the visible texts with
 * collect and draws the decor view into a bitmap. The shot counter names the PNG files in the
 * order the screens were shown.
 */
package tour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.activity.MainActivity;
import com.drabera.activity.login.BootPageActivity;
import com.drabera.activity.login.SplashActivity;
import com.lanravik.norrilia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

/**
 * Starts the program as its users start it, here: the stand-in server, then SplashActivity, following the first
 * screens (guide, then the four tabs). For each screen it prints the texts it shows and writes a PNG of it to
 * target/tour/. Run: mvn -B test -Dtest=StartTour (not part of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTour {

    /**
     * Pre-incremented in show, so the first file gets 01.
     */
    private int shot;

    @Test
    public void tour() throws Exception {
        // The port is read from the app's own server_url resource, so the app's requests reach
        // this Server.
        Server server = Server.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash);
            // Advances the looper clock 500 ms, so work the splash posted up to that far ahead
            // runs and starts its next activity.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

            Intent next = shadowOf(splash).getNextStartedActivity();
            BootPageActivity boot = Robolectric.buildActivity(BootPageActivity.class, next).setup().get();
            ViewPager pager = boot.findViewById(R.id.vp_image);
            // Pages 0 to 2 are shown; smoothScroll false jumps straight to each page, so no scroll
            // animation is caught in the picture.
            for (int page = 0; page < 3; page++) {
                pager.setCurrentItem(page, false);
                settle();
                show(boot);
            }
            // The pager's last child view is taken as the page holding tv_to_login; the click must
            // set the isSplash preference checked next.
            pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_to_login).performClick();
            if (!SPUtils.getInstance().getBoolean("isSplash")) {
                throw new AssertionError("the guide's last page did not lead on");
            }

            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(boot).getNextStartedActivity()).setup().get();
            // Each tab is clicked, settled and shown in turn, adding four PNGs.
            for (int tab : new int[]{R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4}) {
                main.findViewById(tab).performClick();
                settle();
                show(main);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the server's answers arrive and the screen lay out. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 25 ms give about one second of real time, and the sleeps let answers
        // from the server's threads be posted before the looper runs.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private void show(Activity activity) throws Exception {
        settle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", texts));

        // 1080×1920 pixels is the 360×640 dp screen of @Config at xxhdpi (3×), so the drawing
        // fills the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/tour");
        dir.mkdirs();
        // %02d zero-pads the counter, so the files sort in tour order.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth first, in child index order, which sets the order of the printed texts.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
