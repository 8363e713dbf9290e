/*
 * Declares a parser that turns a source of type T into MapProperties.
 */
package com.obsatro.online.sdk.map;

interface MapPropertiesParser<T> {

    MapProperties parse(T source);
}
