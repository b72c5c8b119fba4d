/*
 * Empty ad material type; TemplateProvider takes it when choosing a layout template.
 */
package com.lorradex.model;

public class AdMaterial {
}
