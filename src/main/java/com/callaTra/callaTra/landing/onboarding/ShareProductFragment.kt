/*
 * Shows the last onboarding screen: a shop link built from the saved merchant details, with
 * options to copy it, share it, or go on to the dashboard. The merchant profile is read from
 * shared preferences once, when the fragment instance is created. Copy and share both build the
 * full link from the text in tvshopLink, so they depend on onViewCreated having filled that view
 * first. Each button logs an analytics event before it acts, and pressing back closes the whole
 * activity instead of returning to earlier steps.
 */
package com.callaTra.callaTra.landing.onboarding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_share_product.*
import org.koin.android.ext.android.inject

class ShareProductFragment : BaseFragment(R.layout.fragment_share_product) {
    /**
     * Koin's inject is lazy, so the first read happens when merchantDetails is initialised during
     * construction.
     */
    val sharedPreferences: SharedPreferences by inject()

    // Stored merchant details, or an empty profile when none are saved yet.
    private val merchantDetails: BusinessProfile? =
        sharedPreferences.getString("merchant_details", null).let {
            if (it != null) Gson().fromJson(
                it,
                BusinessProfile::class.java
            )
            else BusinessProfile(null, "", 0, "", null, null, null, null, null, true)
        }

    /**
     * Adds the https prefix to the text shown in tvshopLink, puts the result on the clipboard as
     * plain text, then confirms with a short toast.
     */
    private fun copyShopLink() {
        val clipboard: ClipboardManager =
            activity?.getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText(
            android.R.attr.label.toString(),
            "https://${tvshopLink.text}"
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Shopfront Link copied to clipboard", Toast.LENGTH_SHORT)
            .show()

    }

    private fun shareStoreLink() {
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        }
        // Fills the broadcast template with, in order, the business category, the business name
        // and the full link.
        val shareBody = getString(R.string.broadcast_store_content).format(
            merchantDetails?.businessCategory,
            merchantDetails?.businessName,
            "https://${tvshopLink.text}"
        )
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Shopfront Link")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sharingIntent.type = "text/plain"
        // Wrapping the intent in a chooser shows the app picker each time instead of going
        // straight to a default share target.
        startActivity(Intent.createChooser(sharingIntent, "Shopfront Link"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("load_onboarding_step4")
        ivGif.let { imageView ->
            Glide.with(imageView.context)
                .load(R.drawable.share_on_whatsapp)
                .dontTransform()
                .apply(RequestOptions.fitCenterTransform())
                .transition(DrawableTransitionOptions().transition(DrawableCrossFadeFactory.Builder().build()))
                .into(imageView)
        }

        // The link path is the merchant's mobile number; copy and share later read this text back
        // to build the full link.
        tvshopLink.text = "shop.example/${merchantDetails?.mobileNumber}"

        tvshopLink.setOnClickListener {
            logEvent("step4_copy_link_click")
            copyShopLink()
        }

        btnBroadcastStore.setOnClickListener {
            logEvent("step4_broadcaststore_click")
            shareStoreLink()
        }
        btnGoDashboard.setOnClickListener {
            logEvent("step4_goto_dashboard_click")
            // Progress is saved as step 5 before navigating, so the stored step moves past this
            // screen's step 4 before the dashboard opens.
            sharedPreferences.setPreference("onboarding_step", 5)
            findNavController().navigateSafe(R.id.action_shareproduct_to_dashboard, R.id.shareProductFragment)
        }
    }

    /**
     * Override to add custom behaviour when back button pressed from onBoarding Fragment.
     */
    override fun onBackPressed() {
        //finish activity.
        activity?.finish()
    }
}
