package com.lorradex.render;

import com.lorradex.model.AdMaterial;

// Gives the layout template text for an ad material.
public abstract class TemplateProvider extends com.lorradex.base.BaseHolder {
    public abstract String getTemplate(AdMaterial material, int adType, int renderType);
}
