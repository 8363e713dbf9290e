package com.obsatro.online.sdk.common.rx;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;

/**
 * The schedulers a component runs its work and delivers its results on.
 */
public interface RxContext {

    /**
     * Never null: work is subscribed on the first scheduler, results are observed on the second.
     */
    @NonNull
    Scheduler getWorkingScheduler();

    @NonNull
    Scheduler getResultScheduler();
}
