/*
 * Shows a compass heading on a dial view and a direction label by combining accelerometer and
 * magnetometer readings. Both sensors are registered in onResume and removed in onPause, so events
 * arrive only while the fragment is resumed. onSensorChanged keeps the latest three values of each
 * sensor in its own array. Once both have reported, it derives a rotation matrix and an azimuth in
 * degrees, passes that through smoothHeading and then to showHeading. smoothedHeading is the state
 * carried from one event to the next, and showHeading also maps the heading to one of eight sector
 * names.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymSharplizardBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter

class SyToolCompassFragment : BaseFragment<LayoutSymSharplizardBinding>(), SensorEventListener {

    // 创建延迟属性 sensorManager，用于获取系统传感器管理器实例
    private val sensorManager: SensorManager by lazy {
        // 获取 Fragment 所在的上下文
        val context = requireContext()
        // 通过 context 获取 SENSOR_SERVICE 服务，并强制转换为 SensorManager 类型
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    // 定义方向数组，包含八个主要指南针方向
    private val directions = arrayOf(
        "\u5317",       // 0°   北
        "\u4E1C\u5317", // 45°  东北
        "\u4E1C",       // 90°  东
        "\u4E1C\u5357", // 135° 东南
        "\u5357",       // 180° 南
        "\u897F\u5357", // 225° 西南
        "\u897F",       // 270° 西
        "\u897F\u5317"  // 315° 西北
    )

    // 用于存储加速度计传感器的数据（x, y, z 轴）
    private val accelValues = FloatArray(3)

    // 用于存储磁场传感器的数据（x, y, z 轴）
    private val magnetValues = FloatArray(3)

    // 标志变量，表示是否已接收到加速度传感器数据
    private var hasAccelerometer = false

    // 标志变量，表示是否已接收到磁场传感器数据
    private var hasMagnetometer = false

    // 存储旋转矩阵，用于计算设备方向
    private val rotationMatrix = FloatArray(9)

    // 存储设备的方向角（方位角、俯仰角、横滚角）
    private val orientationAngles = FloatArray(3)

    // 存储平滑后的航向角（初始为 NaN，表示未初始化）
    private var smoothedHeading = Float.NaN

    /**
     * Draws heading 0 before any sensor event arrives. smoothedHeading stays NaN, so the first
     * real reading replaces the display directly instead of being blended with this 0.
     */
    override fun onFragmentCreated() {
        // 初始化 UI 显示，将航向角设置为 0（北方向）
        showHeading(0f)
    }

    /**
     * Fragment 暂停时调用
     * 注销传感器监听器以节省电量和避免不必要的资源占用
     */
    override fun onPause() {
        super.onPause()
        // 取消当前监听器的注册
        sensorManager.unregisterListener(this)
    }

    /**
     * Fragment 恢复时调用
     * 重新注册传感器监听器以继续接收数据
     */
    override fun onResume() {
        // If the device lacks either sensor, that registration is skipped and its flag never
        // becomes true, so no heading is ever computed and the initial display remains.
        super.onResume()

        // 获取加速度传感器并注册监听器（如果存在）
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { sensor ->
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
        }

        // 获取磁场传感器并注册监听器（如果存在）
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also { sensor ->
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /**
     * 当传感器数据发生变化时调用
     * 处理加速度计和磁场传感器的数据，计算设备方向角
     */
    override fun onSensorChanged(event: SensorEvent) {
        // Each event overwrites only its own sensor's array. Every later event from either sensor
        // therefore recomputes the heading with the other sensor's most recent values. Events from
        // any other sensor type return before any calculation.
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // 将加速度计数据复制到 accelValues 数组中
                event.values.copyInto(accelValues, endIndex = 3)
                // Once set, these flags stay true for the fragment's lifetime; onPause does not
                // clear them.
                hasAccelerometer = true
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                // 将磁场传感器数据复制到 magnetValues 数组中
                event.values.copyInto(magnetValues, endIndex = 3)
                hasMagnetometer = true
            }

            else -> return
        }

        // 如果加速度计和磁场传感器数据都已收集，则计算方向
        if (hasAccelerometer && hasMagnetometer) {
            // 计算旋转矩阵，失败则返回
            val hasRotation = SensorManager.getRotationMatrix(
                rotationMatrix, null, accelValues, magnetValues
            )
            // getRotationMatrix returns false when the two vectors cannot produce a matrix, and
            // the display then keeps its last heading. getOrientation gives the azimuth in radians
            // in [-π, π]. Adding 360 and taking % 360 maps, for example, -90° to 270° and leaves
            // 45° as 45°.
            if (!hasRotation) return

            // 根据旋转矩阵计算方向角
            SensorManager.getOrientation(rotationMatrix, orientationAngles)

            // 将方位角从弧度转换为度，并归一化到 0-360 度范围
            val azimuth = (Math.toDegrees(orientationAngles[0].toDouble()).toFloat() + 360f) % 360f
            // 使用平滑后的航向角进行显示
            showHeading(smoothHeading(azimuth))
        }
    }

    /**
     * 当传感器精度发生变化时调用
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 无需处理精度变化
    }

    /**
     * 显示航向角相关 UI 信息
     */
    private fun showHeading(heading: Float) {
        mViewBinding.compassDial.setHeading(heading)      // 更新指南针表盘方向
        // directionName adds 22.5° so that each name covers a 45° sector centred on its angle. For
        // example, 350° gives (372.5 % 360) / 45 = 0.27, which is index 0. 22.5° gives 45 / 45 =
        // 1, which is index 1. The final % size keeps the index inside the array.
        mViewBinding.tvDirection.text = directionName(heading) // 更新方向文字描述
    }

    /**
     * 根据航向角返回对应的方向名称
     */
    private fun directionName(heading: Float): String {
        // 将 360 度分为 8 个扇区，计算当前角度属于哪个方向
        val sector = (((heading + 22.5f) % 360f) / 45f).toInt()
        // 返回对应的方向名称字符串
        return directions[sector % directions.size]
    }

    /**
     * 对原始航向角进行平滑处理（插值）
     */
    private fun smoothHeading(target: Float): Float {
        // The first call adopts the target as is. After that, each call moves 15%
        // (SMOOTHING_FACTOR) along the shortest signed arc. For example, with smoothed 359 and
        // target 10, diff is -349, which is corrected to 11. The result is 359 + 1.65 = 360.65,
        // and the outer modulo wraps it to 0.65. Without the ±360 corrections the dial would swing
        // the long way round through 180.
        if (smoothedHeading.isNaN()) {
            // 第一次初始化时直接赋值
            smoothedHeading = target
        } else {
            // 计算当前平滑值与目标值之间的差异
            var diff = target - smoothedHeading
            if (diff > 180f) diff -= 360f       // 跨越 0 度，顺时针最小路径
            if (diff < -180f) diff += 360f      // 跨越 360 度，逆时针最小路径
            // 使用线性插值平滑当前航向角
            smoothedHeading = ((smoothedHeading + diff * SMOOTHING_FACTOR) % 360f + 360f) % 360f
        }
        return smoothedHeading
    }

    companion object {
        // 平滑系数，控制航向角过渡的平滑程度
        private const val SMOOTHING_FACTOR = 0.15f

        /**
         * 启动 Fragment 的静态方法
         */
        fun start(any: Any) {
            // Hands the caller object to IntentStarter to open this fragment; no arguments are
            // passed to it.
            IntentStarter.create(any).startFragment(SyToolCompassFragment::class.java)
        }
    }
}
