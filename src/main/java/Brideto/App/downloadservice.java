/*
 * Runs an Android service that tracks HTTP download and post-string jobs and reports their
 * progress and completion to a caller-chosen target. _startdownload and _startpoststring store
 * each httpjob in _jobs, keyed by TagName1B4X+TagName2B4X, with a _jobtag that holds the request
 * data. If the timer is off, they also start a foreground notification, a partial wake lock and
 * the one-second timer. Each tick raises the target's _Progress event for running jobs. _jobdone
 * removes a finished job, queues its events and calls _endtimer once _jobs is empty.
 * service_create must initialize _jobs before any request arrives.
 */
package Brideto.App;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.CountingStreams;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class downloadservice extends Service {

    /**
     * Forwards any broadcast to the service, wrapping the received intent in the
     * "b4a_internal_intent" extra.
     */
    public static class downloadservice_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (downloadservice) OnReceive **");
            Intent in = new Intent(context, downloadservice.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, false, BA.class);
        }

    }
    /**
     * The static helpers _starttimer and _endtimer reach the running service through this field,
     * which is set only between onCreate and onDestroy.
     */
    static downloadservice mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return downloadservice.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this setup runs once per process and later service instances
        // reuse it.
        if (processBA == null) {
            processBA = new BA(this, null, null, "Brideto.App", "Brideto.App.downloadservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals of the app's main class are initialized before any event is
                // raised here; a failure aborts service creation.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // This registers the methods that raiseEvent and htSubs look up by name, such as
            // service_create and service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "Brideto.App.downloadservice", processBA, _service, Common.Density);
        }
        // When the starter helper is not ready, service_create is not raised here; onStartCommand
        // queues it instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (downloadservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback is routed through onStartCommand with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			@Override
			public void run() {
				handleStart(intent);
			}
		})) {
			// the starter service is not ready yet, so create and start once it is
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (downloadservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // With START_NOT_STICKY, Android does not recreate the service after killing it unless a
        // new start request arrives.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (downloadservice) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The start intent is wrapped and passed only when service_start takes a parameter, as
    		// _service_start does.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (downloadservice) Destroy **");
        // service_destroy runs before service and mostCurrent are cleared, so its handler can
        // still use them.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}public Common __c = null;
public dateutils _dateutils = null;
public Brideto.App.main _main = null;
public Brideto.App.phonemod _phonemod = null;
public Brideto.App.statemanager _statemanager = null;
public Brideto.App.httputils2service _httputils2service = null;
public Brideto.App.b4xpages _b4xpages = null;
public Brideto.App.b4xcollections _b4xcollections = null;
public Brideto.App.xuiviewsutils _xuiviewsutils = null;
/**
 * Maps a job name (TagName1B4X+TagName2B4X) to its httpjob; _hasdownload is reset to the map's
 * size after each change.
 */
public static Map _jobs = null;
public static Timer _timer1 = null;
public static Phone.PhoneWakeState _pw = null;
public static int _hasdownload = 0;
/**
 * Notification text, set by the last start call; it is read only when _starttimer builds the
 * notification.
 */
public static String _mymess = "";
/**
 * Describes one request: Target receives EventName+"_Progress" and EventName+"_Complete", TagName
 * is the post body for post-string jobs, and TimeOut is passed to setTimeout.
 */
public static class _downloaddata{
public boolean IsInitialized;
public String URL;
public Object Target;
public String EventName;
public String TagName;
public String TagName1B4X;
public String TagName2B4X;
public String TagFilename;
public int TimeOut;
public void Initialize() {
IsInitialized = true;
URL = "";
Target = new Object();
EventName = "";
TagName = "";
TagName1B4X = "";
TagName2B4X = "";
TagFilename = "";
TimeOut = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Per-job state kept in httpjob._tag; the timer treats an initialized CountingStream as a transfer
 * in progress.
 */
public static class _jobtag{
public boolean IsInitialized;
public _downloaddata Data;
public CountingStreams.CountingOutput CountingStream;
public long Total;
public void Initialize() {
IsInitialized = true;
Data = new downloadservice._downloaddata();
CountingStream = new CountingStreams.CountingOutput();
Total = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _canceldownload(String _jobname) throws Exception{
httpjob _j = null;
_jobtag _jt = null;
// An unknown name is only logged.
if (_jobs.ContainsKey(_jobname)==false) { 
Common.LogImpl("056492035","Ignoring cancel request.",0);
 }else {
_j = (httpjob)(_jobs.Get(_jobname));
_jt = (_jobtag)(_j._tag);
// an active transfer is stopped by closing its stream; a pending one is emptied
if (_jt.CountingStream.IsInitialized()) { 
_jt.CountingStream.Close();
 }else {
_jt.Data.URL = "";
_jt.Data.TagName = "";
_jt.Data.TagName1B4X = "";
_jt.Data.TagName2B4X = "";
_jt.Data.TagFilename = "";
 };
// Cancelling leaves the entry in _jobs; it is removed only by _jobdone, so the count here is just
// refreshed.
_hasdownload = _jobs.getSize();
 };
return "";
}
/**
 * Follows the same steps as _canceldownload.
 */
public static String  _cancelpoststring(String _jobname) throws Exception{
httpjob _j = null;
_jobtag _jt = null;
if (_jobs.ContainsKey(_jobname)==false) { 
Common.LogImpl("056557572","Ignoring cancel request.",0);
 }else {
_j = (httpjob)(_jobs.Get(_jobname));
_jt = (_jobtag)(_j._tag);
if (_jt.CountingStream.IsInitialized()) { 
_jt.CountingStream.Close();
 }else {
_jt.Data.URL = "";
_jt.Data.TagName = "";
_jt.Data.TagName1B4X = "";
_jt.Data.TagName2B4X = "";
_jt.Data.TagFilename = "";
 };
_hasdownload = _jobs.getSize();
 };
return "";
}
/**
 * Undoes _starttimer: it removes the notification, stops ticking and releases the wake lock.
 */
public static String  _endtimer() throws Exception{
mostCurrent._service.StopForeground(1);
_timer1.setEnabled(false);
_hasdownload = 0;
_pw.ReleasePartialLock();
return "";
}
public static String  _jobdone(httpjob _j) throws Exception{
_jobtag _jt = null;
// The job is removed before the size check. With two jobs, the first finish leaves size 1 and the
// timer keeps running; the second finish leaves 0 and calls _endtimer.
_jobs.Remove(_j._jobname);
_jt = (_jobtag)(_j._tag);
if (_jobs.getSize()==0) { 
_endtimer();
 };
if (_j._success) { 
// These calls are queued, not run immediately: a successful job sends a last _Progress and then
// _Complete, while a failed job logs its error and sends only _Complete.
Common.CallSubDelayed3(processBA,_jt.Data.Target,_jt.Data.EventName+"_Progress",_j,_jt);
Common.CallSubDelayed3(processBA,_jt.Data.Target,_jt.Data.EventName+"_Complete",_j,_jt.Data);
 }else {
Common.LogImpl("056688648",_j._errormessage,0);
Common.CallSubDelayed3(processBA,_jt.Data.Target,_jt.Data.EventName+"_Complete",_j,_jt.Data);
 };
_hasdownload = _jobs.getSize();
return "";
}
/**
 * Only the objects are created here; _service_create initializes the map and the timer.
 */
public static String  _process_globals() throws Exception{
_jobs = new Map();
_timer1 = new Timer();
_pw = new Phone.PhoneWakeState();
_hasdownload = 0;
_mymess = "";
return "";
}
public static String  _service_create() throws Exception{
_jobs.Initialize();
// Ticks every 1000 ms into _timer1_tick, but only after _starttimer enables the timer.
_timer1.Initialize(processBA,"Timer1",1000);
_hasdownload = 0;
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _startdownload(_downloaddata _d) throws Exception{
httpjob _j = null;
_jobtag _jt = null;
// The key is a plain concatenation, so parts "A"+"BC" and "AB"+"C" both give "ABC" and count as a
// duplicate.
if (_jobs.ContainsKey(_d.TagName1B4X+_d.TagName2B4X)) { 
Common.LogImpl("056360963","Ignoring duplicate request.",0);
 }else {
_j = new httpjob();
_j._initialize(processBA,_d.TagName1B4X+_d.TagName2B4X,getObject());
_jt = new _jobtag();
_jt.Initialize();
_jt.Data = _d;
_j._tag = _jt;
_jobs.Put(_d.TagName1B4X+_d.TagName2B4X,_j);
_j._download(_d.URL);
// The timeout is set on the request that _getrequest returns, after _download has been called.
_j._getrequest().setTimeout(_d.TimeOut);
_hasdownload = _jobs.getSize();
_mymess = "Downloading File...";
// Only a request made while the timer is off builds the notification, using its own Target and
// _mymess.
if (_timer1.getEnabled()==false) { 
_starttimer(_d.Target);
 };
 };
return "";
}
public static String  _startpoststring(_downloaddata _d) throws Exception{
httpjob _j = null;
_jobtag _jt = null;
// LOGGER requests are never rejected as duplicates
if (_d.TagName1B4X.toUpperCase().equals("LOGGER") == false && _jobs.ContainsKey(_d.TagName1B4X+_d.TagName2B4X)) { 
Common.LogImpl("056426500","Ignoring duplicate request.",0);
 }else {
_j = new httpjob();
_j._initialize(processBA,_d.TagName1B4X+_d.TagName2B4X,getObject());
_jt = new _jobtag();
_jt.Initialize();
_jt.Data = _d;
_j._tag = _jt;
// For repeated LOGGER keys, Put replaces the map entry for that name.
_jobs.Put(_d.TagName1B4X+_d.TagName2B4X,_j);
// TagName is sent as the post body.
_j._poststring(_d.URL,_d.TagName);
_j._getrequest().setTimeout(_d.TimeOut);
_hasdownload = _jobs.getSize();
_mymess = "Querying Server...";
if (_timer1.getEnabled()==false) { 
_starttimer(_d.Target);
 };
 };
return "";
}
public static String  _starttimer(Object _target) throws Exception{
NotificationWrapper _builder1 = null;
_builder1 = new NotificationWrapper();
// Low importance, with no vibration, sound or light, keeps the progress notification quiet.
_builder1.Initialize2(_builder1.IMPORTANCE_LOW);
_builder1.setIcon("icon");
_builder1.setVibrate(false);
_builder1.setSound(false);
_builder1.setLight(false);
_builder1.SetInfoNew(processBA,BA.ObjectToCharSequence(_mymess),BA.ObjectToCharSequence(""),_target);
mostCurrent._service.StartForeground(1,(Notification)(_builder1.getObject()));
_timer1.setEnabled(true);
// The partial wake lock keeps the CPU running with the screen off until _endtimer releases it.
_pw.PartialLock(processBA);
return "";
}
public static String  _timer1_tick() throws Exception{
BA.IterableList group2;
int index2;
int groupLen2;
httpjob _j = null;
_jobtag _jt = null;
// report progress of every job whose transfer has started
group2 = _jobs.Values();
index2 = 0;
groupLen2 = group2.getSize();
for (;index2 < groupLen2;index2++){
_j = (httpjob)(group2.Get(index2));
_jt = (_jobtag)(_j._tag);
if (_jt.CountingStream.IsInitialized()) { 
Common.CallSubNew3(processBA,_jt.Data.Target,_jt.Data.EventName+"_Progress",_j,_jt);
 };
 }
;
_hasdownload = _jobs.getSize();
return "";
}
}
