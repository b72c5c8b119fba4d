/*
 * Displays a MortgageResult handed over through the companion's pendingResult, which the
 * calculator page sets with setPendingResult before calling start. show writes every figure and a
 * new ScheduleAdapter for the schedule rows, and it stores the result back in pendingResult. The
 * method tabs rebuild the result from its saved inputs with buildMortgageResult and pass it to
 * show. If no result is waiting, the page closes at once.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.sytool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentFoggyshrubBinding
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemRandomparamBinding
import com.fenvoto.sjyouxyjcxyoujains.ui.sytool.SyToolMortgageCalculatorFragment.MortgageResult
import com.fenvoto.sjyouxyjcxyoujains.ui.sytool.SyToolMortgageCalculatorFragment.RepaymentMethod
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter

/**
 * Shows a mortgage result: totals, the first month's payment and the first schedule rows. The two
 * method tabs recompute the same loan with the other repayment method.
 */
class SyToolMortgageResultFragment : BaseFragment<LayoutSymFragmentFoggyshrubBinding>() {

    override fun onFragmentCreated() {
        mViewBinding.titleView.setTitle("计算结果")
        mViewBinding.scheduleContainer.layoutManager = LinearLayoutManager(requireContext())
        // pendingResult lives in the companion, so it is empty in a recreated process; the page
        // then finishes instead of showing blank values.
        val result = pendingResult ?: run {
            requireActivity().finish()
            return
        }
        mViewBinding.methodEqualPayment.setOnClickListener { recompute(RepaymentMethod.EQUAL_PAYMENT) }
        mViewBinding.methodEqualPrincipal.setOnClickListener { recompute(RepaymentMethod.EQUAL_PRINCIPAL) }
        show(result)
    }

    private fun recompute(method: RepaymentMethod) {
        // Only the method changes; loan type, years, amount, rate and first repay month all come
        // from the last shown result. A null from the builder leaves the screen as it is.
        val r = pendingResult ?: return
        SyToolMortgageCalculatorFragment.buildMortgageResult(
            r.loanTypeEnum, method, r.years, r.amountWan, r.annualRate, r.firstRepayMonth
        )?.let { show(it) }
    }

    private fun show(result: MortgageResult) {
        pendingResult = result
        // The selected tab follows the method label string stored in the result, compared against
        // the enum's label.
        val equalPayment = result.repaymentMethod == RepaymentMethod.EQUAL_PAYMENT.label
        mViewBinding.methodEqualPayment.isSelected = equalPayment
        mViewBinding.methodEqualPrincipal.isSelected = !equalPayment
        // Equal-principal payments fall each month, so this label also gives the monthly decrease.
        mViewBinding.summaryLabel.text = if (equalPayment) "每月月供(元)" else
            "首月月供(元) 每月递减${money(result.monthlyDecrease)}"
        mViewBinding.firstMonthValue.text = money(result.firstMonthPayment)
        mViewBinding.totalPaymentValue.text = money(result.totalPayment)
        mViewBinding.totalInterestValue.text = money(result.totalInterest)
        mViewBinding.totalMonthsValue.text = "${result.totalMonths}"
        mViewBinding.loanAmountHint.text = "${result.loanType} ${money(result.amountWan)}万元 利率${money(result.annualRate)}%"
        mViewBinding.yearValue.text = "${result.years}年"
        mViewBinding.scheduleContainer.adapter = ScheduleAdapter(result.schedule)
    }

    private class ScheduleAdapter(
        val rows: List<SyToolMortgageCalculatorFragment.MortgageScheduleEntry>
    ) : RecyclerView.Adapter<ScheduleAdapter.Holder>() {

        class Holder(val binding: LayoutSymItemRandomparamBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutSymItemRandomparamBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            holder.binding.monthText.text = row.monthLabel
            holder.binding.periodText.text = "第${row.period}期"
            holder.binding.principalValue.text = money(row.principal)
            holder.binding.interestValue.text = money(row.interest)
            holder.binding.paymentValue.text = money(row.payment)
        }

        override fun getItemCount() = rows.size
    }

    companion object {
        /**
         * Handoff slot between the calculator page and this page; show keeps it pointing at the
         * result on screen.
         */
        private var pendingResult: MortgageResult? = null

        /**
         * Formats with two decimals, so 1234.5 becomes "1234.50". It is also used for the amount
         * in 万元 and for the rate in percent.
         */
        fun money(value: Double) = "%.2f".format(value)

        fun setPendingResult(result: MortgageResult) {
            pendingResult = result
        }

        fun start(any: Any) {
            IntentStarter.create(any).startFragment(SyToolMortgageResultFragment::class.java)
        }
    }
}
