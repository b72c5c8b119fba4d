package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemGradualwhaleBinding

/**
 * One editable option row of ZPListADDAdapter: the option's text and a delete button.
 */
class ZPAddListItemHolder(view: View, context: Context) : RecyclerView.ViewHolder(view) {

    private val binding = LayoutSymItemGradualwhaleBinding.bind(view)

    private var textWatcher: TextWatcher? = null

    fun showData(text: String, position: Int) {
        // The previous row's watcher is detached first, so filling the field writes nothing back.
        textWatcher?.let { binding.name.removeTextChangedListener(it) }
        binding.name.setText(text)
        binding.name.hint = "选项${position + 1}"
    }

    fun getCancel(): ImageView = binding.cancel

    fun getName(): EditText = binding.name

    fun getTextWatcher(): TextWatcher? = textWatcher

    fun setTextWatcher(watcher: TextWatcher?) {
        textWatcher = watcher
    }
}
