/*
 * Hosts one fragment in the appRoot frame and exposes it through getCurrFragment.
 */
package com.pelbenor.uibase.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelbenor.uibase.R
import com.pelbenor.uibase.databinding.BaseFragmentContainLayoutBinding

/**
 * 承载任意 Fragment 的页面：intent 里的 intent_fragment_name 指定 Fragment，intent 的其它参数作为它的 arguments。
 */
class FragmentContainActivity : BaseActivity<BaseFragmentContainLayoutBinding>() {

    companion object {
        const val FRAGMENT_NAME = "intent_fragment_name"
    }

    private var fragment: Fragment? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // After recreation the fragment manager has already restored the fragment into appRoot, so
        // a new one is made only when none is there.
        fragment = supportFragmentManager.findFragmentById(R.id.appRoot)
        if (fragment == null) {
            // Without a fragment class name the activity finishes at once.
            val name = intent.getStringExtra(FRAGMENT_NAME) ?: return finish()
            val created = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            // Every intent extra, the fragment name included, becomes an argument of the fragment.
            created.arguments = intent.extras
            // commitNow adds the fragment before returning, so getCurrFragment sees it right away.
            supportFragmentManager.beginTransaction().replace(R.id.appRoot, created).commitNow()
            fragment = created
        }
    }

    override fun getCurrFragment(): Fragment? = fragment
}
