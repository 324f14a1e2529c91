/*
 * Sends one backend request and delivers the parsed answer on the main thread. execute serialises
 * the subclass instance with Gson as the POST body and enqueues it on a shared OkHttp client, with
 * the endpoint named after the subclass's simple name. The network callback takes the "data"
 * string, URL-decodes it and passes it to the subclass's parser. Success goes to onSuccess and
 * every failure goes to onFail, both posted through a main-looper Handler.
 */
package com.callelor.urils.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One backend request: execute POSTs the subclass's public fields as JSON to
 * /uelData/unauth/ClassName and reads the {"data": URL-encoded JSON} answer, as the app's other
 * endpoints do. The callback runs on the main thread; onFail gets any failure or error answer.
 */
public abstract class BaseAsyPost<T> {

    private static final String URL = "http://data.example:8050/uelData/unauth/";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * A single client is shared by all requests, so they use one connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Gson skips transient fields, so callback and handler stay out of the JSON body and only the
     * subclass's own fields are sent.
     */
    private final transient MyCallback<T> callback;
    private final transient Handler handler = new Handler(Looper.getMainLooper());

    public BaseAsyPost(MyCallback<T> callback) {
        this.callback = callback;
    }

    /** Turns the decoded answer into the request's Info. */
    protected abstract T parser(String json) throws Exception;

    public void execute() {
        Request request = new Request.Builder()
                .url(URL + getClass().getSimpleName())
                .post(RequestBody.create(JSON, new Gson().toJson(this)))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so that an error answer's text can go
                // into the message, for example "500 <body>".
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    fail(response.code() + " " + body);
                    return;
                }
                try {
                    // A missing "data" key, a value that is not a string, bad encoding or an
                    // exception in parser all reach the catch below and become onFail.
                    String data = new Gson().fromJson(body, JsonObject.class).get("data").getAsString();
                    final T info = parser(URLDecoder.decode(data, "UTF-8"));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(info);
                        }
                    });
                } catch (Exception e) {
                    fail(e.toString());
                }
            }
        });
    }

    private void fail(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(msg);
            }
        });
    }
}
