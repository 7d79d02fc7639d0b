/*
 * Passes every submitted task to one shared cached thread pool, so callers get background
 * execution without managing threads themselves.
 */
package lib.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background thread.
 */
public class AppExecutors implements Executor {
    private static final AppExecutors INSTANCE = new AppExecutors();
    /**
     * A cached pool reuses idle threads and creates new ones without a fixed limit.
     */
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static AppExecutors get() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        background.execute(command);
    }
}
