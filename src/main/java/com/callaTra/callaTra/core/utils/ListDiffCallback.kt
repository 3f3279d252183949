/*
 * Base DiffUtil callback over two fixed lists. Subclasses still decide item identity; content
 * equality uses equals(), so T should implement equals meaningfully.
 */
package com.callaTra.callaTra.core.utils

import androidx.recyclerview.widget.DiffUtil

abstract class ListDiffCallback<T>(private val oldList: List<T>, private val newList: List<T>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

}
