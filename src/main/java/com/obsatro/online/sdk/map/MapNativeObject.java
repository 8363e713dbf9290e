/*
 * Abstract base that joins NativeObject and Chevron for map objects; subclasses must supply
 * bindNativeObject to attach another native object.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.jni.NativeObject;

abstract class MapNativeObject implements NativeObject, Chevron {

    private static final long serialVersionUID = -7200401724226885096L;

    abstract void bindNativeObject(NativeObject nativeObject);

}
