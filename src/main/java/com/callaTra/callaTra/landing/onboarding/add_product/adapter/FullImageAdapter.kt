/*
 * Displays image paths at full size, one item per entry in images, each loaded through the
 * setImage extension, with a path chosen per item as either the stored value or imageBaseUrl
 * joined to it.
 */
package com.callaTra.callaTra.landing.onboarding.add_product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.image.imageBaseUrl
import com.callaTra.callaTra.image.setImage

class FullImageAdapter(var images: ArrayList<String>) : RecyclerView.Adapter<FullImageAdapter.FullImageViewHolder>() {

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: FullImageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_image_full_view, parent, false)
        return FullImageViewHolder(view)
    }

    inner class FullImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var imageView: ImageView? = itemView.findViewById(R.id.ivProductImageItem)

        fun bind(position: Int) {
            val path = images[position]
            // Paths without a slash are bare file names kept in remote storage
            if (path.contains("/")) {
                imageView?.setImage(path)
            } else {
                // For example "photo.jpg" becomes imageBaseUrl followed directly by "photo.jpg";
                // no separator is inserted here, so any slash between them must come from
                // imageBaseUrl itself.
                imageView?.setImage(imageBaseUrl + path)
            }

        }
    }

}
