/*
 * Callback with an optional onMessage notice and a required onResult.
 */
package app.cast.media;

public abstract class ResultCallback<T> {
    public void onMessage(String message) {

    }

    public abstract void onResult(T t);
}
