/*
 * Uses the camera flash as a torch, controlled by a vertical switch whose knob rests at the top
 * when off and slides down when on. A tap goes through toggleTorch. That either turns the torch
 * off, requests CAMERA permission while an animated banner is shown, or calls setTorch(true). The
 * permission callback hides the banner and then either retries setTorch(true) or moves the knob
 * back. setTorch looks up and caches the first camera id that reports a flash and calls
 * CameraManager.setTorchMode. It changes torchOn only when that call does not throw. onDestroyView
 * switches the torch off if torchOn is set.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentGreasytempleBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter

/**
 * cameraId stays null until setTorch first finds a flash camera, and is reused after that.
 * knobOffset stays 0 until the switch has been measured.
 */
class SyToolFlashlightFragment : BaseFragment<LayoutSymFragmentGreasytempleBinding>() {

    // 摄像头 ID，用于控制闪光灯
    private var cameraId: String? = null

    // 记录闪光灯当前状态（开/关）
    private var torchOn = false

    // 开关旋钮的 Y 轴偏移量，用于动画位移
    private var knobOffset = 0f

    // CameraManager 是 Android 系统中用于管理设备所有摄像头的系统服务。
    // 它提供了一些方法来枚举设备上的摄像头信息，并设置各种摄像头操作参数。
    // 该类还通知客户端有关可用摄像头和某些特定类型/状态摄像头的更改。
    private val cameraManager: CameraManager by lazy {
        // 获取应用 Context
        val context = requireContext().applicationContext
        // 获取 CAMERA_SERVICE
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    // 注册权限请求回调，用于动态请求摄像头权限
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        hideBanner() // 隐藏权限提示条
        // The callback runs once per launch. On grant it goes straight to setTorch, because
        // toggleTorch already knows torchOn was false.
        if (granted) {
            setTorch(true) // 权限通过后尝试打开闪光灯
        } else {
            Toast.makeText(requireContext(), R.string.flashlight_permission_denied, Toast.LENGTH_SHORT).show()
            // torchOn is left false. The knob is animated to 0, which is where it already was for
            // this tap.
            moveKnob(false) // 权限拒绝，恢复开关位置
        }
    }

    override fun onFragmentCreated() {
        // Only sets a margin value, so it can run before layout. The knob distance, in contrast,
        // needs measured heights.
        applyBannerTopMargin() // 设置权限提示条顶部间距，适配状态栏
        // 设置开关容器点击事件
        mViewBinding.switchContainer.setOnClickListener {
            toggleTorch() // 切换闪光灯状态
        }
        // 等待开关布局完成后，恢复旋钮位置
        mViewBinding.switchContainer.post {
            // Posting defers this until after the container is laid out. Before layout, both
            // heights are 0 and getKnobTravel would return 0.
            knobOffset = getKnobTravel() // 计算旋钮移动距离
            moveKnob(torchOn) // 根据闪光灯状态移动旋钮
        }
    }

    override fun onDestroyView() {
        // 页面销毁时，如果闪光灯还开着，关闭它
        if (torchOn) {
            // Copied to a local so the null check applies to a stable value. The exception is
            // ignored because the view is being destroyed and no toast is wanted. torchOn is
            // cleared in either case.
            val id = cameraId
            if (id != null) {
                try {
                    cameraManager.setTorchMode(id, false) // 关闭闪光灯
                } catch (ignored: CameraAccessException) {
                }
            }
            torchOn = false // 更新状态
        }
        super.onDestroyView()
    }

    /**
     * 切换闪光灯当前状态
     * 如果闪光灯已开，则关闭
     * 如果没有权限，则请求权限
     * 如果有权限，则直接打开闪光灯
     */
    private fun toggleTorch() {
        // Turning the torch off needs no permission check; only the on path can trigger a request.
        if (torchOn) {
            setTorch(false) // 关闭闪光灯
        } else if (!hasCameraPermission()) {
            requestCameraPermission() // 申请权限
        } else {
            setTorch(true) // 打开闪光灯
        }
    }

    /**
     * 设置闪光灯开关状态
     * 若摄像头 ID 未初始化，尝试寻找可用闪光灯
     * 出现异常则提示不可用
     */
    private fun setTorch(on: Boolean) {
        // 获取摄像头 ID，如果为空则寻找可用摄像头
        val id = cameraId ?: findFlashCameraId()?.also { cameraId = it }
        // A null id means no camera reports a flash, or enumeration failed. cameraId stays null,
        // so the next tap searches again.
        if (id == null) {
            Toast.makeText(requireContext(), R.string.flashlight_unavailable, Toast.LENGTH_SHORT).show()
            moveKnob(false)
            return
        }
        // torchOn and the knob change only after setTorchMode returns. On CameraAccessException
        // the knob is moved to the unchanged torchOn, so it shows the last state that succeeded.
        try {
            cameraManager.setTorchMode(id, on) // 设置闪光灯模式
            torchOn = on // 更新闪光灯状态
            moveKnob(on) // 更新旋钮位置
        } catch (e: CameraAccessException) {
            Toast.makeText(requireContext(), R.string.flashlight_unavailable, Toast.LENGTH_SHORT).show()
            moveKnob(torchOn)
        }
    }

