/*
 * Shows a plain list of strings, one per layout_settings_item row. A tap is passed to the listener
 * as the row's position.
 */
package com.callaTra.callaTra.profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener

/**
 * This adapter reports a tap only as the holder's adapterPosition value. The listener must map that back to
 * its own list order.
 */
class SettingsAdapter(
    private val items: ArrayList<String>,
    private val clickListener: OnSelectedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nested holder with no adapter reference. The listener is fixed when the holder is created
     * and called for each tap.
     */
    class SettingsViewHolder(view: View, private val clickListener: OnSelectedListener) :
        RecyclerView.ViewHolder(view),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            this.clickListener.onSelected(adapterPosition)
        }
    }

    override fun getItemCount(): Int{
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val singleViewHolder = holder as SettingsViewHolder
        // The position comes from RecyclerView and indexes the items list directly, so it is
        // always within 0 until items.size.
        val item = items[position]
        singleViewHolder.itemView.findViewById<TextView>(R.id.tvLableSettings)
            .setText(item)
    }

    /**
     * Inflates with parent.context and attachToRoot false, since RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SettingsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_settings_item, parent,
                false
            ), clickListener
        )
    }
}
