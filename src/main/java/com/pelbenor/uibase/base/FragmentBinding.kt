/*
 * Fragment counterpart of the activity delegate: createViewWithBinding inflates the binding found
 * by inflateBindingOf against container without attaching it, and returns the root for
 * onCreateView. mViewBinding throws until that has run.
 */
package com.pelbenor.uibase.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 通过泛型参数 VB 创建 Fragment 的 ViewBinding
 */
interface FragmentBinding<VB : ViewBinding> {
    val mViewBinding: VB
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private var binding: VB? = null

    override val mViewBinding: VB
        get() = binding ?: throw IllegalStateException("The view of this fragment is not created")

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val vb = inflateBindingOf<VB>(javaClass, inflater, container)
        // The view's lifecycle owner is used rather than the fragment, because the view can be
        // destroyed while the fragment lives on.
        if (vb is ViewDataBinding) vb.lifecycleOwner = viewLifecycleOwner
        binding = vb
        return vb.root
    }
}
