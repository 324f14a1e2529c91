package com.avos.avoscloud;

/** Stand-in for the old LeanCloud SDK's AVException: why a cloud query failed. */
public class AVException extends Exception {
    public AVException(String message) {
        super(message);
    }
}
