/*
 * Annotation with one int array element named values, kept at the default class-file retention.
 */
package com.lorradex.annotation;

public @interface ClassInfo {
    int[] values();
}
