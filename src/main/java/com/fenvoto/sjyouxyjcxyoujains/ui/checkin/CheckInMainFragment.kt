/*
 * Runs the check-in screen. A pending tab lists every check-in type and a done tab lists only
 * those checked in today, both in a horizontally snapping card carousel. refresh rebuilds the list
 * from CheckInTypes.ALL and CheckInStore and sets the slider, done image, dots, stats card and
 * empty text. It then waits a frame to recompute card scale, dots and slider for the centred card.
 * Finishing the slider checks in the centred card's type, and once every type is checked in the
 * screen moves to the done tab.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.checkin

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentFuzzywrenchBinding
import com.fenvoto.sjyouxyjcxyoujains.store.CheckInStore
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibaseads.YbAdTool

class CheckInMainFragment : BaseFragment<LayoutSymFragmentFuzzywrenchBinding>() {
    private val cardAdapter = CheckInCardAdapter()
    private val snapHelper = PagerSnapHelper()

    /**
     * True for the pending tab (all types, slider shown); false for the done tab (today's checked
     * types, stats card shown). Most steps branch on it.
     */
    private var showPending = true
    private var allTypes: List<CheckInType> = CheckInTypes.ALL
    private var visibleTypes: List<CheckInType> = emptyList()

    override fun onFragmentCreated() {
        bindTabs()
        setupRecycler()
        setupSlider()
        updateTabStyles()
        // Posted so the RecyclerView has a measured width; updateCardPadding does nothing while
        // the width is zero.
        mViewBinding.rvCards.post {
            updateCardPadding()
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        YbAdTool.showADNative(
            "tabtwo",
            requireActivity(),
            mViewBinding.tabtwo,
            bottomDp = 10
        )
        // Skips refreshing before the first layout, which the post in onFragmentCreated covers.
        if (mViewBinding.rvCards.width > 0) {
            refresh()
        }
    }

    private fun bindTabs() {
        mViewBinding.tvTabPending.setOnClickListener {
            // Acts only on a real tab change, so tapping the active tab does not rebuild the list.
            if (!showPending) {
                showPending = true
                updateTabStyles()
                refresh()
            }
        }
        mViewBinding.tvTabDone.setOnClickListener {
            if (showPending) {
                showPending = false
                updateTabStyles()
                refresh()
            }
        }
    }

    private fun updateTabStyles() {
        if (showPending) {
            mViewBinding.tvTabPending.setBackgroundResource(R.drawable.drawable_sym_massivebolt)
            mViewBinding.tvTabPending.setTextColor(resolveColor(R.color.white))
            mViewBinding.tvTabDone.background = null
            mViewBinding.tvTabDone.setTextColor(resolveColor(R.color.checkin_text_inactive))
        } else {
            mViewBinding.tvTabDone.setBackgroundResource(R.drawable.drawable_sym_massivebolt)
            mViewBinding.tvTabDone.setTextColor(resolveColor(R.color.white))
            mViewBinding.tvTabPending.background = null
            mViewBinding.tvTabPending.setTextColor(resolveColor(R.color.checkin_text_inactive))
        }
    }

    private fun resolveColor(resId: Int): Int {
        return ContextCompat.getColor(requireContext(), resId)
    }

    private fun setupRecycler() {
        mViewBinding.rvCards.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.rvCards.adapter = cardAdapter
        snapHelper.attachToRecyclerView(mViewBinding.rvCards)
        // Tapping a side card scrolls it towards the centre, where the snap helper settles it.
        cardAdapter.onItemClick = { position ->
            mViewBinding.rvCards.smoothScrollToPosition(position)
        }
        mViewBinding.rvCards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateCardScale()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Dots and slider follow the snapped card only once scrolling stops, while the
                // scale updates on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateDotIndicator()
                    if (showPending) {
                        updateSliderState()
                    }
                }
            }
        })
    }

    private fun setupSlider() {
        mViewBinding.sliderCheckin.onCompleted = {
            checkInNext()
        }
    }

    private fun updateCardPadding() {
        val containerWidth = mViewBinding.rvCards.width
        if (containerWidth <= 0) return
        // Example: a 1000px container at density 2 gives cardWidth 560. Card width is then 560 -
        // 24 = 536 (at least 240), and side padding is (1000 - 560) / 2 = 220, so the first and
        // last cards can sit centred.
        val cardWidth = (containerWidth * 0.56f).toInt()
        cardAdapter.cardWidthPx = (cardWidth - dp(12)).coerceAtLeast(dp(120))
        val sidePadding = ((containerWidth - cardWidth) / 2).coerceAtLeast(dp(8))
        mViewBinding.rvCards.setPadding(sidePadding, dp(8), sidePadding, dp(8))
    }

    private fun dp(value: Int): Int {
        // Converts dp to pixels, truncating; for example, 12 at density 2.75 gives 33.
        return (value * resources.displayMetrics.density).toInt()
    }

    private fun checkedTypeIdsToday(): Set<String> {
        return CheckInStore.checkedTypeIdsToday()
    }

    private fun refresh() {
        allTypes = CheckInTypes.ALL
        val checked = checkedTypeIdsToday()
        // The pending tab keeps already checked types too; their state shows through the done
        // image and the selected state.
        visibleTypes = if (showPending) {
            allTypes
        } else {
            allTypes.filter { it.id in checked }
        }

        cardAdapter.submitList(visibleTypes)
        mViewBinding.rvCards.isVisible = visibleTypes.isNotEmpty()

        if (showPending) {
            mViewBinding.recordCard.isVisible = false
            updateSliderState()
            buildDots(visibleTypes.size)
            // Dots appear only for two or more cards, which matches buildDots leaving the
            // container empty otherwise.
            mViewBinding.dotsContainer.isVisible =
                visibleTypes.isNotEmpty() && visibleTypes.size > 1
            mViewBinding.tvEmpty.setText(R.string.checkin_pending_empty)
        } else {
            mViewBinding.recordCard.isVisible = visibleTypes.isNotEmpty()
            mViewBinding.sliderCheckin.isVisible = false
            mViewBinding.imgDone.isVisible = false
            mViewBinding.dotsContainer.isVisible = false
            if (visibleTypes.isNotEmpty()) {
                updateStats()
            }
            mViewBinding.tvEmpty.setText(R.string.checkin_done_empty)
        }
        mViewBinding.tvEmpty.isVisible = visibleTypes.isEmpty()
        // Jumps to the first card, then waits one frame so scale, dots and the slider are computed
        // after the new layout.
        mViewBinding.rvCards.scrollToPosition(0)
        mViewBinding.rvCards.post {
            updateCardScale()
            updateDotIndicator()
            if (showPending) {
                updateSliderState()
            }
        }
    }

    /**
     * Does nothing beyond resetting the slider when the centred card is missing or already checked
     * in, or when CheckInStore.checkIn returns false.
     */
    private fun checkInNext() {
        val checked = checkedTypeIdsToday()
        // Checks in the centred card's type, the card the slider is shown for.
        val next = cardAdapter.getItem(currentPosition())?.takeIf { it.id !in checked }
        if (next != null && CheckInStore.checkIn(next.id)) {
            Toast.makeText(requireContext(), R.string.checkin_toast_done, Toast.LENGTH_SHORT).show()
            refresh()
            // Everything checked in today: switch to the done tab
            if (allTypes.all { it.id in checkedTypeIdsToday() }) {
                showPending = false
                updateTabStyles()
                refresh()
            }
        }
        // Runs on every outcome so the slider returns to its start position.
        mViewBinding.sliderCheckin.reset()
    }

    /**
     * All three figures use the same day-count format. refresh calls this only on the done tab
     * when that tab has entries.
     */
    private fun updateStats() {
        mViewBinding.tvMonth.text =
            getString(R.string.checkin_day_format, CheckInStore.monthDays())
        mViewBinding.tvTotal.text =
            getString(R.string.checkin_day_format, CheckInStore.totalDays())
        mViewBinding.tvStreak.text =
            getString(R.string.checkin_day_format, CheckInStore.currentStreakDays())
    }

    private fun updateSliderState() {
        val item = cardAdapter.getItem(currentPosition())
        // A null item, such as on an empty list, counts as not done, so the slider stays visible.
        val done = item?.let { it.id in checkedTypeIdsToday() } == true
        if (done) {
            mViewBinding.sliderCheckin.isVisible = false
            mViewBinding.imgDone.isVisible = true
        } else {
            mViewBinding.sliderCheckin.isVisible = true
            mViewBinding.sliderCheckin.reset()
            mViewBinding.imgDone.isVisible = false
        }
    }

    /**
     * Makes one 8dp dot per card with 8dp gaps. It highlights the first dot because refresh
     * scrolls to position 0; zero or one card leaves no dots.
     */
    private fun buildDots(count: Int) {
        mViewBinding.dotsContainer.removeAllViews()
        if (count <= 1) return
        val size = dp(8)
        for (index in 0 until count) {
            val dot = View(requireContext())
            val params = LinearLayout.LayoutParams(size, size).apply {
                if (index > 0) marginStart = dp(8)
            }
            dot.layoutParams = params
            dot.setBackgroundResource(
                if (index == 0) {
                    R.drawable.drawable_sym_alignedtrace
                } else {
                    R.drawable.drawable_sym_instantaudio
                }
            )
            mViewBinding.dotsContainer.addView(dot)
        }
    }

    private fun updateDotIndicator() {
        // Nothing to update when buildDots made no dots.
        if (mViewBinding.dotsContainer.childCount == 0) return
        val current = currentPosition()
        for (index in 0 until mViewBinding.dotsContainer.childCount) {
            val dot = mViewBinding.dotsContainer.getChildAt(index)
            dot.setBackgroundResource(
                if (index == current) {
                    R.drawable.drawable_sym_alignedtrace
                } else {
                    R.drawable.drawable_sym_instantaudio
                }
            )
        }
    }

    /**
     * Uses the view the PagerSnapHelper would snap to. Returns 0 when there is no layout manager
     * or no snap view, for example on an empty list.
     */
    private fun currentPosition(): Int {
        val layoutManager = mViewBinding.rvCards.layoutManager ?: return 0
        val snapView = snapHelper.findSnapView(layoutManager) ?: return 0
        return layoutManager.getPosition(snapView)
    }

    /**
     * Shrinks each visible card by its distance from the RecyclerView centre and marks checked-in
     * cards as selected. The card nearest the centre is also selected while its type is still
     * pending.
     */
    private fun updateCardScale() {
        val recyclerView = mViewBinding.rvCards
        if (recyclerView.width == 0) return
        val centerX = recyclerView.width / 2f
        val checked = checkedTypeIdsToday()
        var centeredView: View? = null
        var minDistance = Float.MAX_VALUE
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)
            // A child without an adapter position gets a null item through getOrNull and is left
            // unselected.
            val position = recyclerView.getChildAdapterPosition(child)
            val item = cardAdapter.getItem(position)
            val childCenter = (child.left + child.right) / 2f
            val distance = kotlin.math.abs(centerX - childCenter)
            // Example: at width 1000, a card whose centre is 300px off gives 1 - 0.3 × 0.22 =
            // 0.934. The scale never drops below 0.85.
            val scale = (1f - distance / recyclerView.width * 0.22f).coerceIn(0.85f, 1f)
            child.scaleX = scale
            child.scaleY = scale
            if (distance < minDistance) {
                minDistance = distance
                centeredView = child
            }
            child.isSelected = item != null && item.id in checked
        }
        centeredView?.let { centered ->
            val centeredItem = cardAdapter.getItem(currentPosition())
            val centeredDone = centeredItem?.let { it.id in checked } == true
            if (!centeredDone) {
                for (index in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(index)
                    if (child === centered) {
                        child.isSelected = true
                    }
                }
            }
        }
    }
}
