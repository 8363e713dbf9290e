package com.obsatro.online.sdk.matching;

/**
 * Provides the map data that map matching runs against.
 */
public interface MatchingDataProvider {
}
