/*
 * Converts an enum type's constants to their toString values, in declaration order, which is the
 * iteration order of EnumSet.
 */
package com.obsatro.online.sdk.common.util;

import java.util.EnumSet;
import java.util.Iterator;

public final class EnumUtils {
    private EnumUtils() {
    }

    /**
     * elemCount below the constant count throws ArrayIndexOutOfBoundsException; a larger count
     * leaves trailing slots null.
     */
    public static <E extends Enum<E>> String[] enumAsStringArray(Class<E> elemType, int elemCount) {
        final String[] collator = new String[elemCount];
        int i = 0;
        final EnumSet<E> enumSet = EnumSet.allOf(elemType);
        for (final Enum<E> element : enumSet) {
            collator[i] = element.toString();
            i++;
        }
        return collator;
    }
}
