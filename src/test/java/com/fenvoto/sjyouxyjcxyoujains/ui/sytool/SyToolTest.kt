package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.ui.sytool.SyToolMortgageCalculatorFragment.LoanType
import com.fenvoto.sjyouxyjcxyoujains.ui.sytool.SyToolMortgageCalculatorFragment.RepaymentMethod
import com.pelbenor.uibase.base.FragmentContainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SyToolTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Starts what the last start() asked for, as the system would. */
    private fun open(from: Context = app): ActivityController<FragmentContainActivity> {
        val intent = (if (from is Activity) shadowOf(from).nextStartedActivity else shadowOf(app).nextStartedActivity)
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun Activity.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun toolsTabCardsOpenTheirTools() {
        com.pelbenor.uibase.utils.IntentStarter.create(app).startFragment(SyToolMainFragment::class.java)
        val tab = open().get()
        mapOf(R.id.cardBarrage to SyToolBannerMainFragment::class, R.id.cardCalculator to SyToolCalculatorFragment::class,
            R.id.cardCompass to SyToolCompassFragment::class, R.id.cardFlashlight to SyToolFlashlightFragment::class,
            R.id.cardLevel to SyToolLevelFragment::class, R.id.cardLoan to SyToolMortgageCalculatorFragment::class,
            R.id.cardTimeScreen to SyToolTimeScreenFragment::class, R.id.cardWheel to SyToolLuckyWheelFragment::class
        ).forEach { (card, tool) ->
            tab.view<View>(card).performClick()
            assertEquals(tool.java.name, shadowOf(tab).nextStartedActivity.getStringExtra(FragmentContainActivity.FRAGMENT_NAME))
        }
    }

    @Test
    fun barrageShowsTextInChosenStyleAndScrollsAgainAfterResume() {
        SyToolBannerMainFragment.start(app)
        val main = open().get()
        main.view<EditText>(R.id.bulletInput).setText("你好")
        main.view<View>(R.id.colorGreen).performClick()
        main.view<SeekBar>(R.id.sizeSeekbar).progress = 100
        main.view<View>(R.id.portraitOption).performClick()
        main.view<View>(R.id.scrollOption).performClick()
        main.view<View>(R.id.showButton).performClick()
        val controller = open(main)
        val display = controller.get()
        val text = display.view<TextView>(R.id.portraitText)
        assertEquals("你\n好", text.text.toString())
        assertEquals(0xFF00FF01.toInt(), text.currentTextColor)
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60f * 1.55f, display.resources.displayMetrics), text.textSize, 0.5f)
        assertEquals(View.GONE, display.view<View>(R.id.landscapeText).visibility)
        assertEquals(View.VISIBLE, display.view<View>(R.id.portraitTextMirror).visibility)
        controller.pause()
        assertEquals(0f, text.translationY)
        controller.resume()
        text.viewTreeObserver.dispatchOnPreDraw()
        assertTrue(text.translationY > 0f)
    }

    @Test
    fun calculatorEvaluatesBracketsAndPercentAndRefusesMalformed() {
        assertEquals("1.5", SyToolCalculatorFragment.evaluate("(1+2)×50%")!!.stripTrailingZeros().toPlainString())
        assertEquals("-4", SyToolCalculatorFragment.evaluate("-2×(3-1)")!!.stripTrailingZeros().toPlainString())
        listOf("1+×2", "(1+2", "5÷0", "1)").forEach { assertNull(it, SyToolCalculatorFragment.evaluate(it)) }
    }

    @Test
    fun mortgageGivesEqualPaymentAndEqualPrincipalResults() {
        val payment = SyToolMortgageCalculatorFragment.buildMortgageResult(LoanType.COMMERCIAL, RepaymentMethod.EQUAL_PAYMENT, 30, 100.0, 3.5, "")!!
        assertEquals(4490.45, payment.firstMonthPayment, 0.01)
        assertEquals(payment.firstMonthPayment * 360 - 1_000_000, payment.totalInterest, 0.01)
        val principal = SyToolMortgageCalculatorFragment.buildMortgageResult(LoanType.FUND, RepaymentMethod.EQUAL_PRINCIPAL, 30, 100.0, 3.5, "2025年01月")!!
        assertEquals(5694.44, principal.firstMonthPayment, 0.01)
        assertEquals(8.10, principal.monthlyDecrease, 0.01)
        assertEquals(526458.33, principal.totalInterest, 0.01)
        assertEquals(listOf("1月", "2月", "3月"), principal.schedule.map { it.monthLabel })
    }

    @Test
    fun compassAndLevelShowSensorReadings() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensors).addSensor(accel)
        shadowOf(sensors).addSensor(magnet)
        fun send(sensor: Sensor, vararg v: Float) =
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, v).setTimestamp(1).build())

        SyToolCompassFragment.start(app)
        val compass = open().get()
        send(accel, 0f, 0f, 9.81f)
        send(magnet, -30f, 0f, -40f)
        assertEquals("\u4E1C", compass.text(R.id.tvDirection))
        assertEquals(90f, compass.view<SyToolCompassDialView>(R.id.compassDial).heading, 0.5f)

        SyToolLevelFragment.start(app)
        val level = open().get()
        send(accel, 3f, 4f, 0f)
        assertEquals("9°", level.text(R.id.tvPitch))
        assertEquals("7°", level.text(R.id.tvRoll))
    }

    @Test
    fun flashlightAsksForCameraThenTurnsTorchOnAndOff() {
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", chars)
        SyToolFlashlightFragment.start(app)
        val page = open().get()
        val switch = page.view<View>(R.id.switchContainer)
        switch.performClick()
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertEquals(View.VISIBLE, page.view<View>(R.id.permissionBanner).visibility)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(true, shadowOf(cameras).getTorchMode("0"))
        switch.performClick()
        assertEquals(false, shadowOf(cameras).getTorchMode("0"))
    }

    @Test
    fun timeScreenShowsTheTime() {
        SyToolTimeScreenFragment.start(app)
        val page = open().get()
        val now = Calendar.getInstance()
        assertEquals("%02d".format(now.get(Calendar.HOUR_OF_DAY)), page.text(R.id.tvHour))
        assertEquals("%02d".format(now.get(Calendar.MINUTE)), page.text(R.id.tvMinute))
        assertTrue(page.text(R.id.tvSecond).matches(Regex("[0-5][0-9]")))
    }

    @Test
    fun luckyWheelSpinsToAnEditedOption() {
        SyToolLuckyWheelFragment.start(app)
        val wheelController = open()
        val wheel = wheelController.get()
        wheel.view<View>(R.id.pageTitle).performClick()
        val editor = open(wheel).get()
        val list = editor.view<RecyclerView>(R.id.listview)
        repeat(list.adapter!!.itemCount) { i ->
            list.scrollToPosition(i)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.name).setText("")
        }
        editor.view<EditText>(R.id.name).setText("寿司")
        editor.view<View>(R.id.addnew).performClick()
        wheelController.pause().resume()
        wheel.view<View>(R.id.start).performClick()
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("寿司", wheel.text(R.id.result))
    }
}
