/*
 * Empty abstract base class with no members; TemplateProvider in the render package extends it.
 */
package com.lorradex.base;

public abstract class BaseHolder {
}
