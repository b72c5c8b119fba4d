/*
 * Collects mortgage inputs (loan type, years, amount in units of 10,000, base rate, rate
 * multiplier, first repayment month) and turns them into a MortgageResult for a result screen.
 * Taps on the loan-type and repayment-method views change the two selection fields, and
 * refreshSelectionState repaints both pairs of views from them. The calculate button goes through
 * readInputs, then the companion's buildMortgageResult, which also builds a short schedule with
 * buildSchedule. The result is handed to SyToolMortgageResultFragment with setPendingResult before
 * its start is called.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.widget.TextView
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentTemporalscoreBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.pow

class SyToolMortgageCalculatorFragment :
    BaseFragment<LayoutSymFragmentTemporalscoreBinding>() {

    /**
     * Selected loan type; updateRateText reads it to choose the default base rate, so it must be
     * set before that call.
     */
    private var loanType = LoanType.COMMERCIAL
    /**
     * Selected repayment method; it changes only styling here and is passed on to
     * buildMortgageResult.
     */
    private var repaymentMethod = RepaymentMethod.EQUAL_PAYMENT

    override fun onFragmentCreated() {
        mViewBinding.titleView.setTitle("房贷计算器")
        // resetInputs runs before refreshSelectionState so the fields and the rate hold their
        // defaults before any styling is applied.
        resetInputs()
        bindClickListeners()
        refreshSelectionState()
    }

    private fun bindClickListeners() {
        mViewBinding.loanTypeCommercial.setOnClickListener {
            loanType = LoanType.COMMERCIAL
            // Picking a loan type replaces whatever rate the user typed with that type's default.
            updateRateText()
            refreshSelectionState()
        }
        mViewBinding.loanTypeFund.setOnClickListener {
            loanType = LoanType.FUND
            updateRateText()
            refreshSelectionState()
        }
        mViewBinding.methodEqualPayment.setOnClickListener {
            repaymentMethod = RepaymentMethod.EQUAL_PAYMENT
            refreshSelectionState()
        }
        mViewBinding.methodEqualPrincipal.setOnClickListener {
            repaymentMethod = RepaymentMethod.EQUAL_PRINCIPAL
            refreshSelectionState()
        }
        mViewBinding.resetText.setOnClickListener {
            // loanType is set back before resetInputs because resetInputs ends in updateRateText,
            // which would otherwise restore the rate of the previously chosen type.
            loanType = LoanType.COMMERCIAL
            resetInputs()
            repaymentMethod = RepaymentMethod.EQUAL_PAYMENT
            refreshSelectionState()
        }
        mViewBinding.calculateButton.setOnClickListener {
            // Any unparseable or non-positive input makes readInputs return null, and the tap then
            // does nothing, with no message shown.
            val result = readInputs() ?: return@setOnClickListener
            SyToolMortgageResultFragment.setPendingResult(result)
            SyToolMortgageResultFragment.start(this)
        }
    }

    private fun updateRateText() {
        // Only the base rate changes; the multiplier field is left as the user set it.
        mViewBinding.rateValue.setText(
            when (loanType) {
                LoanType.COMMERCIAL -> "3.5"
                LoanType.FUND -> "2.6"
            }
        )
    }

    private fun resetInputs() {
        mViewBinding.loanYearsValue.setText("30")
        mViewBinding.loanAmountValue.setText("100")
        mViewBinding.rateMultiplierValue.setText("1")
        mViewBinding.firstRepayValue.setText(currentYearMonthText())
        // The label shows today's date each time the inputs are reset, not the date the rates
        // belong to.
        mViewBinding.rateDateText.text = "（${currentDateText()}基准利率）"
        updateRateText()
    }

    /**
     * Each pair is painted as exclusive: exactly one view of each pair gets the selected style.
     */
    private fun refreshSelectionState() {
        val commercialSelected = loanType == LoanType.COMMERCIAL
        setLoanTypeStyle(mViewBinding.loanTypeCommercial, commercialSelected)
        setLoanTypeStyle(mViewBinding.loanTypeFund, !commercialSelected)

        val equalPaymentSelected = repaymentMethod == RepaymentMethod.EQUAL_PAYMENT
        setMethodStyle(mViewBinding.methodEqualPayment, equalPaymentSelected)
        setMethodStyle(mViewBinding.methodEqualPrincipal, !equalPaymentSelected)
    }

    /**
     * Years must parse as an Int and amount and rate as Doubles, or null is returned; a blank or
     * invalid multiplier falls back to 1.0. For example, rate 3.5 with multiplier 1.1 gives a
     * final annual rate of 3.85. A multiplier of zero or below gives a non-positive rate, so
     * buildMortgageResult returns null.
     */
    private fun readInputs(): MortgageResult? {
        val years = mViewBinding.loanYearsValue.text.toString().toIntOrNull() ?: return null
        val amountWan = mViewBinding.loanAmountValue.text.toString().toDoubleOrNull() ?: return null
        val baseRate = mViewBinding.rateValue.text.toString().toDoubleOrNull() ?: return null
        val multiplier = mViewBinding.rateMultiplierValue.text.toString().toDoubleOrNull() ?: 1.0
        if (years <= 0 || amountWan <= 0 || baseRate <= 0) return null
        val finalRate = baseRate * multiplier
        // The month text is passed on unparsed; buildSchedule parses it later and falls back to
        // the current month if it does not match.
        val firstRepayMonth = mViewBinding.firstRepayValue.text?.toString() ?: ""
        return buildMortgageResult(loanType, repaymentMethod, years, amountWan, finalRate, firstRepayMonth)
    }

    /**
     * Unselected loan-type views get background 0, which clears the drawable; the text color is
     * the same in both states.
     */
    private fun setLoanTypeStyle(view: TextView, selected: Boolean) {
        view.setBackgroundResource(
            if (selected) R.drawable.drawable_sym_hugetemple else 0
        )
        view.setTextColor(0xFF2563EB.toInt())
    }

    /**
     * Unlike the loan-type views, method views keep a drawable and switch text color between blue
     * and black.
     */
    private fun setMethodStyle(view: TextView, selected: Boolean) {
        view.setBackgroundResource(
            if (selected) R.drawable.drawable_sym_hugetemple else R.drawable.drawable_sym_hastycorridor
        )
        view.setTextColor(if (selected) 0xFF2563EB.toInt() else 0xFF000000.toInt())
    }

    private fun currentDateText(): String {
        return SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Calendar.getInstance().time)
    }

    private fun currentYearMonthText(): String {
        return SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(Calendar.getInstance().time)
    }

    /**
     * label is copied into MortgageResult as display text, next to the enum itself.
     */
    enum class LoanType(val label: String) {
        COMMERCIAL("商业贷款"),
        FUND("公积金贷款")
    }

    enum class RepaymentMethod(val label: String) {
        EQUAL_PAYMENT("等额本息"),
        EQUAL_PRINCIPAL("等额本金")
    }

    /**
     * One row of the preview schedule: period is 1-based and monthLabel is the month number
     * followed by 月.
     */
    data class MortgageScheduleEntry(
        val monthLabel: String,
        val period: Int,
        val principal: Double,
        val interest: Double,
        val payment: Double
    )

    /**
     * Holds both display labels and the enum, the summary totals and up to three schedule rows;
     * monthlyDecrease is 0.0 for equal payment.
     */
    data class MortgageResult(
        val loanType: String,
        val repaymentMethod: String,
        val years: Int,
        val amountWan: Double,
        val annualRate: Double,
        val loanTypeEnum: LoanType,
        val totalPayment: Double,
        val totalInterest: Double,
        val firstMonthPayment: Double,
        val monthlyDecrease: Double,
        val firstRepayMonth: String,
        val totalMonths: Int,
        val schedule: List<MortgageScheduleEntry>,
    )

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any)
                .startFragment(SyToolMortgageCalculatorFragment::class.java)
        }

        /**
         * Returns null for non-positive years, amount or rate, so callers outside readInputs get
         * the same guard. With the defaults (100, 30 years, 3.5) the principal is 1,000,000, the
         * monthly rate 0.0029167 and the term 360 months.
         */
        fun buildMortgageResult(
            loanType: LoanType,
            repaymentMethod: RepaymentMethod,
            years: Int,
            amountWan: Double,
            annualRate: Double,
            firstRepayMonth: String,
        ): MortgageResult? {
            if (years <= 0 || amountWan <= 0 || annualRate <= 0) return null

            // amount is entered in units of 10,000
            val principal = amountWan * 10_000.0
            val monthlyRate = annualRate / 100.0 / 12.0
            val totalMonths = years * 12
            val schedule = buildSchedule(principal, monthlyRate, totalMonths, repaymentMethod, firstRepayMonth)

            return when (repaymentMethod) {
                RepaymentMethod.EQUAL_PAYMENT -> {
                    // Standard annuity payment P·r·(1+r)^n / ((1+r)^n − 1); with the defaults it
                    // is about 4,490.45 a month, for a total of about 1,616,560.
                    val monthlyPayment = principal * monthlyRate * (1 + monthlyRate).pow(totalMonths) /
                        ((1 + monthlyRate).pow(totalMonths) - 1)
                    val totalPayment = monthlyPayment * totalMonths
                    MortgageResult(
                        loanType = loanType.label,
                        repaymentMethod = repaymentMethod.label,
                        years = years,
                        amountWan = amountWan,
                        annualRate = annualRate,
                        loanTypeEnum = loanType,
                        totalPayment = totalPayment,
                        totalInterest = totalPayment - principal,
                        firstMonthPayment = monthlyPayment,
                        monthlyDecrease = 0.0,
                        firstRepayMonth = firstRepayMonth,
                        totalMonths = totalMonths,
                        schedule = schedule
                    )
                }
                RepaymentMethod.EQUAL_PRINCIPAL -> {
                    // With the defaults: 2,777.78 principal each month, a first payment of
                    // 5,694.44, and a drop of about 8.10 each month after.
                    val monthlyPrincipal = principal / totalMonths
                    val firstMonthPayment = monthlyPrincipal + principal * monthlyRate
                    val monthlyDecrease = monthlyPrincipal * monthlyRate
                    // Interest on a balance that falls linearly sums to (n+1)·P·r/2, about 526,458
                    // with the defaults, so no loop over every month is needed.
                    val totalInterest = (totalMonths + 1) * principal * monthlyRate / 2
                    MortgageResult(
                        loanType = loanType.label,
                        repaymentMethod = repaymentMethod.label,
                        years = years,
                        amountWan = amountWan,
                        annualRate = annualRate,
                        loanTypeEnum = loanType,
                        totalPayment = totalInterest + principal,
                        totalInterest = totalInterest,
                        firstMonthPayment = firstMonthPayment,
                        monthlyDecrease = monthlyDecrease,
                        firstRepayMonth = firstRepayMonth,
                        totalMonths = totalMonths,
                        schedule = schedule
                    )
                }
            }
        }

        /**
         * Builds only the first min(3, totalMonths) rows; the full term is covered by the
         * closed-form totals in buildMortgageResult.
         */
        private fun buildSchedule(
            principal: Double,
            monthlyRate: Double,
            totalMonths: Int,
            repaymentMethod: RepaymentMethod,
            firstRepayMonth: String,
        ): List<MortgageScheduleEntry> {
            // If firstRepayMonth does not parse, the calendar keeps the current date, so labels
            // start from this month.
            val calendar = Calendar.getInstance().apply {
                runCatching { SimpleDateFormat("yyyy年MM月", Locale.CHINA).parse(firstRepayMonth) }
                    .getOrNull()?.let { time = it }
            }
            var remaining = principal
            val result = mutableListOf<MortgageScheduleEntry>()
            when (repaymentMethod) {
                RepaymentMethod.EQUAL_PAYMENT -> {
                    val monthlyPayment = principal * monthlyRate * (1 + monthlyRate).pow(totalMonths) /
                        ((1 + monthlyRate).pow(totalMonths) - 1)
                    // Interest is charged on the balance before this month's principal is taken
                    // off; with the defaults, month 1 is 2,916.67 interest and 1,573.78 principal.
                    repeat(minOf(3, totalMonths)) { index ->
                        val interest = remaining * monthlyRate
                        val principalPart = monthlyPayment - interest
                        remaining -= principalPart
                        result += MortgageScheduleEntry(
                            monthLabel = SimpleDateFormat("M月", Locale.CHINA).format(calendar.time),
                            period = index + 1,
                            principal = principalPart,
                            interest = interest,
                            payment = monthlyPayment
                        )
                        // The calendar moves one month per row, so labels wrap from 12月 to 1月 as
                        // the year rolls over.
                        calendar.add(Calendar.MONTH, 1)
                    }
                }
                RepaymentMethod.EQUAL_PRINCIPAL -> {
                    val monthlyPrincipal = principal / totalMonths
                    // Principal is fixed each month and only interest falls, so each payment is
                    // lower than the one before.
                    repeat(minOf(3, totalMonths)) { index ->
                        val interest = remaining * monthlyRate
                        result += MortgageScheduleEntry(
                            monthLabel = SimpleDateFormat("M月", Locale.CHINA).format(calendar.time),
                            period = index + 1,
                            principal = monthlyPrincipal,
                            interest = interest,
                            payment = monthlyPrincipal + interest
                        )
                        // The balance is reduced after the row is recorded, so each row's interest
                        // uses the balance at the start of that month.
                        remaining -= monthlyPrincipal
                        calendar.add(Calendar.MONTH, 1)
                    }
                }
            }
            return result
        }
    }

}
