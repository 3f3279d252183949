package com.callaTra.callaTra.core.utils

import androidx.recyclerview.widget.k

/**
 * Items count as the same when equals() holds, so T needs value-based equality.
 */
abstract class ListDiffCallback<T>(private val oldList: List<T>, private val newList: List<T>) :
    k.b() {
    override fun e(): Int = oldList.size

    override fun d(): Int = newList.size

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

}
