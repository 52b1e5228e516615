package Brideto.App;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * One HTTP request and how it ended. httputils2service sends it and raises JobDone(job) on
 * _target when it is done.
 */
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public Object _tag = null;
public OkHttpClientWrapper.OkHttpRequest _req = null;
// Where httputils2service writes the response.
public java.io.File _outputfile = null;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
_req = new OkHttpClientWrapper.OkHttpRequest();
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
// Submitted from the message queue, so settings made on the request after this call still apply.
Common.CallSubDelayed2(ba,httputils2service.class,"SubmitJob",this);
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_req.InitializePost2(_link,_text.getBytes("UTF8"));
Common.CallSubDelayed2(ba,httputils2service.class,"SubmitJob",this);
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
}
