package com.obsania.hifzalquran;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obsania.hifzalquran.activity.HomeActivity;
import com.obsania.hifzalquran.activity.PageFragment;
import com.obsania.hifzalquran.activity.PlayerActivity;

import com.obsania.hifzalquran.models.Paths;
import com.obsania.hifzalquran.services.MediaPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared test helpers: the media server of stubs/ (Python's http.server on a free loopback port),
 * media files placed as if downloaded, waiting on the main looper, and the player's views.
 */
public final class TestSupport {

    private static String serverUrl;

    /** The launcher, the player and the player's service of the last {@link #startPlayer}. */
    public static ActivityController<HomeActivity> home;
    public static ActivityController<PlayerActivity> player;
    public static ServiceController<MediaPlayerService> service;

    /**
     * Starts the app as a user does: the launcher, a tap on the Surah list's second row (page 2),
     * the player that tap opens with the service it starts, then a swipe to the given page.
     */
    public static PlayerActivity startPlayer(int page) {
        knowAudio();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        tapRow((RecyclerView) home.get().findViewById(R.id.recyclerviewsurah), 1);
        return openStarted(page);
    }

    /** Builds the player that the launcher started, with its service, and swipes to the page. */
    public static PlayerActivity openStarted(int page) {
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // The service that onCreate starts runs before anything else reaches the main thread.
        player = Robolectric.buildActivity(PlayerActivity.class, intent).create();
        service = Robolectric.buildService(MediaPlayerService.class,
                shadowOf(player.get()).getNextStartedService()).create().startCommand(0, 1);
        player.start().postCreate(null).resume().visible();
        swipe(page);
        return player.get();
    }

    /** A single tap on a list row, confirmed once the double-tap time has passed. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    /** Swipes the player's pager to the page. */
    public static void swipe(int page) {
        ((ViewPager) player.get().findViewById(R.id.viewpager)).setCurrentItem(page);
        idle();
    }

    /** The view of the player's page n, while the pager holds it. */
    public static View pageView(int n) {
        for (Fragment fragment : player.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PageFragment && fragment.getArguments().getInt("position") == n) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no fragment for page " + n);
    }

    /** Whether the player's page n shows its image rather than its download view. */
    public static boolean showsImage(int n) {
        return ((ViewSwitcher) pageView(n).findViewById(R.id.downloadPageViewSwitcher)).getDisplayedChild() == 0;
    }

    /** The title of the download view of the player's page n. */
    public static String downloadTitle(int n) {
        return ((TextView) pageView(n).findViewById(R.id.downloadTitleTextView)).getText().toString();
    }

    /** The text of the player's text view of the id. */
    public static String text(int id) {
        return ((TextView) player.get().findViewById(id)).getText().toString();
    }

    /** A click; ButterKnife takes the next click only once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** A click on the player's view of the id, then the main looper runs what is due. */
    public static void click(int id) {
        player.get().findViewById(id).performClick();
        idle(0);
    }

    /** Opens the player's menu from its header icon and chooses the item. */
    public static void chooseMenuItem(int id) {
        ViewGroup header = player.get().findViewById(R.id.header_layout);
        header.getChildAt(header.getChildCount() - 1).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle();
    }

    /** The service's player, to read its position. */
    public static SimpleExoPlayer exoPlayer() throws Exception {
        return field(service.get(), "player");
    }

    /** The value of a private field. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** The last event the analytics stand-in logged. */
    public static String lastEvent() {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Answers");
        return events.get(events.size() - 1).msg;
    }

    /** Starts the media server once per test JVM and points the app at it. */
    public static synchronized String useMediaServer() throws IOException {
        if (serverUrl == null) {
            ProcessBuilder builder = new ProcessBuilder("python3", "-u", "-m", "http.server", "0",
                    "--bind", "127.0.0.1", "--directory", "stubs/hifzfiles");
            builder.redirectErrorStream(true);
            final Process process = builder.start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Matcher matcher = Pattern.compile("port (\\d+)").matcher(reader.readLine());
            if (!matcher.find()) {
                throw new IOException("media server did not start");
            }
            serverUrl = "http://127.0.0.1:" + matcher.group(1) + "/";
            Thread drain = new Thread(() -> {
                try {
                    while (reader.readLine() != null) {
                    }
                } catch (IOException ignored) {
                }
            });
            drain.setDaemon(true);
            drain.start();
        }
        AlMuhaffizApplication.getInstance().setServerBaseURL(serverUrl);
        return serverUrl;
    }

    /** Marks the first run as done, so the player opens without the intro and demo download. */
    public static void onboarded() {
        AlMuhaffizApplication.getInstance().getSharedPreferencesEditor().putBoolean("onboard", true).commit();
    }

    /** Places a page image of the media server in the app's files, as a download would. */
    public static File placePage(int publication, int page) throws IOException {
        return place("pages/" + publication + "/" + page + ".jpg");
    }

    /** Places a recitation of the media server in the app's files, as a download would. */
    public static File placeAudio(int qari, int page) throws IOException {
        return place("audio/" + qari + "/Page" + String.format("%03d", page) + ".mp3");
    }

    /**
     * Robolectric's MediaPlayer plays only sources it is told of: each recitation of the media
     * server, at the path a download gives it, plays 30 s.
     */
    public static void knowAudio() {
        String base = AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getFileDirectoryBasePath();
        for (File qari : new File("stubs/hifzfiles/audio").listFiles()) {
            for (File file : qari.listFiles()) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/audio/" + qari.getName() + "/" + file.getName()),
                        new ShadowMediaPlayer.MediaInfo(30000, 0));
            }
        }
    }

    private static File place(String path) throws IOException {
        Paths paths = AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths();
        File file = new File(paths.getFileDirectoryBasePath(), path);
        file.getParentFile().mkdirs();
        Files.copy(new File("stubs/hifzfiles", path).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper's due tasks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
