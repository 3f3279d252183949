/*
 * Shows a list of image paths as a horizontal RecyclerView. Each item inflates
 * horizontal_image_item, and its holder loads one path through ImageLoader. The holder is an inner
 * class, so bind reads the adapter's current list by position.
 */
package com.callaTra.callaTra.catalogs.product.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.image.ImageLoader
import com.callaTra.callaTra.image.imageBaseUrl

/**
 * list is a public var. Reassigning it changes what later binds read, but nothing here notifies
 * the adapter, so the RecyclerView only shows a new list after the caller notifies it.
 */
class ProductImageAdapter(var list: List<String>) :
    RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.horizontal_image_item, parent, false
        )
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder. If the layout lacks this id, the view stays null and bind
         * loads nothing.
         */
        private var imageView: ImageView? = itemView.findViewById(R.id.ivProductImages)

        fun bind(position: Int) {
            imageView?.let {
                // Each entry is a path appended as is to the image base URL, e.g. "a/b.jpg"
                // loads imageBaseUrl + "a/b.jpg".
                ImageLoader.setImage(
                    it,
                    imageBaseUrl + list[position]
                )
            }
        }
    }
}
