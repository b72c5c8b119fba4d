/*
 * Inflates an activity's ViewBinding without naming its class: inflateBindingOf searches the
 * activity's class hierarchy for a ViewBinding type argument and calls its static inflate by
 * reflection. The delegate keeps the result and sets its root as content view. mViewBinding throws
 * until setContentViewWithBinding has run, since the lateinit field is unset before that.
 */
package com.pelbenor.uibase.base

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 通过泛型参数 VB 创建 Activity 的 ViewBinding
 */
interface ActivityBinding<VB : ViewBinding> {
    val mViewBinding: VB
    fun Activity.setContentViewWithBinding()
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private lateinit var binding: VB

    override val mViewBinding: VB get() = binding

    override fun Activity.setContentViewWithBinding() {
        binding = inflateBindingOf(javaClass, layoutInflater)
        // Only a ViewDataBinding takes a lifecycle owner, and only an activity that is a
        // LifecycleOwner can serve as one.
        if (binding is ViewDataBinding && this is LifecycleOwner) {
            (binding as ViewDataBinding).lifecycleOwner = this
        }
        setContentView(binding.root)
    }
}

/**
 * Finds the ViewBinding type argument in the class hierarchy of [owner] and calls its static inflate.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBindingOf(
    owner: Class<*>,
    inflater: LayoutInflater,
    parent: android.view.ViewGroup? = null
): VB {
    var type: Class<*>? = owner
    // For class A : BaseActivity<ActivityABinding>(), the first step finds ActivityABinding; an
    // unresolved type variable such as VB is not a Class, so the search goes on to the superclass.
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            val vb = generic.actualTypeArguments.filterIsInstance<Class<*>>()
                .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            if (vb != null) {
                // Calls inflate(LayoutInflater, ViewGroup, boolean) with attach false, so the
                // parent only supplies layout params.
                return vb.getMethod(
                    "inflate", LayoutInflater::class.java,
                    android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType
                ).invoke(null, inflater, parent, false) as VB
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("No ViewBinding type argument on ${owner.name}")
}
