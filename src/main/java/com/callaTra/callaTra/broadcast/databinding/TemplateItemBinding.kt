/*
 * Pushes a Template and a selected flag onto the views of a broadcast template row. setVariable
 * stores each value, raises its dirty bit (0x1 for the template, 0x2 for the flag) and requests a
 * rebind. executeBindings then takes and clears the bits under a lock and refreshes only the views
 * whose inputs changed. Bit 0x4 means refresh everything: construction and invalidateAll set it,
 * and it falls inside both masks, 0x5 and 0x6.
 */
package com.callaTra.callaTra.broadcast.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.setVisibleOrGone
import com.callaTra.callaTra.data.template.Template

/**
 * Index 0 of bindings is the root layout, read in init. Indices 5, 4, 1, 3 and 2 go to the parent
 * constructor in that order, and the casts throw if other view types sit there.
 */
class TemplateItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    LayoutBroadcastTemplateBinding(bindingComponent, root, 0,
            bindings[5] as AppCompatButton, bindings[4] as AppCompatButton,
            bindings[1] as AppCompatImageView, bindings[3] as AppCompatTextView,
            bindings[2] as AppCompatTextView
    ) {
    /**
     * Starts with every bit set, but init replaces it with 0x4 before the first rebind.
     */
    private var mDirtyFlags: Long = -1
    private val rootLayout: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null)
    )

    /**
     * Returns false for any id other than 24 and 11, telling the caller this binding has no such
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            // template data
            24 -> {
                templateData = variable as Template?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(24)
                super.requestRebind()
            }
            // selected flag
            11 -> {
                selected = variable as Boolean?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(11)
                super.requestRebind()
            }
            else -> return false
        }
        return true
    }


    override fun executeBindings() {
        // Reading and zeroing the bits in one locked step means a setVariable that arrives
        // mid-pass raises new bits and another rebind, so it is not lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val templateData = templateData
        val selected = selected
        var template: String? = null
        var imageUrl: String? = null
        var title: String? = null
        var hasImage = false
        // Example: after setVariable(11, true) the flags are 0x2, so this block is skipped while
        // the 0x6 block runs, leaving the text views untouched.
        if ((dirtyFlags and 0x5L) != 0L) {
            if (templateData != null) {
                template = templateData.template
                imageUrl = templateData.imageUrl
                title = templateData.title
            }
            hasImage = imageUrl != null
        }
        var textColor = 0
        var background = 0
        var notSelected = false
        if ((dirtyFlags and 0x6L) != 0L) {
            // A null flag counts as not selected, so the left button shows and the unselected
            // color and background apply.
            val isSelected = selected ?: false
            textColor = if (isSelected) R.color.broadcast_templates_blue else R.color.my_template_color_txt
            background = if (isSelected) R.drawable.template_background else R.drawable.my_template_background
            notSelected = !isSelected
        }
        // Must use the same mask as the block above, or 0 would be passed as a color and drawable
        // id.
        if ((dirtyFlags and 0x6L) != 0L) {
            setVisibleOrGone(leftButton, notSelected)
            rightButton.setTextColor(ContextCompat.getColor(rightButton.context, textColor))
            rootLayout.background = ContextCompat.getDrawable(rootLayout.context, background)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            setVisibleOrGone(iconView, hasImage)
            TextViewBindingAdapter.setText(titleView, title)
            TextViewBindingAdapter.setText(messageView, template)
        }
    }

    /**
     * 0x4 matches both masks, so the next pass rewrites every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    init {
        leftButton.setTag(null)
        rightButton.setTag(null)
        iconView.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        titleView.setTag(null)
        messageView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }
}
