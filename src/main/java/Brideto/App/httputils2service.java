package Brideto.App;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.CountingStreams;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * Sends each httpjob's request, writes its response to a file in the cache folder through the job
 * tag's CountingStream, and raises JobDone(job) on the job's target.
 */
public class httputils2service {
public static BA processBA;
public static OkHttpClientWrapper _hc = null;
public static Map _taskidtojob = null;
public static String _tempfolder = "";
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
_taskidtojob = new Map();
_tempfolder = "";
_taskcounter = 0;
return "";
}
public static String  _service_create() throws Exception{
_tempfolder = BA.applicationContext.getCacheDir().getAbsolutePath();
_hc.Initialize("hc");
_taskidtojob.Initialize();
return "";
}
public static String  _submitjob(httpjob _job) throws Exception{
// The events of _hc are raised on this module's own BA, made with the first job.
if (processBA == null) {
processBA = new BA(BA.applicationContext, null, null, "Brideto.App", "Brideto.App.httputils2service");
processBA.loadHtSubs(httputils2service.class);
_service_create();
}
_taskcounter = _taskcounter+1;
_taskidtojob.Put(_taskcounter,_job);
_job._outputfile = new java.io.File(_tempfolder,String.valueOf(_taskcounter));
_hc.Execute(processBA,_job._getrequest(),_taskcounter);
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
httpjob _job = null;
downloadservice._jobtag _jt = null;
CountingStreams.CountingOutput _out = null;
_job = (httpjob)(_taskidtojob.Get(_taskid));
_jt = (downloadservice._jobtag)(_job._tag);
// The initialized stream marks the transfer as active, so a cancel now closes it.
_out = new CountingStreams.CountingOutput();
_out.Initialize(new java.io.FileOutputStream(_job._outputfile));
_jt.CountingStream = _out;
_jt.Total = _response.getContentLength();
// Cancelled while pending: the closed stream makes the transfer fail.
if ((_jt.Data.URL).equals("")) { 
_out.Close();
 };
_response.GetAsynchronously(processBA,"response",_out.getObject(),true,_taskid);
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success) { 
_completejob(_taskid,_success,"");
 }else {
_completejob(_taskid,_success,String.valueOf(processBA.lastException));
 };
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
if (_statuscode>0) { 
_reason = "Status " + _statuscode + ": " + _reason;
 };
_completejob(_taskid,false,_reason);
return "";
}
public static String  _completejob(int _taskid,boolean _success,String _errormessage) throws Exception{
httpjob _job = null;
_job = (httpjob)(_taskidtojob.Get(_taskid));
_taskidtojob.Remove(_taskid);
_job._success = _success;
_job._errormessage = _errormessage;
Common.CallSubDelayed2(processBA,_job._target,"JobDone",_job);
return "";
}
}
