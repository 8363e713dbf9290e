package com.obsatro.online.sdk.common.functional;

import java.util.List;

/**
 * Contains Consumer factory methods.
 */
public final class Consumers {

    private Consumers() {
        throw new IllegalStateException("Consumers should not be instantiated!");
    }

    /**
     * Assembles a consumer that will execute other consumers in order.
     * If an exception will be thrown from any of the consumers then all remaining consumers will
     * not be executed.
     *
     * @param consumers list of consumers to be executed
     * @param <T> type of value to be accepted by the consumers
     *
     * @return assembled consumer
     */
    public static <T> Consumer1<T> executeInOrder(final List<Consumer1<T>> consumers) {
        // The list is read on each call rather than copied, so later changes to it affect the
        // returned consumer, and a null list fails only when the consumer is first invoked.
        return handledValue -> acceptInOrder(consumers, handledValue);
    }

    /**
     * Raw types let the loop call accept without generic casts; the public signature keeps the
     * elements typed.
     */
    private static void acceptInOrder(final List consumers, final Object handledValue) {
        for (Object object : consumers) {
            ((Consumer1) object).accept(handledValue);
        }
    }
}
