package com.obsatro.online.sdk.common.config;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Keeps data about configured value.
 */
@Data
@AllArgsConstructor
public final class ConfigValue {
    /**
     * value of key
     */
    private final String value;
    /**
     * place where configuration applied from
     */
    private final String description;

}
