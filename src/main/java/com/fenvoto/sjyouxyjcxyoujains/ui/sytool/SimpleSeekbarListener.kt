/*
 * Forwards every SeekBar progress change to one callback, whether or not the user moved it; touch
 * start and stop are ignored.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.widget.SeekBar

/**
 * 简化版 SeekBar 监听器
 */
class SimpleSeekbarListener(
    private val onChanged: (progress: Int) -> Unit
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        onChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
