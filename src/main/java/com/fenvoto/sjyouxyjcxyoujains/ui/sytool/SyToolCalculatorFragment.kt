/*
 * Keeps the typed expression as a string that the buttons append to, shorten or clear, and mirrors
 * it on the display, showing 0 when it is empty. Equals passes the string to evaluate, whose
 * private Parser reads it by recursive descent on three levels. expr handles + and -, term handles
 * × and ÷, and factor handles numbers, brackets, unary minus and %, all sharing one read position.
 * A result becomes the new expression so input can continue from it, while a failure empties it.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentSoftcorridorBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A calculator with brackets and percent. The expression is typed into the display; equals
 * replaces it with the result, or with "错误" when it cannot be read.
 */
class SyToolCalculatorFragment : BaseFragment<LayoutSymFragmentSoftcorridorBinding>() {

    private var expression = ""

    override fun onFragmentCreated() {
        mViewBinding.titleView.setTitle("计算器")
        // The list index doubles as the digit, so the buttons have to stay in 0 to 9 order.
        listOf(mViewBinding.btnZero, mViewBinding.btnOne, mViewBinding.btnTwo, mViewBinding.btnThree,
            mViewBinding.btnFour, mViewBinding.btnFive, mViewBinding.btnSix, mViewBinding.btnSeven,
            mViewBinding.btnEight, mViewBinding.btnNine).forEachIndexed { digit, button ->
            button.setOnClickListener { append(digit.toString()) }
        }
        mViewBinding.btnDot.setOnClickListener { append(".") }
        mViewBinding.btnPlus.setOnClickListener { append("+") }
        mViewBinding.btnMinus.setOnClickListener { append("-") }
        mViewBinding.btnMultiply.setOnClickListener { append("×") }
        mViewBinding.btnDivide.setOnClickListener { append("÷") }
        mViewBinding.btnPercent.setOnClickListener { append("%") }
        mViewBinding.btnBracket.setOnClickListener { append(nextBracket()) }
        mViewBinding.btnClear.setOnClickListener {
            expression = ""
            show()
        }
        mViewBinding.btnDelete.setOnClickListener {
            expression = expression.dropLast(1)
            show()
        }
        mViewBinding.btnEqual.setOnClickListener {
            val value = evaluate(expression)
            // On failure the display shows the error text while the expression is already empty,
            // so the next key starts a new expression.
            expression = if (value == null) "" else format(value)
            mViewBinding.displayText.text = if (value == null) "错误" else expression
        }
        show()
    }

    private fun append(token: String) {
        expression += token
        show()
    }

    private fun show() {
        mViewBinding.displayText.text = expression.ifEmpty { "0" }
    }

    /** Opens a bracket unless one is open and the expression ends in a number, ")" or "%". */
    private fun nextBracket(): String {
        // Counts brackets still open. For "(2+3" this is 1 and the last char is 3, so the key
        // gives ")"; for "(2+" it gives another "(".
        val open = expression.count { it == '(' } - expression.count { it == ')' }
        val last = expression.lastOrNull()
        return if (open > 0 && last != null && (last.isDigit() || last == ')' || last == '%')) ")" else "("
    }

    private fun format(value: BigDecimal): String =
        value.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }.toPlainString()

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(SyToolCalculatorFragment::class.java)
        }

        /**
         * Reads + - × ÷ with the usual precedence, brackets, a leading minus, and a postfix % that
         * divides the value before it by 100. Returns null for a malformed expression or a
         * division by zero.
         */
        fun evaluate(text: String): BigDecimal? = Parser(text).run { expr()?.takeIf { pos == text.length } }
    }

    private class Parser(val text: String) {
        /**
         * Index of the next unread character, advanced by all three parse levels.
         */
        var pos = 0

        fun peek() = text.getOrNull(pos)

        fun expr(): BigDecimal? {
            var left = term() ?: return null
            while (peek() == '+' || peek() == '-') {
                val op = text[pos++]
                val right = term() ?: return null
                left = if (op == '+') left.add(right) else left.subtract(right)
            }
            return left
        }

        fun term(): BigDecimal? {
            var left = factor() ?: return null
            while (peek() == '×' || peek() == '÷') {
                val op = text[pos++]
                val right = factor() ?: return null
                if (op == '÷' && right.signum() == 0) return null
                // Division keeps 10 decimal places with half-up rounding, so 1÷3 gives
                // 0.3333333333; the zero check above makes x÷0 return null instead of throwing.
                left = if (op == '×') left.multiply(right) else left.divide(right, 10, RoundingMode.HALF_UP)
            }
            return left
        }

        fun factor(): BigDecimal? {
            var value = when (peek()) {
                '-' -> {
                    // Unary minus recurses into factor, so "--2" is 2 and "5×-2" is -10.
                    pos++
                    factor()?.negate() ?: return null
                }
                '(' -> {
                    pos++
                    val inner = expr() ?: return null
                    // A missing closing bracket, as in "(2+3", fails the whole expression.
                    if (peek() != ')') return null
                    pos++
                    inner
                }
                else -> {
                    val start = pos
                    // Digits and dots are collected without checking their order. "1.2.3", or an
                    // empty run such as text starting with ×, then fails toBigDecimalOrNull.
                    while (peek()?.let { it.isDigit() || it == '.' } == true) pos++
                    text.substring(start, pos).toBigDecimalOrNull() ?: return null
                }
            }
            // Each trailing % divides by 100 once more, so "50%%" is 0.005 and "200×5%" is
            // 200×0.05 = 10.
            while (peek() == '%') {
                pos++
                value = value.divide(BigDecimal(100))
            }
            return value
        }
    }
}
