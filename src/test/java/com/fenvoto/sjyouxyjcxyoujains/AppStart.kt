package com.fenvoto.sjyouxyjcxyoujains

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.fenvoto.sjyouxyjcxyoujains.ui.main.MainActivity
import com.pelbenor.uibase.R as UR
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README "Start the app"): runs the app in its host, Robolectric, against the
 * backend stand-in, agrees to the privacy dialog, follows the app to the main screen, prints what each
 * tab shows and saves target/app-start.png. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        AppHost.prepare(app)
        println("backend stand-in on 127.0.0.1:${AppHost.backend.port()}")
        val launch = AppHost.launch(app)
        println("launch: ${launch.javaClass.name}")
        val dialog = ShadowDialog.getLatestDialog()
        println("agreement dialog: ${AppHost.texts(dialog.window!!.decorView)}")
        dialog.findViewById<View>(UR.id.btn_confirm).performClick()
        val main = AppHost.reachMain(launch) { println("ad closed: $it") } as MainActivity
        println("main screen: ${main.javaClass.name}")
        for (i in 0 until 4) {
            val fragment = AppHost.showTab(main, i)
            AppHost.closeAds(main).forEach { println("ad closed: $it") }
            println("tab $i ${fragment.javaClass.simpleName}: ${AppHost.texts(main.window.decorView)}")
            println("tab $i native ads: ${AppHost.nativeAds(fragment.requireView())}")
        }
        AppHost.showTab(main, 2)
        AppHost.closeAds(main).forEach { println("ad closed: $it") }
        val decor = main.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved: ${png.absolutePath}")
        AppHost.backend.stop()
    }
}
