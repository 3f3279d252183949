/*
 * Lays out up to five product images in a row followed by an add tile, and forwards taps on either
 * to a ProductImageClickListener. Item count and view type both derive from images.size: positions
 * below it are image tiles bound from images, and the position equal to it is the add tile. Once
 * five images are held the count stops at five, so no position reaches images.size and the add
 * tile disappears.
 */
package com.callaTra.callaTra.landing.onboarding.add_product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.image.imageBaseUrl
import com.callaTra.callaTra.image.setImage

class ProductImageAdapter(
    private val context: Context,
    var images: ArrayList<String>,
    private val listener: ProductImageClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewTypeImage = 1
    private val viewTypeAdd = 2
    private val maxImages = 5

    // A trailing "add" tile is shown until the image limit is reached
    override fun getItemCount(): Int {
        // Example: with 3 images the count is 4 and position 3 is the add tile; with 5 images the
        // count is 5 and positions 0 to 4 are all images.
        return when {
            images.size == maxImages -> maxImages
            else -> images.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            images.size -> viewTypeAdd
            else -> viewTypeImage
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add tile needs nothing bound per position because its click handler is attached once
        // in its init block.
        when (holder) {
            is ProductImageViewHolder -> {
                holder.bind(position)
            }
            is AddImageViewHolder -> {

            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == viewTypeImage) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.horizontal_image_item, parent, false)
            viewHolder = ProductImageViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.horizontal_image_add_item, parent, false)
            viewHolder = AddImageViewHolder(view)
        }
        return viewHolder
    }

    private inner class ProductImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private var imageView: ImageView? = itemView.findViewById(R.id.ivProductImages)

        override fun onClick(v: View) {
            // Sends the holder's current adapter position, which for an image tile is its index
            // into images, so the listener can tell which image was tapped.
            listener.onImageClick(adapterPosition)
        }

        fun bind(position: Int) {
            val path = images[position]
            // Paths without a slash are bare file names kept in remote storage
            if (path.contains("/")) {
                imageView?.setImage(path)
            } else {
                imageView?.setImage(imageBaseUrl + path)
            }
            // Reattached on every bind with the holder itself as handler, so the position is read
            // at click time rather than fixed when bound.
            imageView?.setOnClickListener(this)
        }

    }

    private inner class AddImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private var imageView: ImageView? = null

        init {
            imageView = itemView.findViewById(R.id.ivProductAddImages)
            imageView?.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            listener.onAddImageClick()
        }
    }

    interface ProductImageClickListener {
        fun onAddImageClick()
        fun onImageClick(tag: Int)
    }

}
