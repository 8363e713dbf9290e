// Stand-in for Realm's CompactOnLaunchCallback (in-memory, for running on the JVM): decides whether a
// realm file is compacted when first opened.
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
