/*
 * Lists a fixed set of report menu entries, each showing the title, description and icon from its
 * ReportMenuItem. A selection reaches the listener as the tapped row's position, not the item, so
 * the caller maps it back to its own list.
 */
package com.callaTra.callaTra.reports.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.i.model.ReportMenuItem

class StatAdapter(
    private val items: List<ReportMenuItem>,
    var listener: OnSelectedListener?
) :
    RecyclerView.Adapter<StatAdapter.StatViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The views are found by id on every bind rather than kept in the holder.
     */
    override fun onBindViewHolder(holder: StatViewHolder, position: Int) {
        with(holder.itemView) {
            findViewById<AppCompatTextView>(R.id.tv_title).setText(items[position].title)
            findViewById<AppCompatTextView>(R.id.tv_description).setText(items[position].description)
            findViewById<AppCompatImageView>(R.id.iv_icon).setImageResource(items[position].icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_stat_item, parent, false)
        return StatViewHolder(view)
    }

    /**
     * Each holder sets its click listener once. The position is read when the click happens, so a
     * recycled holder reports the row it shows now. The listener field is also read at click time,
     * so replacing it later takes effect for rows that already exist.
     */
    inner class StatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            listener?.onSelected(adapterPosition)
        }
    }
}
