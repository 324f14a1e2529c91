package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the old LeanCloud SDK's AVQuery (the cloud can't be had): the objects come from
 * the JSON file that the system property avoscloud.objects names (mvn test passes it on), in the form
 * {"className": {"objectId": {"field": "value"}}}. With no file or no such object the callback
 * gets an AVException. The file is read on a worker thread; the callback runs on the main thread.
 */
public class AVQuery<T extends AVObject> {

    public static final String OBJECTS_FILE = "avoscloud.objects";
    private final String className;

    public AVQuery(String className) {
        this.className = className;
    }

    public void getInBackground(final String objectId, final GetCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                T object = null;
                AVException error = null;
                try {
                    object = find(objectId);
                } catch (AVException e) {
                    error = e;
                }
                final T found = object;
                final AVException exception = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.done(found, exception);
                    }
                });
            }
        }.start();
    }

    @SuppressWarnings("unchecked")
    private T find(String objectId) throws AVException {
        String file = System.getProperty(OBJECTS_FILE);
        if (file == null || file.isEmpty()) {
            throw new AVException("no cloud objects: -D" + OBJECTS_FILE + " names no file");
        }
        JSONObject objects;
        try {
            objects = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AVException(e.toString());
        }
        JSONObject ofClass = objects.optJSONObject(className);
        JSONObject fields = ofClass == null ? null : ofClass.optJSONObject(objectId);
        if (fields == null) {
            throw new AVException("Object is not found: " + className + "/" + objectId);
        }
        return (T) new AVObject(fields);
    }
}
