/*
 * Shows a list of language names with one ticked row, tracked by selectedPosition. Binding draws
 * the tick and text colour from that field. Tapping a row highlights it directly, asks
 * RecyclerView to rebind the previously selected row so that it clears, and writes a languageCode
 * preference chosen purely by the row's position. The languages list must therefore be ordered to
 * match that position-to-code mapping.
 */
package com.callaTra.callaTra.profile.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.profile.models.NameItem

class LanguageAdapter(
    val context: Context,
    private var languages: ArrayList<NameItem>,
    private val clickListener: OnSelectedListener,
    val sharedPreferences: SharedPreferences
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first row shows ticked before any tap. When it is -1, bind hides the
     * tick on every row.
     */
    var selectedPosition: Int = 0

    /**
     * Declared inner so that bind can read selectedPosition, context and sharedPreferences and can
     * call the adapter's notifyItemChanged.
     */
    inner class LanguageViewHolder(
        itemView: View,
        private val clickListener: OnSelectedListener,
    ) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val name: TextView
        private val tick: ImageView

        init {
            itemView.setOnClickListener(this)
            name = itemView.findViewById(R.id.tvLangName)
            tick = itemView.findViewById(R.id.ivTick)
        }

        fun bind(languages: NameItem) {
            if (selectedPosition == -1) {
                tick.visibility=View.GONE
            } else {
                // Only the row whose adapterPosition equals selectedPosition gets the tick and the
                // colorPrimary text. Every other row is reset to hidden and black.
                if (selectedPosition == adapterPosition) {
                    tick.visibility=View.VISIBLE
                    name.setTextColor(context.resources.getColor(R.color.colorPrimary))
                } else {
                    tick.visibility=View.GONE
                    name.setTextColor(context.resources.getColor(R.color.black))
                }
            }
            name.text = languages.name
            // Highlight the tapped row and store the language code for its position
            itemView.setOnClickListener {
                // This listener replaces the one set in init, so once a row is bound its taps run
                // this block and onClick no longer forwards them to clickListener.
                tick.visibility=View.VISIBLE
                name.setTextColor(context.resources.getColor(R.color.colorPrimary))
                // notifyItemChanged only schedules a rebind, so the old row is redrawn after
                // selectedPosition has moved. Example: selected is 0 and row 2 is tapped; row 0
                // later rebinds, sees 0 != 2, and turns its tick off and its text black.
                if (selectedPosition != adapterPosition) {
                    notifyItemChanged(selectedPosition)
                    selectedPosition = adapterPosition
                }
                // The code depends only on adapterPosition, not on the NameItem: 0 en, 1 hi, 2 mr,
                // 3 gu, 4 ta. Any other value, including RecyclerView.NO_POSITION (-1), falls back
                // to en.
                if (adapterPosition == 0) {
                    sharedPreferences.setPreference("languageCode",
                        "en")
                } else if (adapterPosition == 1) {
                    sharedPreferences.setPreference("languageCode",
                        "hi")
                } else  if (adapterPosition == 2) {
                    sharedPreferences.setPreference("languageCode",
                        "mr")
                }else  if (adapterPosition == 3) {
                    sharedPreferences.setPreference("languageCode",
                        "gu")
                }else  if (adapterPosition == 4) {
                    sharedPreferences.setPreference("languageCode",
                        "ta")
                } else{
                    sharedPreferences.setPreference("languageCode",
                        "en")
                }
            }
        }

        override fun onClick(view: View?) {
            this.clickListener.onSelected(adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    /**
     * The cast holds because onCreateViewHolder is the only source of holders for this adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val singleViewHolder = holder as LanguageViewHolder
        val item = languages[position]
        singleViewHolder.bind(item)
    }

    /**
     * Inflates with the adapter's constructor context rather than parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.layout_language_item, parent,
                false
            ), clickListener
        )
    }
}
