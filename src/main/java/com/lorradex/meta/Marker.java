/*
 * Annotation with one int array element named value, so it can be written as @Marker({...}).
 */
package com.lorradex.meta;

public @interface Marker {
    int[] value();
}
