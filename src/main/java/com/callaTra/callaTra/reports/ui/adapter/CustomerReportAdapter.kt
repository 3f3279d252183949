/*
 * Shows CustomerReport rows in a RecyclerView, each inflated from the top customer item layout and
 * filled through data binding. New data arrives through updateCustomerReports, which diffs it
 * against the current list so only the changed rows are redrawn. A tap on a row goes to the
 * optional OnCustomerClickListener with that row's report.
 */
package com.callaTra.callaTra.reports.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.core.utils.ListDiffCallback
import com.callaTra.callaTra.data.report.CustomerReport
import com.callaTra.callaTra.ui.binding.CustomerItemBinding

class CustomerReportAdapter(val listener: OnCustomerClickListener?) :
    RecyclerView.Adapter<CustomerReportAdapter.CustomerViewHolder>() {

    var customerReports: List<CustomerReport> = ArrayList()
        private set

    override fun getItemCount(): Int = customerReports.size

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        holder.bind(customerReports[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val binding = DataBindingUtil.inflate<CustomerItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_top_customer_item,
            parent,
            false
        )
        return CustomerViewHolder(binding)
    }

    /**
     * The diff is computed from the old list before it is replaced. Updates are dispatched only
     * after customerReports holds the new list, so the item count that RecyclerView reads during
     * the notifications matches the new data.
     */
    fun updateCustomerReports(customerReportList: List<CustomerReport>) {
        val diffResult = DiffUtil.calculateDiff(CustomerDiffCallback(customerReports, customerReportList))
        customerReports = customerReportList
        diffResult.dispatchUpdatesTo(this)
    }

    inner class CustomerViewHolder(private val binding: CustomerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(customerReport: CustomerReport) {
            binding.item = customerReport
            // The report is looked up by the holder's position when the click happens, not
            // captured when the row is bound, so a row that moved after binding still reports its
            // current item.
            binding.root.setOnClickListener {
                listener?.onCustomerClick(customerReports[adapterPosition])
            }
        }
    }

    interface OnCustomerClickListener {
        fun onCustomerClick(customerReport: CustomerReport)
    }

    class CustomerDiffCallback(
        private val oldList: List<CustomerReport>,
        private val newList: List<CustomerReport>
    ) : ListDiffCallback<CustomerReport>(oldList, newList) {

        /**
         * Identity means full equality here, so an edited report counts as one removal plus one
         * insertion rather than a change in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
