/*
 * Runs a settings screen for a text banner with a live preview. The user types text, picks one of
 * six colors, a size and a speed, landscape or portrait, and static or scrolling. Choices are kept
 * in private fields. Each listener updates its field, then calls updatePreview to redraw the
 * preview's text, color and size, or updateOptionIndicators to redraw the selection markers. The
 * show button passes the current fields to SyToolBannerDisplayFragment, and the system bar style
 * is applied again on create, on resume and whenever the fragment is shown.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymRipelistenerBinding
import com.fenvoto.sjyouxyjcxyoujains.util.MainSystemBarHelper
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter

class SyToolBannerMainFragment : BaseFragment<LayoutSymRipelistenerBinding>() {

    companion object {
        /**
         * The six palette colors. updateColorSelection compares previewColor against each of these
         * by value to choose which marker to show.
         */
        private val colorRed = Color.parseColor("#FE0000")
        private val colorOrange = Color.parseColor("#FFA600")
        private val colorYellow = Color.parseColor("#FFFF00")
        private val colorGreen = Color.parseColor("#00FF01")
        private val colorWhite = Color.parseColor("#FFFFFF")
        private val colorBlack = Color.parseColor("#000000")

        /**
         * The argument is passed unchanged to IntentStarter.create.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(SyToolBannerMainFragment::class.java)
        }
    }

    /**
     * The screen starts with red, both seekbars at 40, landscape and static. A size of 40 gives a
     * text size of 40 / 100 * 36 + 24 = 38.4.
     */
    private var previewColor: Int = colorRed
    private var sizeProgress = 40
    private var speedProgress = 40
    private var landscapeSelected = true
    private var staticSelected = true

    /**
     * Listeners are bound before the first redraw. updateOptionIndicators also refreshes the color
     * markers, so red is marked from the start.
     */
    override fun onFragmentCreated() {
        applyWindowStyle()
        bindListeners()
        updatePreview()
        updateOptionIndicators()
    }

    /**
     * Showing a hidden fragment does not call onResume, so the bar style is also applied here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            applyWindowStyle()
        }
    }

    override fun onResume() {
        super.onResume()
        applyWindowStyle()
    }

    private fun applyWindowStyle() {
        val window = requireActivity().window
        MainSystemBarHelper.apply(window, false, false)
    }

    private fun bindListeners() {
        mViewBinding.bulletInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Every edit redraws the preview. Blank input shows the placeholder from
            // getBulletText.
            override fun afterTextChanged(s: Editable?) {
                updatePreview()
            }
        })

        // Both seekbars run from 0 to 100, which matches the division by 100 in
        // getPreviewTextSize.
        mViewBinding.sizeSeekbar.max = 100
        // Progress is set before the listener is attached, so setting it here triggers no
        // callback.
        mViewBinding.sizeSeekbar.progress = sizeProgress
        mViewBinding.sizeSeekbar.setOnSeekBarChangeListener(
            createSeekbarListener { progress ->
                sizeProgress = progress
                updatePreview()
            }
        )

        mViewBinding.speedSeekbar.max = 100
        mViewBinding.speedSeekbar.progress = speedProgress
        // Speed is only stored and does not change the preview. Its raw 0 to 100 progress is
        // passed on when the banner is shown.
        mViewBinding.speedSeekbar.setOnSeekBarChangeListener(
            createSeekbarListener { progress ->
                speedProgress = progress
            }
        )

        mViewBinding.colorRed.setOnClickListener {
            setPreviewColor(colorRed)
        }
        mViewBinding.colorOrange.setOnClickListener {
            setPreviewColor(colorOrange)
        }
        mViewBinding.colorYellow.setOnClickListener {
            setPreviewColor(colorYellow)
        }
        mViewBinding.colorGreen.setOnClickListener {
            setPreviewColor(colorGreen)
        }
        mViewBinding.colorWhite.setOnClickListener {
            setPreviewColor(colorWhite)
        }
        mViewBinding.colorBlack.setOnClickListener {
            setPreviewColor(colorBlack)
        }

        // Landscape/portrait and static/scroll are each held in one boolean, so choosing one
        // option of a pair clears the other.
        mViewBinding.landscapeOption.setOnClickListener {
            landscapeSelected = true
            updateOptionIndicators()
        }
        mViewBinding.portraitOption.setOnClickListener {
            landscapeSelected = false
            updateOptionIndicators()
        }
        mViewBinding.staticOption.setOnClickListener {
            staticSelected = true
            updateOptionIndicators()
        }
        mViewBinding.scrollOption.setOnClickListener {
            staticSelected = false
            updateOptionIndicators()
        }

        mViewBinding.showButton.setOnClickListener {
            // Text and size come from the same helpers as the preview, so the display gets the
            // values the preview showed.
            SyToolBannerDisplayFragment.start(
                requireContext(),
                getBulletText(),
                previewColor,
                landscapeSelected,
                staticSelected,
                getPreviewTextSize(),
                speedProgress
            )
        }
    }

    private fun createSeekbarListener(onChanged: (Int) -> Unit): SeekBar.OnSeekBarChangeListener {
        return SimpleSeekbarListener(onChanged)
    }

    /**
     * The field is assigned first, because both redraws read previewColor.
     */
    private fun setPreviewColor(color: Int) {
        previewColor = color
        updateColorSelection()
        updatePreview()
    }

    /**
     * Only the marker whose color equals previewColor is made visible; the rest are hidden.
     */
    private fun updateColorSelection() {
        setSelectedAlpha(mViewBinding.colorRedSelected, previewColor == colorRed)
        setSelectedAlpha(mViewBinding.colorOrangeSelected, previewColor == colorOrange)
        setSelectedAlpha(mViewBinding.colorYellowSelected, previewColor == colorYellow)
        setSelectedAlpha(mViewBinding.colorGreenSelected, previewColor == colorGreen)
        setSelectedAlpha(mViewBinding.colorWhiteSelected, previewColor == colorWhite)
        setSelectedAlpha(mViewBinding.colorBlackSelected, previewColor == colorBlack)
    }

    private fun updateOptionIndicators() {
        updateColorSelection()
        setOptionIndicator(mViewBinding.landscapeOptionIndicator, landscapeSelected)
        setOptionIndicator(mViewBinding.portraitOptionIndicator, !landscapeSelected)
        setOptionIndicator(mViewBinding.staticOptionIndicator, staticSelected)
        setOptionIndicator(mViewBinding.scrollOptionIndicator, !staticSelected)
    }

    /**
     * One drawable marks a selected option and the other marks an unselected one.
     */
    private fun setOptionIndicator(indicator: ImageView, selected: Boolean) {
        indicator.setImageResource(
            if (selected) R.drawable.sym_remotebear else R.drawable.sym_primepatio
        )
    }

    private fun setSelectedAlpha(view: View, selected: Boolean) {
        // Alpha 0 hides the marker but keeps its place in the layout.
        view.alpha = if (selected) 1f else 0f
    }

    private fun updatePreview() {
        // The text is set through getBulletText, so blank input shows the placeholder.
        mViewBinding.previewText.text = getBulletText()
        mViewBinding.previewText.setTextColor(previewColor)
        mViewBinding.previewText.textSize = getPreviewTextSize()
    }

    /**
     * Maps progress 0 to 100 linearly onto 24 to 60. For example, 0 gives 24, 50 gives 42 and 100
     * gives 60.
     */
    private fun getPreviewTextSize(): Float = sizeProgress / 100f * 36f + 24f

    /**
     * Null, empty or whitespace-only input falls back to the placeholder, so neither the preview
     * nor the display fragment gets blank text.
     */
    private fun getBulletText(): String {
        return mViewBinding.bulletInput.text?.toString()?.takeIf { it.isNotBlank() }
            ?: "请输入弹幕"
    }
}
