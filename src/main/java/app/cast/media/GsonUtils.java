/*
 * Builds one Gson lazily on first call and returns it afterwards.
 */
package app.cast.media;

import com.google.gson.Gson;

public class GsonUtils {
    private static Gson gson;
    public static Gson getGson() {
        if (null == gson) {
            gson = new Gson();
        }
        return gson;
    }
}
