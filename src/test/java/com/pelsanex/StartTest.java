/*
 * Robolectric tests that start SplashActivity from the launch intent the package manager resolves
 * for "com.pelsanex", then check what it shows and which activities it starts next. Each test goes
 * through launch(), which also answers the first-start permission request. Tests change the splash
 * reply through server.splash() before launching. The video test relies on SPUtils preferences
 * that the first launch writes and the second launch reads. screenshot() writes PNGs of the window
 * under target/screens.
 */
package com.pelsanex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.blankj.utilcode.util.SPUtils;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.NewsDetailsActivity;
import com.pelsanex.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the app from the manifest's launcher entry against the
 * replacement server and leaves screenshots of the splash and of the five main tabs under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTestBase {

    /**
     * Starting from the resolved launcher intent, not a hand-built one, tests the manifest's
     * launcher entry. When the splash asked for permissions, exactly the asked list is granted and
     * returned through onRequestPermissionsResult.
     */
    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelsanex");
        SplashActivity splash = start(SplashActivity.class, launcher);
        if (shadowOf(splash).getLastRequestedPermission() != null) { // first start: the user grants them
            String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // new int[asked.length] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
            // every asked permission is reported as granted, matching the grant above.
            splash.onRequestPermissionsResult(SplashActivity.REQUEST_EXTERNAL, asked, new int[asked.length]);
        }
        return splash;
    }

    @Test
    public void splashShowsStartPageThenMainWithItsTabs() throws Exception {
        login();
        SplashActivity splash = launch();
        // Waiting for time_rl keeps the asserts below from running before the splash has shown its
        // start page and countdown.
        waitFor(() -> splash.findViewById(R.id.time_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.index_img_page).getVisibility());
        assertEquals("3", text(splash, R.id.index_txt_time));
        runFor(300);
        screenshot(splash, "splash");
        // The splash finishes on its own. The intent it started is only recorded by the shadow, so
        // MainActivity is started below from that same intent.
        waitFor(splash::isFinishing);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = start(MainActivity.class, main);
        // names and tabs are parallel arrays and must keep the same length. For example, i = 2
        // clicks plan_tabview and writes target/screens/tab-plan.png.
        String[] names = {"home", "information", "plan", "more", "mine"};
        int[] tabs = {R.id.meet_tabview, R.id.news_tabview, R.id.plan_tabview, R.id.more_tabview, R.id.my_tabview};
        for (int i = 0; i < tabs.length; i++) {
            click(activity.getWindow().getDecorView(), tabs[i]);
            runFor(1500);
            screenshot(activity, "tab-" + names[i]);
        }
    }

    @Test
    public void tapOnTheStartPageOpensItsTargetOverMain() throws Exception {
        SplashActivity splash = launch();
        waitFor(() -> splash.findViewById(R.id.time_rl).getVisibility() == View.VISIBLE);
        click(splash.getWindow().getDecorView(), R.id.index_img_page);
        // This is checked right after the click with no waiting, so the splash must finish during
        // the click itself.
        assertTrue(splash.isFinishing());
        // Each getNextStartedActivity call takes one intent off the recorded list, so this call
        // and the one below see two different starts: the article and MainActivity.
        Intent article = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The expected url is built from server.base(), so it follows whatever address the server
        // runs on.
        assertEquals(server.base() + "news/2001", article.getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoStartPageIsDownloadedOnceThenPlayed() throws Exception {
        String video = server.base() + "img/splash/start.mp4";
        // startpage_type 2 with a video url makes the first launch download the file (its video
        // view stays GONE) and the second launch play it.
        server.splash().put("startpage_type", 2);
        server.splash().put("url", video);
        SplashActivity first = launch();
        // The second launch reads these preferences, so the first launch's download has to finish
        // and be saved before it starts.
        waitFor(() -> video.equals(SPUtils.getInstance().getString("save_startpage_online_videopath")));
        assertEquals(View.GONE, first.findViewById(R.id.index_bgvideoview).getVisibility());
        assertTrue(new File(SPUtils.getInstance().getString("save_startpage_local_videopath")).isFile());

        SplashActivity second = launch();
        waitFor(() -> second.findViewById(R.id.index_bgvideoview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, second.findViewById(R.id.index_img_page).getVisibility());

        // playing past its start hides the cover; a later prepare (back in the app) plays on
        VideoView player = second.findViewById(R.id.index_bgvideoview);
        player.seekTo(300);
        // MediaInfo(5000, 0) registers a 5000 ms duration with no preparation delay for this
        // source before setDataSource, because the shadow player looks up info for the source it
        // is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(video);
        mp.prepare();
        // The VideoView's own OnPreparedListener is called directly with a separately prepared
        // player. Idling the main looper then runs any posted work before the assert.
        shadowOf(player).getOnPreparedListener().onPrepared(mp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, second.findViewById(R.id.view_video).getVisibility());
        // This repeat call makes no assertion; it only has to complete without an exception.
        shadowOf(player).getOnPreparedListener().onPrepared(mp);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverUnreachableGoesStraightToMain() throws Exception {
        server.stop();
        SplashActivity splash = launch();
        // The clock starts after launch(), so the 3000 ms bound covers only the wait for the
        // splash to finish.
        long started = System.currentTimeMillis();
        waitFor(splash::isFinishing);
        assertTrue(System.currentTimeMillis() - started < 3000);
        assertEquals(View.GONE, splash.findViewById(R.id.index_img_page).getVisibility());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A new server is started on PORT and assigned to the field, so later tests in the class
        // find one running.
        server = com.pelsanex.server.StubServer.start(PORT);
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size. Under w360dp-h640dp-xhdpi (density 2)
        // that is 720×1280 px, and the view must already be laid out, since createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory. mkdirs returns false when the folder
        // already exists, which is fine here.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
