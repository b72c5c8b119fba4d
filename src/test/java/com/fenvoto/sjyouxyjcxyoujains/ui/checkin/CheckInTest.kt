/*
 * Drives the check-in page end to end under Robolectric, with the main check-in fragment hosted in
 * FragmentContainActivity. The test scrolls to each card in CheckInTypes.ALL, checks it in with a
 * synthetic drag on the slider, and reads CheckInStore after every slide. Once every card is done,
 * the slider is hidden and the done tab shows the month, total and streak counts.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.checkin

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.store.CheckInStore
import com.pelbenor.uibase.base.FragmentContainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CheckInTest {

    /**
     * Treats the slider's last child as the thumb and drags it from x 0 to the slider's full width
     * in one down, move and up sequence, all stamped with the same time. The one-second idle
     * afterwards lets work posted by the release run before the caller reads the store.
     */
    private fun slide(slider: SlideToCheckInView) {
        val thumb = slider.getChildAt(slider.childCount - 1)
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) = thumb.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        send(MotionEvent.ACTION_DOWN, 0f)
        send(MotionEvent.ACTION_MOVE, slider.width.toFloat())
        send(MotionEvent.ACTION_UP, slider.width.toFloat())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun slidingChecksInEachCardOnceThenTheDoneTabShowsTheCounts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentContainActivity::class.java)
            .putExtra("intent_fragment_name", CheckInMainFragment::class.java.name)
        val page = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val slider = page.findViewById<SlideToCheckInView>(R.id.sliderCheckin)
        // From the last card back, so each slide is on a centred card while earlier ones are pending.
        for ((index, type) in CheckInTypes.ALL.withIndex().reversed()) {
            page.findViewById<RecyclerView>(R.id.rvCards).scrollToPosition(index)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            slide(slider)
            assertTrue(type.id in CheckInStore.checkedTypeIdsToday())
            // The count grows by one per slide: with N types, the first pass at index N−1 expects
            // 1 and the last pass at index 0 expects N.
            assertEquals(CheckInTypes.ALL.size - index, CheckInStore.checkedTypeIdsToday().size)
        }
        // Every card is done today: the page moved to the done tab with month, total and streak.
        assertEquals(View.GONE, slider.visibility)
        assertEquals("1天", page.findViewById<TextView>(R.id.tvMonth).text.toString())
        assertEquals("1天", page.findViewById<TextView>(R.id.tvTotal).text.toString())
        assertEquals("1天", page.findViewById<TextView>(R.id.tvStreak).text.toString())
        // Checking in a type that is already done today returns false and leaves the count at N.
        assertFalse(CheckInStore.checkIn(CheckInTypes.ALL.first().id))
        assertEquals(CheckInTypes.ALL.size, CheckInStore.checkedTypeIdsToday().size)
    }
}
