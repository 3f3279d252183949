/*
 * Lists two help entries in a RecyclerView and acts on the one the user taps. SettingsAdapter
 * reports the tapped row's position to onSelected. Position 0 opens the FAQ document with an
 * ACTION_VIEW intent. Position 1 logs an event and shows a confirmation dialog whose positive
 * button is handled by WhatsAppClickListener. The header arrow and system back both navigate up.
 */
package com.callaTra.callaTra.profile.fragments

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.profile.adapters.SettingsAdapter
import kotlinx.android.synthetic.main.fragment_help_and_feedback.*

class HelpAndFeedbackFragment : BaseFragment(), OnSelectedListener, View.OnClickListener {

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base implementation still runs, but the view it returns is discarded in favour of
        // the inflated layout.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_help_and_feedback, container, false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // List order fixes the positions handled in onSelected: index 0 is the FAQ entry and index
        // 1 is support, so reordering here changes which action each row runs.
        val settingsList = arrayListOf(
            getString(R.string.faqs),
            getString(R.string.menu_support_alert_title)
        )
        val layoutManager = LinearLayoutManager(context)
        val recyclerView = rv_help_feedback
        recyclerView.layoutManager = layoutManager
        val adapter = SettingsAdapter(settingsList, this)
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val horizontalDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.horizontal_line)
        // The !! throws if the drawable resource cannot be loaded, failing before the adapter is
        // attached.
        divider.setDrawable(horizontalDrawable!!)
        rv_help_feedback.addItemDecoration(divider)
        rv_help_feedback.adapter = adapter

        iv_arrow_help.setOnClickListener(this)

    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_arrow_help -> {
                findNavController().navigateUp()
            }
        }
    }

    // Any position other than 0 or 1 does nothing.
    override fun onSelected(position: Int) {
        when (position) {

            0 -> {
                val intent =  Intent(Intent.ACTION_VIEW).apply {
                    // The new-task flag lets the intent start from any context, and the safe call
                    // on context skips the launch when the fragment is detached.
                    flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    data= Uri.parse("https://files.example/studios/files/faq.pdf")
                }
                context?.startActivity(intent)

            }
            1 ->
            {
                logEvent("whatsapp_support_click")
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.apply {
                    setTitle(R.string.menu_support_alert_title)
                    // Since the dialog cannot be cancelled, back presses and outside taps leave it
                    // open, so only its two buttons close it.
                    setCancelable(false)
                    setMessage(R.string.menu_support_alert_msg)
                    // Inside apply, this is the dialog builder, which is passed along with the
                    // fragment itself.
                    setPositiveButton(getString(R.string.alert_call_button), WhatsAppClickListener(this, this@HelpAndFeedbackFragment))
                    setNegativeButton(getString(R.string.alert_cancel_button), DialogClickListener { dialog, _ -> dialog.dismiss() })
                    show()
                }
            }
        }
    }
}
