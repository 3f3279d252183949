/*
 * Shows a list of Selection items as category rows bound through SummaryBinding and reports row
 * taps to an optional CategoryClickListener. Data arrives only through submitList, which diffs the
 * shown list against the new one with CategoryDiffCallback and dispatches just the changed items.
 * A tap looks up its item by the holder's current adapter position, so it reads the list shown at
 * that moment.
 */
package com.callaTra.callaTra.landing.onboarding.add_product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.core.utils.ListDiffCallback
import com.callaTra.callaTra.data.menu.model.Selection
import com.callaTra.callaTra.landing.binding.SummaryBinding

class CategoryAdapter(
    private val listener: CategoryClickListener?
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Replaced whole by submitList rather than edited in place; it starts empty, so no rows show
     * until the first submit.
     */
    private var categories: List<Selection> = arrayListOf()

    fun getClickListener(): CategoryClickListener? {
        return listener
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: SummaryBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.product_category_list_item,
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(
        private val binding: SummaryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Selection) {
            binding.item = product
            // With a null listener a tap does nothing; NO_POSITION is skipped because a holder
            // being removed or not yet laid out has no valid index into categories.
            binding.root.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    getClickListener()?.onProductClick(categories[position])
                }
            }
        }
    }

    class CategoryDiffCallback(
        private val oldList: List<Selection>,
        private val newList: List<Selection>
    ) : ListDiffCallback<Selection>(oldList, newList) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]
    }

    fun submitList(categoryList: List<Selection>) {
        // The diff is taken before categories is reassigned because the callback captures the old
        // list, and the assignment precedes dispatch so rebinds triggered by dispatchUpdatesTo
        // read the new list.
        val diffResult = DiffUtil.calculateDiff(CategoryDiffCallback(categories, categoryList))
        categories = categoryList
        diffResult.dispatchUpdatesTo(this)
    }

    interface CategoryClickListener {
        fun onProductClick(product: Selection)
    }
}
