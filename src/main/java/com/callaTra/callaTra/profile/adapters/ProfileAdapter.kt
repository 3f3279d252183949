/*
 * Binds each ProfileSection's heading, description and icon into an adapter_profile_items row. The
 * first row swaps its arrow for an invite button. Each row's tap is passed back as a position.
 */
package com.callaTra.callaTra.profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.profile.models.ProfileSection

/**
 * This adapter reports a tap only as the holder's adapterPosition value to clickListener. Mapping that value
 * to an action is left to the caller.
 */
class ProfileAdapter(
    private val items: ArrayList<ProfileSection>,
    private val clickListener: OnSelectedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nested rather than inner, so the holder keeps no adapter reference. Its only state is the
     * listener captured when it is created.
     */
    class ProfileViewHolder(view: View, private val clickListener: OnSelectedListener) :
        RecyclerView.ViewHolder(view),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // RecyclerView reports NO_POSITION (-1) here if the item was removed before the tap
            // was handled, so the listener must accept that value.
            this.clickListener.onSelected(adapterPosition)
        }
    }

    override fun getItemCount(): Int{
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val singleViewHolder = holder as ProfileViewHolder
        val item = items[position]
        // The views are looked up again on every bind because the holder stores no view
        // references.
        val heading = singleViewHolder.itemView.findViewById<View>(R.id.tvHeading) as TextView
        val description = singleViewHolder.itemView.findViewById<View>(R.id.tvDescription) as TextView
        val icon = singleViewHolder.itemView.findViewById<View>(R.id.ivProfiletImage) as ImageView
        heading.setText(item.heading)
        description.setText(item.description)
        // The icon value is passed to setImageResource, so it must be a drawable resource id.
        icon.setImageResource(item.icon)
        // When adapterPosition equals 0, the row shows ibInvite and hides iv_arrow. For any other value
        // ibInvite is hidden and iv_arrow is shown.
        if(singleViewHolder.adapterPosition == 0){
            singleViewHolder.itemView.findViewById<ImageView>(R.id.ibInvite).visibility=View.VISIBLE
            singleViewHolder.itemView.findViewById<ImageView>(R.id.iv_arrow).visibility=View.GONE
        } else {
            // Both views are set in each branch because holders are recycled. A row first bound at
            // 0 would otherwise keep ibInvite visible when it is reused further down.
            singleViewHolder.itemView.findViewById<ImageView>(R.id.ibInvite).visibility=View.GONE
            singleViewHolder.itemView.findViewById<ImageView>(R.id.iv_arrow).visibility=View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProfileViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_profile_items, parent,
                false
            ), clickListener
        )
    }

}
