/*
 * Shows broadcast templates in a RecyclerView: generic templates first, then the user's own, then
 * one trailing placeholder drawn as an add-template tile. setTemplates rebuilds that list from a
 * TemplateGroups response, and the view holders turn taps into ItemListener and RangeListener
 * callbacks, logging a Firebase Analytics event for each template button. Click handlers turn an
 * adapter position into an offset from the end of the generic block using templateCount, so
 * setTemplates must have run before any template row is tapped.
 */
package com.callaTra.callaTra.broadcast.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.BR
import com.callaTra.callaTra.R
import com.callaTra.callaTra.di.logFirebaseEvent
import com.callaTra.callaTra.image.setImage
import com.callaTra.callaTra.listeners.ItemListener
import com.callaTra.callaTra.listeners.RangeListener
import com.callaTra.callaTra.data.template.Template
import com.callaTra.callaTra.data.template.TemplateGroups
import com.callaTra.callaTra.image.imageBaseUrl
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.java.KoinJavaComponent.inject

class TemplateAdapter(
    context: Context,
    val clickListener: ItemListener,
    val removeTemplateListener: RangeListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Number of generic templates in the last accepted response; positions at or past it hold the
     * user's own templates or the trailing tile.
     */
    private var templateCount: Int? = null
    val analytics: FirebaseAnalytics by inject(FirebaseAnalytics::class.java)
    private var templates: ArrayList<Template>? = ArrayList()

    override fun getItemCount(): Int {
        return templates?.size ?: 0
    }

    /**
     * Type 1 marks the last row, which setTemplates fills with the placeholder, so that row
     * inflates the add-template layout; every other row is type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == templates!!.size - 1) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only template rows are bound; the add tile gets no binding variables here.
        if (holder is TemplateViewHolder) {
            templates?.get(position)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,
                    R.layout.layout_add_template,
                    parent,
                    false)
                AddTemplateViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,
                    R.layout.layout_broadcast_template,
                    parent,
                    false)
                TemplateViewHolder(binding)
            }
        }
    }

    /**
     * After the removal every remaining row is rebound so that its contents match its new
     * position.
     */
    fun removeTemplate(position: Int) {
        templates!!.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, templates!!.size)
    }

    fun setTemplates(templatesGetResponse: TemplateGroups) {
        // A response with no generic templates leaves the current list and templateCount unchanged
        // and refreshes nothing.
        if (templatesGetResponse.genericTemplates!!.size != 0) {
            templates?.clear()
            templateCount = templatesGetResponse.genericTemplates?.size
            // Each template is flagged by its source so that bind can pass isGeneric to the
            // layout.
            templatesGetResponse.genericTemplates.let { templates ->
                templates?.onEach {
                    it.isGeneric = true
                }
            }
            templates?.addAll(templatesGetResponse.genericTemplates!!)

            templatesGetResponse.myTemplates.let { templates ->
                templates?.onEach {
                    it.isGeneric = false
                }
            }
            templatesGetResponse.myTemplates?.size
            templates?.addAll(templatesGetResponse.myTemplates!!)

            // Trailing item shown as the add-template view
            templates?.let {
                // A blank Template goes at the end; getItemViewType depends on it being the last
                // row.
                val templateAddTemplate = Template().apply {
                    isGeneric = false
                }
                val size = templates?.size!!
                it.add(size, templateAddTemplate)
            }
            notifyDataSetChanged()
        }

    }

    inner class TemplateViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.findViewById<AppCompatButton>(R.id.btn_use_template)
                .setOnClickListener(this)
            binding.root.findViewById<AppCompatButton>(R.id.btn_delete_template)
                .setOnClickListener(this)
        }

        private fun dispatchTemplateSelection() {
            // An offset of -1 (the last generic row) is sent as 0, and every other row sends its
            // position minus templateCount; for example, with 3 generic templates position 2 sends
            // 0, position 4 sends 1 and position 0 sends -3.
            if (adapterPosition - templateCount!! == -1) {
                templates?.get(adapterPosition)?.let { clickListener.onTemplateClick(it, 0) }
            } else {
                templates?.get(adapterPosition)?.let {
                    clickListener.onTemplateClick(it, adapterPosition - templateCount!!)
                }
            }
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.btn_use_template -> {
                    logFirebaseEvent(analytics, "broadcast_use_template_click")
                    dispatchTemplateSelection()
                }
                R.id.btn_delete_template -> {
                    logFirebaseEvent(analytics, "broadcast_delete_template_click")
                    // Uses the same offset rule as selection, and also passes the raw adapter
                    // position so that the caller can remove that row.
                    if (adapterPosition - templateCount!! == -1) {
                        removeTemplateListener.onTemplateDelete(adapterPosition, 0)
                    } else {
                        removeTemplateListener.onTemplateDelete(adapterPosition,
                            adapterPosition - templateCount!!)
                    }
                }
                R.id.iv_add_broadcast -> {
                    logFirebaseEvent(analytics, "broadcast_add_template_click")
                    dispatchTemplateSelection()
                }
            }
        }

        fun bind(template: Template) {
            binding.apply {
                setVariable(BR.template, template)
                setVariable(BR.isGeneric, template.isGeneric)
                // The image loads only when imageUrl is set, using the image base URL plus that
                // path.
                template.imageUrl?.let {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_show_image)
                        .setImage(imageBaseUrl + it)
                }

            }
        }
    }

    /**
     * Holder for the trailing add tile; a tap passes the placeholder Template with its raw adapter
     * position, not an offset.
     */
    inner class AddTemplateViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.findViewById<ImageView>(R.id.iv_add_broadcast).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.iv_add_broadcast -> {
                    templates?.get(adapterPosition)?.let {
                        clickListener.onTemplateClick(it, adapterPosition)
                    }
                }
            }
        }
    }
}
