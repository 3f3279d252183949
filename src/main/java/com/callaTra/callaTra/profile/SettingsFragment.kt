/*
 * Builds the settings screen: onViewCreated fills a list of seven SettingItem labels from string
 * resources, hands it to SettingsAdapter2 with this fragment as the OnSelectedListener and the
 * injected preferences, and attaches it to the recycler with a vertical layout and dividers. A
 * selected row comes back through onSelected as a position, which is mapped to a logged event and
 * a navigation destination. The order of the list built in onViewCreated and the position numbers
 * in onSelected must stay in step. Tapping the title and pressing back both navigate up.
 */
package com.callaTra.callaTra.profile

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.binding.navigate
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.profile.adapters.SettingsAdapter2
import com.callaTra.callaTra.profile.models.SettingItem
import org.koin.android.ext.android.inject

class SettingsFragment : BaseFragment(), OnSelectedListener, View.OnClickListener {
    /**
     * Koin's inject() is lazy, so the SharedPreferences instance is resolved only when
     * onViewCreated first reads it to build the adapter.
     */
    private val preferences: SharedPreferences by inject()

    /**
     * Runs after onCreateView has returned the inflated fragment_setting layout, which is why
     * requireView() can find my_recycler_view and tvTitle here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView: RecyclerView = requireView().findViewById(R.id.my_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )

        // The add order fixes the positions onSelected checks: 0 account heading, 1 edit profile,
        // 2 language, 3 payment heading, 4 business setup, 5 GST, 6 delivery. Inserting or moving
        // an item shifts every later branch.
        var list = ArrayList<SettingItem>()
        list.add(SettingItem(getString(R.string.setting_account_heading)))
        list.add(SettingItem(getString(R.string.setting_edit_profile)))
        list.add(SettingItem(getString(R.string.setting_lang)))
        list.add(SettingItem(getString(R.string.setting_payent_heading)))
        list.add(SettingItem(getString(R.string.setting_business_setup)))
        list.add(SettingItem(getString(R.string.setting_gst)))
        list.add(SettingItem(getString(R.string.setting_delivery_setup)))
        val ratingsAdapter =
                SettingsAdapter2(list, this,preferences)

        // This manager replaces the one set a few lines up, and its orientation is also given to
        // the divider so that lines are drawn between the vertical rows.
        val layoutManager1 = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.my_recycler_view).layoutManager =
                layoutManager1
        requireView().findViewById<RecyclerView>(R.id.my_recycler_view).addItemDecoration(
            DividerItemDecoration(
                requireView().findViewById<RecyclerView>(R.id.my_recycler_view).context,
                layoutManager1.orientation
            )
        )
        requireView().findViewById<RecyclerView>(R.id.my_recycler_view).adapter = ratingsAdapter
        // Same result as onBackPressed: the nav controller pops back to the previous destination.
        requireView().findViewById<TextView>(R.id.tvTitle).setOnClickListener(){
            findNavController().navigateUp()
        }
    }

    /**
     * Overrides the BaseFragment back hook so that back goes through the nav graph.
     */
    override fun onBackPressed() {
        findNavController().navigateUp()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is not used. The fragment's view is this layout, inflated
        // with attachToRoot false because the framework attaches it to the container.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    // Positions 0 and 3 are section headings and do nothing
    override fun onSelected(position: Int) {
        // Each matched branch logs one event name and then calls navigate with the target
        // destination and R.id.settingsFragment. Any position above 6 falls through with no
        // effect. Example: a tap on the GST row arrives as 5, logs gst_click and opens
        // gstDetailsFragment.
        if (position == 1) {
            logEvent("account_details_click")
            findNavController().navigate(R.id.accountDetailFragment, R.id.settingsFragment)
        } else if (position == 2) {
            logEvent("language_click")
            findNavController().navigate(R.id.languageSelectionFragment, R.id.settingsFragment)
        } else if (position == 4) {
            logEvent("Business setup_details_click")
            findNavController().navigate(R.id.businessSetupFragment, R.id.settingsFragment)
        } else if (position == 5) {
            logEvent("gst_click")
            findNavController().navigate(R.id.gstDetailsFragment, R.id.settingsFragment)
        } else if (position == 6) {
            logEvent("delivery_click")
            findNavController().navigate(R.id.deliverySetupFragment, R.id.settingsFragment)
        }
    }

    /**
     * Does nothing. The taps that are used arrive through onSelected and the title's lambda.
     */
    override fun onClick(view: View?) {
    }
}
