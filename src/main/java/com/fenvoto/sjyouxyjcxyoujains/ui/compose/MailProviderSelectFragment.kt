/*
 * Lists a fixed set of mail providers. Tapping one opens MailAccountBindFragment inside
 * FragmentContainActivity with that provider's enum name. When the bind screen returns RESULT_OK,
 * this screen also returns RESULT_OK and finishes, so a successful bind closes both pages.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.compose

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentVividfieldBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailProviderKind
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.base.FragmentContainActivity

/**
 * 服务商选择页
 */
class MailProviderSelectFragment : BaseFragment<LayoutSymFragmentVividfieldBinding>() {
  /**
   * registerForActivityResult must run before the fragment is created, hence the property
   * initializer; any other result code, such as backing out, leaves this page open for another
   * choice.
   */
  private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      requireActivity().setResult(Activity.RESULT_OK)
      requireActivity().finish()
    }
  }

  /**
   * This order is the display order in the list.
   */
  private val providers = listOf(
    MailProviderKind.ALIYUN,
    MailProviderKind.NETEASE_163,
    MailProviderKind.QQ,
    MailProviderKind.NETEASE_126,
    MailProviderKind.OTHER
  )

  override fun onFragmentCreated() {
    mViewBinding.recyclerProviders.layoutManager = LinearLayoutManager(requireContext())
    val adapter = MailProviderListAdapter(providers) { provider ->
      val intent = Intent(requireContext(), FragmentContainActivity::class.java)
      // The bind fragment's class name is passed under this key for FragmentContainActivity.
      intent.putExtra("intent_fragment_name", MailAccountBindFragment::class.java.name)
      // The enum name is sent and matched back against MailProviderKind entries by the bind
      // fragment.
      intent.putExtra(MailAccountBindFragment.EXTRA_PROVIDER_NAME, provider.name)
      launcher.launch(intent)
    }
    mViewBinding.recyclerProviders.adapter = adapter
  }
}
