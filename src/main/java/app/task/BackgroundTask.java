package app.task;

import android.os.AsyncTask;

/**
 * Loads a result off the main thread and reports it on the main thread to callback and
 * listCallback. Callers implement one of three method sets on LoadCallback
 * (onStarted/onLoaded/onFailed, onStart/onSuccess/onFailure, or onLoaded alone); every set is
 * called, the ones a caller does not override do nothing.
 */
public abstract class BackgroundTask<T> extends AsyncTask<Void, Void, T> {
    public LoadCallback<T> callback;
    public LoadCallback<T> listCallback;
    public Exception error;

    public abstract T load() throws Exception;

    /**
     * The start callbacks run on the main thread once the work has begun, not inside execute(),
     * so a fragment may start its loader in onCreate before its views exist.
     */
    @Override
    public void onProgressUpdate(Void... values) {
        for (LoadCallback<T> cb : callbacks()) {
            cb.onStarted();
            cb.onStart();
        }
    }

    @Override
    public T doInBackground(Void... voids) {
        publishProgress();
        try {
            return load();
        } catch (Exception e) {
            e.printStackTrace();
            error = e;
            return null;
        }
    }

    @Override
    public void onPostExecute(T result) {
        for (LoadCallback<T> cb : callbacks()) {
            if (error != null) {
                cb.onFailed();
                cb.onFailure();
            } else {
                cb.onLoaded(result);
                cb.onSuccess(result);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public LoadCallback<T>[] callbacks() {
        if (callback != null && listCallback != null && callback != listCallback) {
            return new LoadCallback[]{callback, listCallback};
        }
        if (callback != null) {
            return new LoadCallback[]{callback};
        }
        if (listCallback != null) {
            return new LoadCallback[]{listCallback};
        }
        return new LoadCallback[0];
    }

    public static class LoadCallback<T> {
        public void onStarted() {
        }

        public void onLoaded(T data) {
        }

        public void onFailed() {
        }

        public void onStart() {
        }

        public void onSuccess(T data) {
        }

        public void onFailure() {
        }
    }
}
