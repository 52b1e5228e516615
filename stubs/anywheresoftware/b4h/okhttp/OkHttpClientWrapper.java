// Stand-in for B4A's OkHttp library (not served by any registry): hands the request on to
// com.squareup.okhttp3 and raises its events on the main thread, through the caller's BA.
package anywheresoftware.b4h.okhttp;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientWrapper {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private String eventName;

    public void Initialize(String eventName) {
        this.client = new OkHttpClient();
        this.eventName = eventName.toLowerCase();
    }

    private static void raise(final BA ba, final String event, final Object... params) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ba.raiseEvent(null, event, params);
            }
        });
    }

    /** Raises <event>_ResponseSuccess (response, taskId) or <event>_ResponseError (response, reason, status, taskId). */
    public void Execute(final BA ba, OkHttpRequest request, final int taskId) {
        client.newBuilder().connectTimeout(request.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(request.timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(request.timeout, TimeUnit.MILLISECONDS).build()
                .newCall(request.builder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        raise(ba, eventName + "_responseerror", null, e.toString(), -1, taskId);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        OkHttpResponse r = new OkHttpResponse(response);
                        if (response.isSuccessful()) {
                            raise(ba, eventName + "_responsesuccess", r, taskId);
                        } else {
                            String reason = response.body().string();
                            raise(ba, eventName + "_responseerror", r, reason.isEmpty() ? response.message() : reason, response.code(), taskId);
                        }
                    }
                });
    }

    public static class OkHttpRequest {
        private Request.Builder builder;
        private int timeout = 30000;

        public void InitializeGet(String url) {
            builder = new Request.Builder().url(url);
        }

        public void InitializePost2(String url, byte[] data) {
            builder = new Request.Builder().url(url)
                    .post(RequestBody.create(data, MediaType.parse("application/octet-stream")));
        }

        public void setTimeout(int ms) {
            timeout = ms;
        }
    }

    public static class OkHttpResponse {
        private final Response response;

        OkHttpResponse(Response response) {
            this.response = response;
        }

        public long getContentLength() {
            return response.body().contentLength();
        }

        /** Copies the body into out off the main thread, then raises <event>_StreamFinish (success, taskId). */
        public void GetAsynchronously(final BA ba, final String eventName, final OutputStream out, final boolean closeStream, final int taskId) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean success = true;
                    try (InputStream in = response.body().byteStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; )
                            out.write(buffer, 0, n);
                        out.flush();
                    } catch (IOException e) {
                        success = false;
                        ba.lastException = e;
                    } finally {
                        response.close();
                        if (closeStream)
                            try { out.close(); } catch (IOException ignored) { }
                    }
                    raise(ba, eventName.toLowerCase() + "_streamfinish", success, taskId);
                }
            }).start();
        }
    }
}
