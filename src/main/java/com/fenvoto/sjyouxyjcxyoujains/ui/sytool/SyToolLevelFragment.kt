/*
 * Shows a bubble level driven by the accelerometer while the fragment is resumed. Each event is
 * normalised to a unit vector. Its x and y parts are smoothed with an exponential moving average
 * kept in smoothedX and smoothedY. showTilt then passes them to the gauge view and shows them as
 * whole-degree angles. Both smoothed values start at 0, matching the level display drawn in
 * onFragmentCreated.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymHalfsearchBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter

import kotlin.math.asin
import kotlin.math.roundToInt
import kotlin.math.sqrt

class SyToolLevelFragment : BaseFragment<LayoutSymHalfsearchBinding>(), SensorEventListener {

    // 延迟初始化传感器管理器，用于访问设备上的各种传感器
    private val sensorManager: SensorManager by lazy {
        val context = requireContext()
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager // 获取系统传感器服务
    }

    // 用于存储经过平滑处理后的x轴加速度值
    private var smoothedX = 0f

    // 用于存储经过平滑处理后的y轴加速度值
    private var smoothedY = 0f

    // Fragment创建完成后调用，设置初始UI状态
    override fun onFragmentCreated() {
        showTilt(0f, 0f) // 初始化显示设备处于水平状态
    }

    // Fragment暂停时调用，取消传感器监听以节省电量
    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this) // 取消注册传感器事件监听
    }

    // Fragment恢复时调用，重新注册传感器监听
    override fun onResume() {
        super.onResume()
        // 获取加速度传感器实例（如果设备支持）
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { sensor ->
            // 注册传感器事件监听器，使用UI频率的采样率
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    // 当传感器数据发生变化时调用
    override fun onSensorChanged(event: SensorEvent) {
        // 只处理加速度传感器的数据
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return

        // 获取原始的三轴加速度值
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        // 计算加速度向量的模长，用于归一化处理
        val magnitude = sqrt(x * x + y * y + z * z)
        // A near-zero vector, as in free fall, is skipped. The smoothed values and the display
        // keep their last state.
        if (magnitude < 0.001f) return // 设置最小阈值，避免除零错误

        // 对x和y轴的加速度值进行归一化处理，除以向量模长
        val normalizedX = x / magnitude
        // After dividing by the magnitude, each component is the sine of its tilt angle, whatever
        // the gravity strength. For example, x = 4.9 and z = 8.49 give a magnitude of about 9.8
        // and normalizedX = 0.5.
        val normalizedY = y / magnitude

        // 使用指数移动平均法对数据进行平滑处理，系数为0.2
        smoothedX += (normalizedX - smoothedX) * 0.2f
        // Each event closes 20% of the remaining gap. Starting from 0 with a steady target of 0.5,
        // the values run 0.1, 0.18, 0.244 and so on.
        smoothedY += (normalizedY - smoothedY) * 0.2f

        // 更新UI显示
        showTilt(smoothedX, smoothedY)
    }

    // 当传感器精度发生变化时调用（本方法暂不处理）
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 无需处理
    }

    // 显示设备倾斜角度的方法
    private fun showTilt(nx: Float, ny: Float) {
        // 更新自定义的水平仪视图显示当前倾斜状态
        mViewBinding.levelGauge.setTilt(nx, ny)
        // 更新俯仰角和翻滚角的文字显示
        mViewBinding.tvPitch.text = formatAngle(ny) // 显示前后倾斜角度
        // Pitch is taken from the y component and roll from the x component.
        mViewBinding.tvRoll.text = formatAngle(nx)  // 显示左右倾斜角度
    }

    // 格式化角度值为带度数符号的字符串
    private fun formatAngle(component: Float): String {
        // 使用反正弦函数将归一化的加速度值转换为角度并四舍五入为整数
        val degrees = Math.toDegrees(asin(component.coerceIn(-1f, 1f)).toDouble()).roundToInt()
        // asin turns the clamped component into degrees, so 0.5 becomes 30° and -1 becomes -90°.
        // The clamp keeps float error just beyond ±1 from producing NaN.
        return "$degrees°"
    }

    // 伴生对象，用于定义静态方法
    companion object {
        // 启动新的Fragment实例
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(SyToolLevelFragment::class.java) // 使用工具类启动Fragment
        }
    }
}
