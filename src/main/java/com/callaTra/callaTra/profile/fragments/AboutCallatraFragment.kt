/*
 * Shows a bundled HTML page in a WebView with a transparent background and no horizontal scroll
 * bar, and returns to the previous screen when the title is tapped or system back is pressed.
 */
package com.callaTra.callaTra.profile.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import kotlinx.android.synthetic.main.fragment_about_callatra.*

class AboutCallatraFragment : Fragment(R.layout.fragment_about_callatra), View.OnClickListener {
    override fun onClick(v: View?) {
        // Only a view whose id equals -1 leads to navigation; a null view or any other id is
        // ignored.
        if (v?.id == -1) {
        findNavController().navigateUp()
    }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            about_webview.loadUrl("file:///android_asset/aboutus.html")
            about_webview.setBackgroundColor(Color.TRANSPARENT)
            about_webview.isHorizontalScrollBarEnabled = false
            tvTitleAboutpp.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    findNavController().navigateUp()
                }
            })

        }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, and
        // passing true enables it at once so it handles back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()

            }
        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
