/*
 * Tests the download service end to end under Robolectric, over real HTTP against a ShopServer and
 * a MockWebServer. Before each test, both modules' process BAs are cleared, a temporary folder is
 * served, and the service is created and started. Jobs are built by data so that their events go
 * to Caller, which records progress counts and completed jobs. runUntil pumps the main looper in
 * real time until a condition holds, since results arrive through posted sub calls. logged checks
 * messages written under the B4A log tag.
 */
package Brideto.App;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /** The module that calls the service: records the events that it raises. */
    public static class Caller {
        /**
         * Each entry is the CountingStream byte count at one progress event, in event order.
         */
        public final List<Long> progress = new ArrayList<>();
        public final List<httpjob> complete = new ArrayList<>();

        public void _dl_progress(httpjob job, downloadservice._jobtag jt) {
            progress.add(jt.CountingStream.getCount());
        }

        public void _dl_complete(httpjob job, downloadservice._downloaddata d) {
            complete.add(job);
        }
    }

    private final Caller caller = new Caller();
    private File folder;
    private ShopServer server;
    private ServiceController<downloadservice> service;

    @Before
    public void setUp() throws Exception {
        // Each test is a new process of the app.
        downloadservice.processBA = null;
        httputils2service.processBA = null;
        folder = Files.createTempDirectory("shop").toFile();
        server = new ShopServer(folder);
        // Each test gets a created and started service (flags 0, start id 1), so its tests call
        // the static subs on a running service.
        service = Robolectric.buildService(downloadservice.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * EventName "dl" routes the events to Caller's _dl_progress and _dl_complete. The tag is the
     * name the service uses to detect duplicates and to cancel a job.
     */
    private downloadservice._downloaddata data(String url, String tag) {
        downloadservice._downloaddata d = new downloadservice._downloaddata();
        d.Initialize();
        d.URL = url;
        d.Target = caller;
        d.EventName = "dl";
        d.TagName1B4X = tag;
        d.TimeOut = 10000;
        return d;
    }

    private byte[] serve(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding with the size makes a file's bytes the same on every run.
        new java.util.Random(size).nextBytes(bytes);
        Files.write(new File(folder, name).toPath(), bytes);
        return bytes;
    }

    private static void runUntil(BooleanSupplier done) throws Exception {
        // Gives up after 1000 rounds of 10 ms, about ten seconds, without failing; the assertions
        // that follow then report the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // A final idle runs anything posted after the condition became true, such as the sub calls
        // that follow a completion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String message) {
        // Matches the whole message exactly, not a substring.
        return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void lifecycleCreatesStartsAndDestroys() {
        assertEquals(0, downloadservice._jobs.getSize());
        assertFalse(downloadservice._timer1.getEnabled());
        service.destroy();
        assertTrue(logged("*** Service (downloadservice) Create ***"));
        assertTrue(logged("** Service (downloadservice) Start **"));
        assertTrue(logged("** Service (downloadservice) Destroy **"));
    }

    @Test
    public void receiverStartsServiceWithTheBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, downloadservice.downloadservice_BR.class).setAction("Brideto.App.TEST"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(downloadservice.class.getName(), start.getComponent().getClassName());
        assertEquals("Brideto.App.TEST", ((Intent) start.getParcelableExtra("b4a_internal_intent")).getAction());
        ShadowLog.clear();
        // Starts the service from the receiver's intent with start id 2, after clearing the log so
        // only this start is checked.
        Robolectric.buildService(downloadservice.class, start).create().startCommand(0, 2);
        assertTrue(logged("** Service (downloadservice) Start **"));
    }

    @Test
    public void downloadWritesTheBytesAndIgnoresADuplicate() throws Exception {
        byte[] bytes = serve("a.bin", 200000);
        downloadservice._startdownload(data(server.url() + "/a.bin", "a"));
        downloadservice._startdownload(data(server.url() + "/a.bin", "a"));
        assertTrue(logged("Ignoring duplicate request."));
        runUntil(() -> !caller.complete.isEmpty());
        httpjob job = caller.complete.get(0);
        assertTrue(job._success);
        assertArrayEquals(bytes, Files.readAllBytes(job._outputfile.toPath()));
        // The last progress report equals the file size, so progress ends at the full byte count.
        assertEquals(200000L, (long) caller.progress.get(caller.progress.size() - 1));
        assertEquals(200000L, ((downloadservice._jobtag) job._tag).Total);
        assertEquals(1, caller.complete.size());
    }

    @Test
    public void postSendsTheTextAndLoggerIsNeverADuplicate() throws Exception {
        downloadservice._downloaddata d = data(server.url() + "/post", "LOGGER");
        d.TagName = "order 42";
        downloadservice._startpoststring(d);
        // The same LOGGER data is posted twice and both jobs run, each getting back the posted
        // text as its output file.
        downloadservice._startpoststring(d);
        runUntil(() -> caller.complete.size() == 2);
        assertFalse(logged("Ignoring duplicate request."));
        for (httpjob job : caller.complete) {
            assertTrue(job._success);
            assertEquals("order 42", new String(Files.readAllBytes(job._outputfile.toPath()), "UTF-8"));
        }
    }

    @Test
    public void foregroundAndWakeLockLastWhileAJobRuns() throws Exception {
        serve("a.bin", 1000);
        downloadservice._startdownload(data(server.url() + "/a.bin", "a"));
        // Read right after _startdownload returns, before the looper has run, so the foreground
        // state is set synchronously.
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Downloading File...", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(downloadservice._timer1.getEnabled());
        runUntil(() -> !caller.complete.isEmpty());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(downloadservice._timer1.getEnabled());
    }

    @Test
    public void cancelStopsAnActiveTransfer() throws Exception {
        MockWebServer slow = new MockWebServer();
        // Throttling 2000 bytes per 100 ms makes the 100000-byte body take about five seconds, so
        // the first progress report comes before the end.
        slow.enqueue(new MockResponse().setBody(new Buffer().write(new byte[100000])).throttleBody(2000, 100, TimeUnit.MILLISECONDS));
        downloadservice._startdownload(data(slow.url("/big").toString(), "big"));
        // Timer1 reports the transfer once a second while it runs.
        runUntil(() -> !caller.progress.isEmpty());
        assertTrue(caller.progress.get(0) < 100000);
        // The response has begun, so the transfer's stream is already open; cancelling closes it
        // and the job ends unsuccessfully.
        downloadservice._canceldownload("big");
        runUntil(() -> !caller.complete.isEmpty());
        assertFalse(caller.complete.get(0)._success);
        slow.shutdown();
    }

    @Test
    public void cancelEmptiesAPendingJobAndLogsAnUnknownName() throws Exception {
        serve("a.bin", 1000);
        downloadservice._startdownload(data(server.url() + "/a.bin", "a"));
        // Cancelled before any response: httputils2service finds the emptied URL when the response
        // arrives, closes the stream, and the job fails.
        downloadservice._canceldownload("a");
        // No job is named LOGGER here, so the only effect is the "Ignoring cancel request." log.
        downloadservice._cancelpoststring("LOGGER");
        assertTrue(logged("Ignoring cancel request."));
        runUntil(() -> !caller.complete.isEmpty());
        assertFalse(caller.complete.get(0)._success);
        assertEquals(0, downloadservice._jobs.getSize());
    }

    @Test
    public void serverErrorsAndUnreachableServersFailTheJob() throws Exception {
        downloadservice._startdownload(data(server.url() + "/missing", "a"));
        runUntil(() -> caller.complete.size() == 1);
        // After stopping the server, the post cannot connect. That error goes through
        // _hc_responseerror without the "Status" prefix, which is only added for a status code
        // above zero.
        server.stop();
        downloadservice._startpoststring(data(server.url() + "/post", "b"));
        runUntil(() -> caller.complete.size() == 2);
        // A 404 from the server is reported as "Status 404: " followed by its reason.
        assertTrue(caller.complete.get(0)._errormessage.startsWith("Status 404"));
        for (httpjob job : caller.complete) {
            assertFalse(job._success);
            assertTrue(logged(job._errormessage));
        }
    }
}
