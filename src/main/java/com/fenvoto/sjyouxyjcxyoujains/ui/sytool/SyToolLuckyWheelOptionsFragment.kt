/*
 * Edits SyToolLuckyWheelFragment.options through ZPListADDAdapter, so the wheel page picks up the
 * changes when it resumes. Adding takes the trimmed field text and then clears the field. Deleting
 * goes through a confirmation dialog before the adapter removes the row.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymVastradarBinding
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymWindyclockBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter

/**
 * Edits the lucky wheel's options: the field at the top adds one, each row edits or deletes one
 * (deleting asks first).
 */
class SyToolLuckyWheelOptionsFragment : BaseFragment<LayoutSymVastradarBinding>() {

    private lateinit var adapter: ZPListADDAdapter

    override fun onFragmentCreated() {
        mViewBinding.title.setTitle("编辑选项")
        // The adapter is handed the shared options list itself, and the third callback does
        // nothing.
        adapter = ZPListADDAdapter(SyToolLuckyWheelFragment.options, { position, item ->
            confirmDelete(position, item)
        }, { _, _ -> })
        mViewBinding.listview.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.listview.adapter = adapter
        mViewBinding.addnew.setOnClickListener {
            adapter.addItem(mViewBinding.name.text.toString().trim())
            mViewBinding.name.setText("")
        }
    }

    private fun confirmDelete(position: Int, item: String) {
        val dialog = Dialog(requireContext())
        val binding = LayoutSymWindyclockBinding.inflate(layoutInflater)
        binding.setContent("确定删除“$item”吗？")
        binding.setSure("删除")
        binding.setCancel("取消")
        binding.btnConfirm.setOnClickListener {
            // The row removed is the one at the position captured when delete was tapped.
            adapter.removeItem(position)
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(SyToolLuckyWheelOptionsFragment::class.java)
        }
    }
}
