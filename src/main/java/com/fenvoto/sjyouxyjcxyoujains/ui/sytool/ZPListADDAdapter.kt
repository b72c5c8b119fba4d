/*
 * Shows an editable list of strings in a RecyclerView, one ZPAddListItemHolder per entry, and
 * writes each edit straight back into the backing list. onBindViewHolder shows the string, wires
 * the cancel button to onItemDeleteClick and installs a fresh TextWatcher. The holder keeps that
 * watcher so a later rebind or onViewRecycled can detach it first. The adapter holds the caller's
 * list by reference, so addItem, removeItem and edits change that list in place, while updateData
 * swaps in another list.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.R

class ZPListADDAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private var items: MutableList<String>

    // 未使用的位置-文字映射
    private val textMap: MutableMap<Int, String> = LinkedHashMap()

    // 删除回调
    var onItemDeleteClick: ((position: Int, item: String) -> Unit)? = null

    // 文字变化回调
    var onTextChanged: ((position: Int, text: String) -> Unit)? = null

    constructor(list: MutableList<String>) {
        this.items = list
    }

    constructor(list: MutableList<String>, onItemDeleteClick: (Int, String) -> Unit, onTextChanged: (Int, String) -> Unit) : this(list) {
        this.onItemDeleteClick = onItemDeleteClick
        this.onTextChanged = onTextChanged
    }

    // 添加一项，默认为空
    fun addItem(item: String = "") {
        // The index is read before the add, so with 3 items the new one lands at index 3 and
        // notifyItemInserted(3) is sent.
        val pos = items.size
        items.add(item)
        notifyItemInserted(pos)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as ZPAddListItemHolder

        view.showData(items[position], position)

        // 取消按钮点击（删除）
        view.getCancel().setOnClickListener {
            // Only reports the bound index and its current string; nothing is removed here.
            onItemDeleteClick?.invoke(position, items[position])
        }

        // 绑定文字监听
        setupTextWatcher(view, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_sym_item_gradualwhale, parent, false)
        return ZPAddListItemHolder(view, parent.context)
    }

    // 回收时移除监听
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? ZPAddListItemHolder)?.let {
            // Detaching the watcher stops a recycled EditText from writing into the row it showed
            // last.
            it.getTextWatcher()?.let { watcher ->
                it.getName().removeTextChangedListener(watcher)
            }
            it.setTextWatcher(null)
        }
    }

    // 删除一条
    fun removeItem(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
        // Later rows shift up by one, and rebinding them refreshes the index their listeners
        // capture; removing index 1 of 4 leaves 3 items and rebinds the range (1, 2).
        notifyItemRangeChanged(position, items.size - position)
    }

    // 更新数据
    fun updateData(newList: MutableList<String>) {
        items = newList
        // The reference is replaced rather than copied, so later edits write into newList.
        notifyDataSetChanged()
    }

    // ====================
    // 绑定文字监听
    // ====================
    private fun setupTextWatcher(holder: ZPAddListItemHolder, position: Int) {
        // 先移除旧监听
        holder.getTextWatcher()?.let {
            // Without this, a reused holder would keep writing edits into the row it was bound to
            // before.
            holder.getName().removeTextChangedListener(it)
        }

        // 新建监听
        val textWatcher = object : TextWatcher {
            private var isUpdating = false // 防止重入

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isUpdating) return
                isUpdating = true

                val text = s?.toString() ?: ""
                // The size check skips an index that no longer exists; the equality check keeps
                // onTextChanged from firing when the text is unchanged.
                if (position < items.size && items[position] != text) {
                    items[position] = text
                    onTextChanged?.invoke(position, text)
                }

                isUpdating = false
            }
        }

        // Stored on the holder so that the next bind and onViewRecycled can find it and remove it.
        holder.setTextWatcher(textWatcher)
        holder.getName().addTextChangedListener(textWatcher)
    }
}
