/*
 * Runs logcat once with -d, so it dumps what is buffered and exits, and with -f, so the output
 * goes to the path resolved to absolute. Error output shares that stream, and start or wait
 * failures become warnings instead of exceptions.
 */
package com.obsatro.online.sdk.common.util;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Collects the application's log into a file.
 */
public final class LogUtils {

    private LogUtils() {
    }

    /**
     * Writes the current logcat buffer of this process to the file, overwriting it.
     */
    public static void collectLogsToFile(final String filePath) {
        try {
            final Process process = new ProcessBuilder("logcat", "-d", "-f", new File(filePath).getAbsolutePath())
                    .redirectErrorStream(true)
                    .start();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the caught exception cleared, so callers can
                // still see it.
                Thread.currentThread().interrupt();
                Timber.w(e, "Interrupted while collecting logs to %s", filePath);
            } finally {
                // Ends the process in every case, including a cut-short wait.
                process.destroy();
            }
        } catch (IOException e) {
            Timber.w(e, "Cannot collect logs to %s", filePath);
        }
    }
}
