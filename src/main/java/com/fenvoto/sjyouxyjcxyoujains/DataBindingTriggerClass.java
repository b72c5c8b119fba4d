/*
 * Declares an empty class whose only content is the BindingBuildInfo annotation.
 */
package com.fenvoto.sjyouxyjcxyoujains;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
