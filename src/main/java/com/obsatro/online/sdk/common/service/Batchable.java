package com.obsatro.online.sdk.common.service;

/**
 * Marks a response that bundles the answers of several requests.
 */
public interface Batchable {
}
