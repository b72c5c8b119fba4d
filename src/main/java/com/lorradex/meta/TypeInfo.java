/*
 * Annotation with one int array element named values, which must be named where it is used.
 */
package com.lorradex.meta;

public @interface TypeInfo {
    int[] values();
}
