/*
 * Runs the app's download service or one designer script inside Robolectric and prints what
 * happens, with the mode and its arguments read from the example system property. In layout mode,
 * load inflates the named layout into a root of the given pixel size and collects its tagged views
 * by lower-case tag. It then passes them to the generated script class, which moves and sizes
 * them, and the final margins and sizes are printed. In service mode, a broadcast goes to the
 * receiver and the service it asks for is started. If a folder is given, jobs against a ShopServer
 * over that folder are submitted and the main looper is pumped until every submitted job has
 * reported completion. The last four public methods are the event subs that the service calls back
 * on this object.
 */
package Brideto.App;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import shopserver.ShopServer;

/**
 * The README's example, run under Robolectric (the host) with -Dexample="...":
 *   service FOLDER [FILE ...] [post TEXT] [cancel FILE]: the receiver starts downloadservice, which
 *     downloads each FILE that the stand-in shop server serves from FOLDER and posts TEXT;
 *   layout NAME WIDTH HEIGHT SCALE: the layout loader's part for one designer script.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Counts completion events from _download_complete, which _post_complete also calls; the wait
     * loop in service stops once this reaches the number of submitted jobs.
     */
    private int completed;

    @Test
    public void run() throws Exception {
        // With no property the mode is plain "service"; with only that one token, no folder is
        // given, so the receiver and service are started and destroyed but no job runs.
        String[] args = System.getProperty("example", "service").trim().split("\\s+");
        if (args[0].equals("layout")) {
            LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = load(args[1],
                    Integer.parseInt(args[2]), Integer.parseInt(args[3]), Float.parseFloat(args[4]));
            for (String name : views.keySet()) {
                LayoutBuilder.ViewWrapper vw = views.get(name).vw;
                System.out.printf("%-16s left %5d  top %5d  width %5d  height %5d%n", name, vw.getLeft(), vw.getTop(), vw.getWidth(), vw.getHeight());
            }
        } else {
            service(args);
        }
    }

    /** The B4A layout loader's part: inflates the layout on a page of this size, maps its tagged views and runs its script. */
    public static LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> load(String layout, int width, int height, float scale) throws Exception {
        // Converts the pixel page back to Android qualifiers, so the resources match the page
        // before inflating. For example, 1080 x 800 at scale 2 gives w540dp-h400dp-320dpi.
        RuntimeEnvironment.setQualifiers("w" + Math.round(width / scale) + "dp-h" + Math.round(height / scale) + "dp-" + Math.round(160 * scale) + "dpi");
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        // Gives the root the page's exact pixel size; the script receives the same width and
        // height.
        root.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // getIdentifier returns 0 for an unknown layout name, and inflating id 0 throws
        // Resources.NotFoundException. Attaching to root gives the inflated views layout params
        // from the root.
        LayoutInflater.from(app).inflate(app.getResources().getIdentifier(layout, "layout", app.getPackageName()), root, true);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        addTagged(root, views);
        // The script class is found by name from the layout, so a layout without a generated LS_
        // class fails here with ClassNotFoundException. LS_general is static, hence the null
        // receiver, and it edits the views in the map in place.
        Class.forName("Brideto.App.designerscripts.LS_" + layout)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, scale);
        return views;
    }

    private static void addTagged(View v, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) {
        // Keys are lower-cased tags, which is how scripts and tests look views up. A tag that is
        // not a String throws ClassCastException. If two views share a tag, the later one replaces
        // the earlier one's value.
        if (v.getTag() != null)
            views.put(((String) v.getTag()).toLowerCase(), new LayoutBuilder.ViewWrapperAndAnchor(v));
        // Walks depth-first, parents before children, so the map's order is the layout's
        // pre-order.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                addTagged(((ViewGroup) v).getChildAt(i), views);
    }

    private void service(String[] args) throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, downloadservice.downloadservice_BR.class).setAction("Brideto.App.EXAMPLE"));
        // Delivers the broadcast on the main looper so the receiver runs and records the service
        // start that is read next.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService returns null if the receiver started nothing, and the next line
        // would then throw.
        Intent start = shadowOf(app).getNextStartedService();
        System.out.println("Receiver asked to start " + start.getComponent().getClassName()
                + " with b4a_internal_intent " + start.getParcelableExtra("b4a_internal_intent"));
        // Starts the service with the intent the receiver produced (flags 0, start id 1), so it
        // sees the wrapped broadcast.
        ServiceController<downloadservice> service = Robolectric.buildService(downloadservice.class, start).create().startCommand(0, 1);
        if (args.length > 1) {
            ShopServer server = new ShopServer(new File(args[1]));
            int jobs = 0;
            // Tokens after the folder are read left to right; "post" and "cancel" consume the
            // following token. For example, "a.bin post hi cancel a.bin" submits two jobs and then
            // cancels a.bin. A cancel is not counted as a job, although a job it stops still
            // reports completion.
            for (int i = 2; i < args.length; i++) {
                if (args[i].equals("cancel")) {
                    downloadservice._canceldownload(args[++i]);
                    continue;
                }
                downloadservice._downloaddata d = new downloadservice._downloaddata();
                d.Initialize();
                // Event subs are looked up on this object by EventName, which is why the handlers
                // below are prefixed _download_ and _post_.
                d.Target = this;
                d.TimeOut = 30000;
                if (args[i].equals("post")) {
                    d.URL = server.url() + "/post";
                    d.EventName = "Post";
                    // For a post, TagName carries the text that is sent, and TagName1B4X names the
                    // job.
                    d.TagName = args[++i];
                    d.TagName1B4X = "POST";
                    downloadservice._startpoststring(d);
                } else {
                    d.URL = server.url() + "/" + args[i];
                    d.EventName = "Download";
                    d.TagName1B4X = args[i];
                    downloadservice._startdownload(d);
                }
                jobs++;
            }
            // Read right after submitting, while the jobs are still running, to show the service
            // entered the foreground.
            Notification n = shadowOf(service.get()).getLastForegroundNotification();
            System.out.println("Foreground notification: " + (n == null ? "none" : n.extras.getCharSequence(Notification.EXTRA_TITLE)));
            System.out.println("Wake lock held: " + ShadowPowerManager.getLatestWakeLock().isHeld());
            // Waits at most 1200 rounds of 50 ms, about one minute. The real sleep lets the HTTP
            // threads work, and idleFor advances the main looper's clock so timer ticks and posted
            // sub calls run.
            for (int i = 0; i < 1200 && completed < jobs; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            server.stop();
            System.out.println("Foreground stopped: " + shadowOf(service.get()).isForegroundStopped()
                    + "; wake lock held: " + ShadowPowerManager.getLatestWakeLock().isHeld());
        }
        // Destroys the service whether or not any jobs ran.
        service.destroy();
    }

    public void _download_progress(httpjob job, downloadservice._jobtag jt) {
        System.out.println("Progress " + job._jobname + ": " + jt.CountingStream.getCount() + " of " + jt.Total);
    }

    /**
     * Counted for failed jobs too, so the wait loop also ends when a transfer errors or is
     * cancelled.
     */
    public void _download_complete(httpjob job, downloadservice._downloaddata d) {
        completed++;
        System.out.println("Complete " + job._jobname + ": success " + job._success + ", error '" + job._errormessage
                + "', " + job._outputfile.length() + " bytes in its output file");
    }

    public void _post_progress(httpjob job, downloadservice._jobtag jt) {
        _download_progress(job, jt);
    }

    public void _post_complete(httpjob job, downloadservice._downloaddata d) throws Exception {
        _download_complete(job, d);
        // The ShopServer's /post answer is written to the job's output file like a download, so it
        // is read back and printed as UTF-8 text.
        System.out.println("Server's answer: " + new String(java.nio.file.Files.readAllBytes(job._outputfile.toPath()), "UTF-8"));
    }
}
