/*
 * Shows a settings list in a RecyclerView: positions 0 and 3 are header rows, and every other
 * position is a normal setting row. Both kinds of row hand their current adapter position to the
 * shared OnSelectedListener when tapped. The row at position 2 also shows the chosen app language,
 * read from the "languageCode" preference each time that row is bound. Because of this, the list
 * order must match these fixed positions.
 */
package com.callaTra.callaTra.profile.adapters

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.profile.models.SettingItem

class SettingsAdapter2(private val settingsList: ArrayList<SettingItem>, private val clickListener:OnSelectedListener, private val sharedPreferences: SharedPreferences)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * View type for normal setting rows. Header rows use 0.
     */
    private val itemType = 1

    override fun getItemCount(): Int = settingsList.size

    /**
     * The view type depends only on the position, not on the SettingItem. For example, with six
     * items, positions 0 and 3 get the header layout and positions 1, 2, 4 and 5 get the item
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position==0||position ==3){
            0
        }else{
            itemType
        }
    }

    /**
     * viewType 0 inflates the header layout. Any other value inflates the setting-row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType==0){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_header_settings,parent,false)
            return HeaderViewHolder(view, clickListener)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_settings_item,parent,false)
            return ItemViewHolder(view,clickListener)
        }
    }

    /**
     * Only position 2 shows the language label. Every other row hides it, because a recycled view
     * that once showed position 2 would otherwise keep the label visible.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(position==2){
            val tvSelectedLang = holder.itemView.findViewById<TextView>(R.id.tvSelectedLang)
            tvSelectedLang.visibility= View.VISIBLE
            // If the key is missing, the code falls back to "en". A code other than these five
            // leaves the label text unchanged.
            val langCode = sharedPreferences.getString("languageCode","en")

            if (langCode.equals("en")){
                holder.itemView.findViewById<TextView>(R.id.tvSelectedLang)?.text="English"
            }else if(langCode.equals("hi")){
                holder.itemView.findViewById<TextView>(R.id.tvSelectedLang)?.text="Hindi(हिंदी)"
            }else if(langCode.equals("mr")){
                holder.itemView.findViewById<TextView>(R.id.tvSelectedLang)?.text="Marathi(मराठी)"
            }else if (langCode.equals("gu")){
                holder.itemView.findViewById<TextView>(R.id.tvSelectedLang)?.text="Gujrati(ગુજરતી)"
            }
            else if(langCode.equals("ta")){
                holder.itemView.findViewById<TextView>(R.id.tvSelectedLang)?.text="Tamil(தமிழ்)"
            }

        }else{
            // The safe call skips any row whose layout has no tvSelectedLang.
            holder.itemView.findViewById<TextView>(R.id.tvSelectedLang)?.visibility=View.GONE
        }
        // The casts rely on getItemViewType and onCreateViewHolder agreeing, so that type 0 always
        // comes with a HeaderViewHolder.
        when(holder.itemViewType){
            0->{
                val headerViewHolder = holder as HeaderViewHolder
                headerViewHolder.titleView.text=settingsList[position].settingItem
            }
            itemType ->{
                val itemViewHolder = holder as ItemViewHolder
                val item:SettingItem = settingsList[position]
                itemViewHolder.titleView.text=item.settingItem

            }
        }
    }

    class HeaderViewHolder(itemView:View,private val clickListener: OnSelectedListener):
            RecyclerView.ViewHolder(itemView),View.OnClickListener{
        val titleView: TextView =itemView.findViewById(R.id.tv_header)
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is read at click time, so it reflects the row's current place in the
            // list.
            clickListener.onSelected(adapterPosition)
        }

    }

    class ItemViewHolder(itemView: View,private val clickListener:OnSelectedListener):
            RecyclerView.ViewHolder(itemView), View.OnClickListener{
        val titleView: TextView =itemView.findViewById(R.id.tvLableSettings)
        private val tvSelectedLang : TextView=itemView.findViewById(R.id.tvSelectedLang)


        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            clickListener.onSelected(adapterPosition)
        }


    }

}
