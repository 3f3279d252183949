/*
 * Hosts the signup screen, which mostly acts as a launcher. The signup button asks the view model
 * to fetch config, the dashboard button goes through the shared navigateTo helper, and the other
 * buttons navigate by deep-link URIs. The view model's state is handed to SignupStateObserver.
 * Pressing back finishes the whole host activity instead of popping the back stack.
 */
package com.callaTra.callaTra.landing.signup.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateTo
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.landing.signup.di.serviceModule
import com.callaTra.callaTra.landing.signup.viewmodel.SignupViewmodel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class SignupFragment : BaseFragment(R.layout.fragment_signup) {

    private val viewModel: SignupViewmodel by viewModel()

    /**
     * Runs at construction, so serviceModule is registered before the viewModel delegate is first
     * read in onViewCreated.
     */
    init {
        loadKoinModules(serviceModule)
    }

    override fun onBackPressed() {
        // requireActivity throws IllegalStateException when the fragment is detached, and that
        // case is only logged.
        try {
            requireActivity().finish()
        } catch (e: IllegalStateException) {
            Log.e("SignupFragment", "Unexpected behavior")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.btn_signup).setOnClickListener {
            viewModel.fetchConfig()
        }
        requireView().findViewById<Button>(R.id.btn_dashboard).setOnClickListener {
            navigateTo(findNavController(), R.id.dashboardFragment, R.id.signupFragment)
        }
        requireView().findViewById<Button>(R.id.btn_broadcast).setOnClickListener {
            // Each URI must match a deep link in the navigation graph, or navigate throws
            // IllegalArgumentException.
            findNavController().navigate("callatraV2://broadcast".toUri())
        }
        requireView().findViewById<Button>(R.id.btn_profile).setOnClickListener {
            findNavController().navigate("callatraV2://profile".toUri())
        }
        requireView().findViewById<Button>(R.id.btn_contacts).setOnClickListener {
            findNavController().navigate("callatraV2://mycontacts".toUri())
        }
        requireView().findViewById<Button>(R.id.btn_order).setOnClickListener {
            findNavController().navigate("callatraV2://order".toUri())
        }
        requireView().findViewById<Button>(R.id.btn_order_details).setOnClickListener {
            findNavController().navigate("callatraV2://orderdetails".toUri())
        }
        // Owned by viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, SignupStateObserver())
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
