/*
 * Title bar view that inflates a back button, a title and a right-side container into itself and
 * sizes itself to 50dp plus the status bar height. In init it reads optional XML attributes once
 * to set texts, colours, sizes, images and visibility. The back button finishes the host activity
 * unless setBackClick replaces that listener, and the right container forwards single clicks to
 * rightClickAction. The right side shows one kind of content at a time: each right setter first
 * clears the container, and setRightVisible shows it only when something is there.
 */
package com.pelbenor.uibase.base

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.pelbenor.uibase.R
import com.pelbenor.uibase.databinding.BaseViewTitleBinding
import com.pelbenor.uibase.utils.DisplayUtils
import com.pelbenor.uibase.utils.ScreenAdapterUtils
import com.pelbenor.uibase.utils.setOnSingleClickListener

/**
 *
 * 默认高度是 50dp（另加状态栏高度）
 */
class BaseTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the title layout becomes a child of this FrameLayout.
     */
    private val viewBinding =
        BaseViewTitleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setRightClick is called; a click on the right container with no action does
     * nothing.
     */
    private var rightClickAction: (() -> Unit)? = null

    init {
        // 状态栏高度，取不到时默认 25dp
        var statusBarHeight = ScreenAdapterUtils.getMarginTopHeight(context)
        // A height of zero is treated as unavailable and replaced with 25dp.
        if (statusBarHeight == 0) statusBarHeight = DisplayUtils.dpToPx(25f)

        viewBinding.btBack.setOnClickListener {
            // Finishes only when the view was created with an Activity context; with any other
            // context the default click does nothing.
            if (context is Activity) {
                context.finish()
            }
        }

        viewBinding.customRightFl.setOnSingleClickListener {
            rightClickAction?.invoke()
        }

        // 标题栏高度 = 50dp + 状态栏高度
        viewBinding.baseTitle.layoutParams.height = DisplayUtils.dpToPx(50f) + statusBarHeight
        viewBinding.baseTitle.setPadding(0, statusBarHeight, 0, 0)

        // Without attributes, as when the view is created in code, none of the setters below run
        // and the inflated layout's own values stay.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.BaseTitleLayout, defStyleAttr, 0
            )
            // The title layout's own text colour, the default of all three texts.
            val defaultTextColor = ContextCompat.getColor(context, R.color.ybbasetitlecolor)
            val title = ta.getString(R.styleable.BaseTitleLayout_customTitle)
            // Colours fall back to ybbasetitlecolor and are always applied, so they replace any
            // colour set in the inflated layout even when no attribute is given.
            val titleColor = ta.getColor(
                R.styleable.BaseTitleLayout_customTitleColor,
                defaultTextColor
            )
            // Size fallbacks are the TextViews' current sizes in px, so re-applying them with the
            // px setter leaves an unset size unchanged.
            val titleTextSizePx = ta.getDimension(
                R.styleable.BaseTitleLayout_customTitleTextSize,
                viewBinding.tvTitle.textSize
            )

            // -1 marks an absent drawable attribute, and it is checked before any image is set.
            val leftImg = ta.getResourceId(R.styleable.BaseTitleLayout_customBackImg, -1)
            val leftTxt = ta.getString(R.styleable.BaseTitleLayout_customBackText)
            val leftTxtColor = ta.getColor(
                R.styleable.BaseTitleLayout_customBackTextColor,
                defaultTextColor
            )
            val leftTxtSizePx = ta.getDimension(
                R.styleable.BaseTitleLayout_customBackTextSize,
                viewBinding.tvBack.textSize
            )
            // 左右按钮是否可见，默认可见
            val backIsVisible =
                ta.getBoolean(R.styleable.BaseTitleLayout_customBackVisible, true)
            val rightIsVisible =
                ta.getBoolean(R.styleable.BaseTitleLayout_customRightVisible, true)
            val rightImg = ta.getResourceId(R.styleable.BaseTitleLayout_customRightImg, -1)
            val rightTxt = ta.getString(R.styleable.BaseTitleLayout_customRightText)
            val rightTxtColor = ta.getColor(
                R.styleable.BaseTitleLayout_customRightTextColor,
                defaultTextColor
            )
            val rightTxtSizePx = ta.getDimension(
                R.styleable.BaseTitleLayout_customRightTextSize,
                viewBinding.tvRight.textSize
            )
            if (title != null) {
                setTitle(title)
            }
            setTitleColor(titleColor)
            setTitleTextSizePx(titleTextSizePx)
            setBackVisible(backIsVisible)
            if (leftImg != -1) {
                setBackRes(leftImg)
            }
            if (!leftTxt.isNullOrEmpty()) {
                setBackText(leftTxt)
            }
            setBackTextColor(leftTxtColor)
            setBackTextSizePx(leftTxtSizePx)
            if (!rightTxt.isNullOrEmpty()) {
                setRightText(rightTxt)
            }
            setRightTextColor(rightTxtColor)
            setRightTextSizePx(rightTxtSizePx)
            // This runs after setRightText, and setRightImageRes clears the container and hides
            // tvRight, so when both text and image are given only the image shows.
            if (rightImg != -1) {
                setRightImageRes(rightImg)
            }

            // The text and image setters above force the container visible, so this last call lets
            // customRightVisible decide: the container ends visible only when that attribute is
            // true and content exists, and it is GONE in both other branches.
            if (rightIsVisible || !rightTxt.isNullOrEmpty() || rightImg != -1) {
                setRightVisible(rightIsVisible)
            } else {
                hideRightView()
            }

            // The TypedArray is recycled once, after the last read from it.
            ta.recycle()
        }
    }

    /**
     * Keeps the first two children of customRightFl, which the class treats as its built-in slots,
     * removes every view added after them and hides tvRight and ivRight, leaving the right side
     * empty.
     */
    private fun resetRightContainer() {
        while (viewBinding.customRightFl.childCount > 2) {
            viewBinding.customRightFl.removeViewAt(2)
        }
        viewBinding.tvRight.visibility = View.GONE
        viewBinding.ivRight.visibility = View.GONE
    }


    /**
     * 添加右边自定义图片View
     *
     * @param imgRes 图片Res Id
     * @param action 点击事件
     */
    fun addCustomRightImageView(@DrawableRes imgRes: Int, action: (() -> Unit)? = null) {
        // Passing null as action clears any earlier right click action.
        setRightImageRes(imgRes)
        setRightClick(action)
    }

    /**
     * 添加右边自定义View
     *
     * @param view 自定义 View
     */
    fun addCustomRightView( view: View) {
        // Any earlier custom view, text or image is cleared first, and the container is then shown
        // directly, without the content check in setRightVisible.
        resetRightContainer()
        viewBinding.customRightFl.addView(view)
        viewBinding.customRightFl.visibility = View.VISIBLE
    }

    /**
     * 隐藏左侧按钮View
     */
    fun hideBackView() {
        setBackVisible(false)
    }

    /**
     * 隐藏右侧按钮
     */
    fun hideRightView() {
        // Hides the whole container whatever it holds; the content stays, so showRightView can
        // bring it back.
        viewBinding.customRightFl.visibility = View.GONE
    }

    /**
     * 设置左侧按钮的点击监听
     *
     * @param action 点击事件
     */
    fun setBackClick(action: () -> Unit) {
        // Replaces the default listener that finishes the activity, so the caller's action must
        // finish it itself if that is wanted.
        viewBinding.btBack.setOnSingleClickListener { action() }
    }

    /**
     * 支持传入图片资源
     *
     * @param imgRes 背景图片资源 Id
     */
    fun setBackRes(@DrawableRes imgRes: Int) {
        // Does not hide tvBack, so a back image and back text can show together.
        viewBinding.ivBack.setImageResource(imgRes)
        viewBinding.ivBack.visibility = View.VISIBLE
    }

    /**
     * 支持传入文字
     *
     * @param text 文字
     */
    fun setBackText(text: String) {
        viewBinding.tvBack.text = text
        viewBinding.tvBack.visibility = View.VISIBLE
    }

    fun setBackTextColor( @ColorInt textColor: Int) {
        viewBinding.tvBack.setTextColor(textColor)
    }

    /**
     * Resolves the colour resource against the view's context before applying it.
     */
    fun setBackTextResColor( @ColorRes  textColorRes: Int) {
        viewBinding.tvBack.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    fun setBackTextSizePx(textSize: Float) {
        // Px setters take raw pixels, which matches what getDimension returns in init; the Sp
        // setters scale with the user's font size.
        viewBinding.tvBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setBackTextSizeSp(textSize: Float) {
        viewBinding.tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * 设置左侧按钮可见状态
     */
    fun setBackVisible(isVisible: Boolean) {
        // Toggles the whole back button, including its image and text.
        viewBinding.btBack.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * 设置右侧按钮点击事件监听
     *
     * @param action 点击事件回调（null 表示不处理）
     */
    fun setRightClick(action: (() -> Unit)?) {
        rightClickAction = action
    }

    fun setRightImageRes(@DrawableRes imgRes: Int) {
        // Clearing first means an image replaces any text or custom view already on the right.
        resetRightContainer()
        viewBinding.ivRight.setImageResource(imgRes)
        viewBinding.ivRight.visibility = View.VISIBLE
        setRightVisible(true)
    }

    fun setRightText(text: String) {
        resetRightContainer()
        viewBinding.tvRight.text = text
        viewBinding.tvRight.visibility = View.VISIBLE
        setRightVisible(true)
    }

    fun setRightTextColor(@ColorInt textColor: Int) {
        viewBinding.tvRight.setTextColor(textColor)
    }

    fun setRightTextResColor(@ColorRes textColorRes: Int) {
        viewBinding.tvRight.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    fun setRightTextSizePx(textSize: Float) {
        viewBinding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setRightTextSizeSp(textSize: Float) {
        viewBinding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * 设置右边可见状态
     */
    fun setRightVisible(isVisible: Boolean) {
        // childCount > 2 means a custom view was added after the built-in children.
        val hasContent = viewBinding.tvRight.visibility == View.VISIBLE
                || viewBinding.ivRight.visibility == View.VISIBLE
                || viewBinding.customRightFl.childCount > 2
        // Example: right after resetRightContainer, with no custom view added,
        // setRightVisible(true) still leaves the container GONE.
        viewBinding.customRightFl.visibility = if (isVisible && hasContent) VISIBLE else GONE
    }

    fun setTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    fun setTitleColor(@ColorInt textColor: Int) {
        viewBinding.tvTitle.setTextColor(textColor)
    }

    fun setTitleResColor(@ColorRes  textColor: Int) {
        viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun setTitleTextSizePx(textSize: Float) {
        viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setTitleTextSizeSp(textSize: Float) {
        viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * 显示左侧按钮View
     */
    fun showBackView() {
        setBackVisible(true)
    }

    /**
     * 显示右侧按钮
     */
    fun showRightView() {
        // Goes through setRightVisible, so it shows the container only when it has content, while
        // hideRightView hides it in every case.
        setRightVisible(true)
    }
}
