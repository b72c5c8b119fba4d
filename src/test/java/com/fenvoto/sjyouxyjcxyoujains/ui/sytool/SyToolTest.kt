/*
 * Tests the tool pages under Robolectric. Each page is started through its own start helper or
 * from the tools tab, then built with open, which takes the intent the last start recorded and
 * sets up a FragmentContainActivity from it. Sensors, the camera and permissions are supplied
 * through Robolectric shadows. The tests then read the page's views, a custom view's fields or the
 * shadows' recorded state. The cases cover navigation from the tab, the barrage display, the
 * calculator, the mortgage calculator, the compass and level, the flashlight, the time screen and
 * the lucky wheel.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.R
import com.pelbenor.uibase.base.FragmentContainActivity
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SyToolTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Starts what the last start() asked for, as the system would. */
    private fun open(from: Context = app): ActivityController<FragmentContainActivity> {
        // Takes the next intent from the activity's own record when given an activity, because
        // pages started from an activity are recorded there rather than on the application.
        val intent = (if (from is Activity) shadowOf(from).nextStartedActivity else shadowOf(app).nextStartedActivity)
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun Activity.text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Collects every view under this one whose text contains the given string.
     */
    private fun View.find(text: String) = ArrayList<View>().apply { findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun toolsTabCardsOpenTheirTools() {
        // Starts the tools tab through IntentStarter; the start is recorded on the application for
        // open to follow.
        com.pelbenor.uibase.utils.IntentStarter.create(app).startFragment(SyToolMainFragment::class.java)
        val tab = open().get()
        mapOf(R.id.cardBarrage to SyToolBannerMainFragment::class, R.id.cardCalculator to SyToolCalculatorFragment::class,
            R.id.cardCompass to SyToolCompassFragment::class, R.id.cardFlashlight to SyToolFlashlightFragment::class,
            R.id.cardLevel to SyToolLevelFragment::class, R.id.cardLoan to SyToolMortgageCalculatorFragment::class,
            R.id.cardTimeScreen to SyToolTimeScreenFragment::class, R.id.cardWheel to SyToolLuckyWheelFragment::class
        ).forEach { (card, tool) ->
            tab.view<View>(card).performClick()
            // Each card click starts a container activity whose FRAGMENT_NAME extra names that
            // card's tool.
            assertEquals(tool.java.name, shadowOf(tab).nextStartedActivity.getStringExtra(FragmentContainActivity.FRAGMENT_NAME))
        }
    }

    @Test
    fun barrageShowsTextInChosenStyleAndScrollsAgainAfterResume() {
        SyToolBannerMainFragment.start(app)
        val main = open().get()
        // The chosen options are green, size bar at 100, portrait and scrolling; the show button
        // then opens the display page.
        main.view<EditText>(R.id.bulletInput).setText("你好")
        main.view<View>(R.id.colorGreen).performClick()
        main.view<SeekBar>(R.id.sizeSeekbar).progress = 100
        main.view<View>(R.id.portraitOption).performClick()
        main.view<View>(R.id.scrollOption).performClick()
        main.view<View>(R.id.showButton).performClick()
        val controller = open(main)
        val display = controller.get()
        val text = display.view<TextView>(R.id.portraitText)
        // Portrait mode puts each character on its own line.
        assertEquals("你\n好", text.text.toString())
        assertEquals(0xFF00FF01.toInt(), text.currentTextColor)
        // At size progress 100 the expected size is 60 × 1.55 = 93 sp. It is converted to pixels
        // with the display's metrics and must match within half a pixel.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60f * 1.55f, display.resources.displayMetrics), text.textSize, 0.5f)
        assertEquals(View.GONE, display.view<View>(R.id.landscapeText).visibility)
        // Portrait mode shows the text and its mirror and hides the landscape text.
        assertEquals(View.VISIBLE, display.view<View>(R.id.portraitTextMirror).visibility)
        controller.pause()
        // Pausing resets the scroll to translation 0. After resume, a pre-draw pass restarts the
        // scroll.
        assertEquals(0f, text.translationY)
        controller.resume()
        text.viewTreeObserver.dispatchOnPreDraw()
        assertTrue(text.translationY > 0f)
        // Starting the display directly with a sentence repeated 60 times checks that landscape
        // text is measured at full length, wider than twice the window.
        SyToolBannerDisplayFragment.start(app, "明天早上九点在公司楼下集合".repeat(60), 0xFFFF0000.toInt(), true, false, 48f, 40)
        val long = open().get()
        assertTrue(long.view<View>(R.id.landscapeText).width > 2 * long.window.decorView.width)
    }

    @Test
    fun calculatorComputesBracketsAndPercentAndRefusesMalformed() {
        SyToolCalculatorFragment.start(app)
        val calc = open().get()
        // Both bracket characters map to the single "( )" button. Every other key presses the
        // first Button whose text contains that character.
        fun tap(keys: String) = keys.forEach { k ->
            calc.window.decorView.find(if (k in "()") "( )" else "$k").first { it is Button }.performClick()
        }
        // (1+2)×50% evaluates as 3 × 0.5 = 1.5.
        tap("(1+2)×50%=")
        assertEquals("1.5", calc.text(R.id.displayText))
        // C clears the display; then "1+×2" has two operators in a row, and the display shows the
        // error text.
        tap("C1+×2=")
        assertEquals("错误", calc.text(R.id.displayText))
    }

    @Test
    fun mortgageResetAfterFundIsCommercialAndResultShowsBothMethods() {
        SyToolMortgageCalculatorFragment.start(app)
        val calc = open().get()
        // Choosing the fund loan and then reset returns to the commercial defaults. Equal
        // principal is picked before calculate opens the result page.
        listOf(R.id.loanTypeFund, R.id.resetText, R.id.methodEqualPrincipal, R.id.calculateButton).forEach { calc.view<View>(it).performClick() }
        val result = open(calc).get()
        assertEquals("商业贷款 100.00万元 利率3.50%", result.text(R.id.loanAmountHint))
        // These fit 1,000,000 over 360 months at 3.5%: 2777.78 principal plus 2916.67 first-month
        // interest gives 5694.44. The payment falls by 2777.78 × 0.035 / 12 = 8.10 a month, and
        // total interest is 2916.67 × 361 / 2 = 526458.33.
        assertEquals("5694.44", result.text(R.id.firstMonthValue))
        assertEquals("首月月供(元) 每月递减8.10", result.text(R.id.summaryLabel))
        assertEquals("526458.33", result.text(R.id.totalInterestValue))
        assertEquals(3, result.view<RecyclerView>(R.id.scheduleContainer).adapter!!.itemCount)
        // Switching to equal payment recalculates in place, giving a level 4490.45 a month and
        // more interest overall.
        result.view<View>(R.id.methodEqualPayment).performClick()
        assertEquals("4490.45", result.text(R.id.firstMonthValue))
        assertEquals("616560.88", result.text(R.id.totalInterestValue))
    }

    @Test
    fun compassAndLevelShowSensorReadings() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Registers shadow sensors so the pages find an accelerometer and a magnetic sensor; send
        // delivers one event to every listener.
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensors).addSensor(accel)
        shadowOf(sensors).addSensor(magnet)
        fun send(sensor: Sensor, vararg v: Float) =
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, v).setTimestamp(1).build())

        SyToolCompassFragment.start(app)
        val compass = open().get()
        // With gravity on z and the field's horizontal part along −x, a device lying flat has its
        // top pointing east. The heading therefore reads 90° and the direction label matches it.
        send(accel, 0f, 0f, 9.81f)
        send(magnet, -30f, 0f, -40f)
        assertEquals("\u4E1C", compass.text(R.id.tvDirection))
        assertEquals(90f, compass.view<SyToolCompassDialView>(R.id.compassDial).heading, 0.5f)

        SyToolLevelFragment.start(app)
        val level = open().get()
        // A single accelerometer reading drives the level's pitch and roll labels.
        send(accel, 3f, 4f, 0f)
        assertEquals("9°", level.text(R.id.tvPitch))
        assertEquals("7°", level.text(R.id.tvRoll))
    }

    @Test
    fun flashlightAsksForCameraThenTurnsTorchOnAndOff() {
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        // A camera with a flash unit under id "0" gives the page a torch to switch.
        shadowOf(chars).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", chars)
        SyToolFlashlightFragment.start(app)
        val page = open().get()
        val switch = page.view<View>(R.id.switchContainer)
        switch.performClick()
        // The first tap on the switch requests only CAMERA and shows the permission banner.
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertEquals(View.VISIBLE, page.view<View>(R.id.permissionBanner).visibility)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Once the grant is delivered back, the torch turns on; a second tap turns it off.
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
        // Hour and minute are compared with the clock read here; the seconds only need to be two
        // digits from 00 to 59.
        assertEquals("%02d".format(now.get(Calendar.HOUR_OF_DAY)), page.text(R.id.tvHour))
        assertEquals("%02d".format(now.get(Calendar.MINUTE)), page.text(R.id.tvMinute))
        assertTrue(page.text(R.id.tvSecond).matches(Regex("[0-5][0-9]")))
    }

    @Test
    fun luckyWheelDeletesOnConfirmAndSpinsToAnEditedOption() {
        SyToolLuckyWheelFragment.start(app)
        val wheelController = open()
        val wheel = wheelController.get()
        // Clicking the title opens the option editor from the wheel activity.
        wheel.view<View>(R.id.pageTitle).performClick()
        val editor = open(wheel).get()
        val list = editor.view<RecyclerView>(R.id.listview)
        fun askDelete(): Dialog {
            ShadowLooper.idleMainLooper()
            // The row's cancel view asks for deletion through a dialog that names the option.
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cancel).performClick()
            ShadowLooper.idleMainLooper()
            return ShadowDialog.getLatestDialog()
        }
        // options is read straight from the fragment class, so it reflects every delete and add
        // below.
        val first = SyToolLuckyWheelFragment.options[0]
        askDelete().apply {
            assertTrue(window!!.decorView.find("确定删除“$first”吗？").isNotEmpty())
            // Cancelling leaves the first option in place.
            findViewById<View>(R.id.btn_cancel).performClick()
        }
        assertEquals(first, SyToolLuckyWheelFragment.options[0])
        // Confirming once per row empties the list, and adding "寿司" then leaves it the only
        // option.
        repeat(list.adapter!!.itemCount) { askDelete().findViewById<View>(R.id.btn_confirm).performClick() }
        editor.view<EditText>(R.id.name).setText("寿司")
        editor.view<View>(R.id.addnew).performClick()
        // Pause and resume let the wheel pick up the edited options before it spins.
        wheelController.pause().resume()
        wheel.view<View>(R.id.start).performClick()
        // Four seconds of idling let the spin finish; with one option, the result must be that
        // option.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("寿司", wheel.text(R.id.result))
    }
}