    /**
     * 根据当前状态移动旋钮位置（动画效果）
     */
    private fun moveKnob(on: Boolean) {
        // 确保已获取有效偏移量
        if (knobOffset <= 0f) knobOffset = getKnobTravel()
        // If the offset is still 0, because this is called before layout or the knob fills the
        // container, it is measured again. Then the knob is animated over 200 ms to knobOffset
        // when on, or to 0 when off.
        mViewBinding.switchKnob.animate()
            .translationY(if (on) knobOffset else 0f) // 开启时下移，关闭时上移
            .setDuration(200)
            .start()
    }

    /**
     * 获取旋钮可移动距离
     */
    private fun getKnobTravel(): Float {
        val container = mViewBinding.switchContainer
        val knob = mViewBinding.switchKnob
        // For example, a 300 px container with a 120 px knob gives 180 px of travel. A knob taller
        // than its container gives 0 instead of a negative value.
        return (container.height - knob.height).coerceAtLeast(0).toFloat()
    }

    /**
     * 遍历所有摄像头，查找支持闪光灯的摄像头
     * 没找到或出异常则返回 null
     */
    private fun findFlashCameraId(): String? {
        return try {
            // Picks the first id whose FLASH_INFO_AVAILABLE is true; a null characteristic counts
            // as no flash. A CameraAccessException from listing ids or reading characteristics
            // yields null.
            cameraManager.cameraIdList.firstOrNull { id ->
                val info = cameraManager.getCameraCharacteristics(id)
                info.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        } catch (e: CameraAccessException) {
            null
        }
    }

    /**
     * 是否拥有摄像头权限
     */
    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * 请求摄像头权限
     */
    private fun requestCameraPermission() {
        showBanner() // 显示权限提示条
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * 显示权限提示条（带动画）
     */
    private fun showBanner() {
        val banner = mViewBinding.permissionBanner
        // Already visible means a request is in progress, so the animation is not restarted.
        // Otherwise it fades in from transparent while sliding down 40 dp over 220 ms.
        if (banner.visibility == View.VISIBLE) return
        banner.alpha = 0f
        banner.translationY = -dpToPx(PERMISSION_BANNER_OFFSET_DP).toFloat()
        banner.visibility = View.VISIBLE
        banner.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(220)
            .start()
    }

    /**
     * 隐藏权限提示条（带动画）
     */
    private fun hideBanner() {
        val banner = mViewBinding.permissionBanner
        // The banner becomes GONE only when the 180 ms fade and slide-up finish; until then it
        // still counts as visible.
        if (banner.visibility != View.VISIBLE) return
        banner.animate()
            .alpha(0f)
            .translationY(-dpToPx(PERMISSION_BANNER_OFFSET_DP).toFloat())
            .setDuration(180)
            .withEndAction { banner.visibility = View.GONE }
            .start()
    }

    /**
     * 设置权限提示条顶部间距（适配状态栏）
     */
    private fun applyBannerTopMargin() {
        val banner = mViewBinding.permissionBanner
        // The cast requires the banner's parent to be a FrameLayout; any other parent throws
        // ClassCastException. For example, a 48 px status bar plus 8 dp at density 2 gives a 64 px
        // top margin.
        val params = banner.layoutParams as FrameLayout.LayoutParams
        params.topMargin = getStatusBarHeight() + dpToPx(PERMISSION_BANNER_GAP_DP)
        banner.layoutParams = params
    }

    /**
     * 获取状态栏高度，避免遮挡UI
     */
    private fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the resource is absent, which selects the 24 dp fallback.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) {
            resources.getDimensionPixelSize(resId)
        } else {
            dpToPx(24) // 默认24dp
        }
    }

    /**
     * dp 转 px
     */
    private fun dpToPx(value: Int): Int {
        // toInt truncates, so 8 dp at density 1.33 becomes 10 px rather than 11.
        return (value * resources.displayMetrics.density).toInt()
    }

    companion object {
        // 权限提示条出现/隐藏时的位移（dp）
        private const val PERMISSION_BANNER_OFFSET_DP = 40

        // 权限提示条与状态栏之间的间距（dp）
        private const val PERMISSION_BANNER_GAP_DP = 8

        /**
         * 启动手电筒页面
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(SyToolFlashlightFragment::class.java)
        }
    }
}
