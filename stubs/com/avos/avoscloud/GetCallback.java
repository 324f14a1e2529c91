package com.avos.avoscloud;

/** Stand-in for the old LeanCloud SDK's GetCallback: the answer to one object query. */
public abstract class GetCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}
