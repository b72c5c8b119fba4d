/*
 * Builds a request to start the activity that hosts a fragment. create picks a Context, the
 * withData calls collect extras in a blank Intent, and startFragment copies them into the real
 * Intent together with the fragment's class name.
 */
package com.pelbenor.uibase.utils

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.pelbenor.uibase.base.FragmentContainActivity

/**
 * 启动 FragmentContainActivity 承载指定 Fragment；any 为 Context 或 Fragment
 */
class IntentStarter private constructor(private val context: Context) {

    private val extras = Intent()

    companion object {
        fun create(any: Any): IntentStarter = when (any) {
            is Context -> IntentStarter(any)
            is Fragment -> IntentStarter(any.requireContext())
            else -> throw IllegalArgumentException("IntentStarter needs a Context or a Fragment")
        }
    }

    fun withData(key: String, value: String?) = apply { extras.putExtra(key, value) }

    fun withData(key: String, value: Int) = apply { extras.putExtra(key, value) }

    fun withData(key: String, value: Boolean) = apply { extras.putExtra(key, value) }

    fun withData(key: String, value: Float) = apply { extras.putExtra(key, value) }

    fun startFragment(fragmentClass: Class<out Fragment>) {
        val intent = Intent(context, FragmentContainActivity::class.java).putExtras(extras)
        // Added after the collected extras, so it replaces any extra that has the same key.
        intent.putExtra(FragmentContainActivity.FRAGMENT_NAME, fragmentClass.name)
        // Starting an activity from a context that is not an activity needs a new task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
