/*
 * Hosts a nested navigation graph under a bottom navigation bar and logs an analytics event on
 * load and on each switch to a top-level tab. onViewCreated links the bar to the child
 * NavController and registers a destination listener that shows the bar on four tab destinations
 * and hides it on any other; onDestroyView unregisters that listener.
 */
package com.callaTra.callaTra

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.callaTra.callaTra.binding.gone
import com.callaTra.callaTra.binding.visible
import com.callaTra.callaTra.core.ui.BaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {

    /**
     * Kept only so that onDestroyView can remove the same listener from the same controller.
     */
    private var dashboardNavController: NavController? = null
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("load_screen_dashboard")
        // The cast is safe: if the child is missing or is not a NavHostFragment, navController is
        // null and nothing below is wired.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.dashboardNavHost) as? NavHostFragment
        val navController = navHostFragment?.findNavController()
        navController?.let { controller ->
            val bottomNavigation = requireView().findViewById<BottomNavigationView>(R.id.bottomNav)
            bottomNavigation.setupWithNavController(controller)
            // Runs on every destination change, including the current destination reported when
            // the listener is added, and looks the bar up again through requireView each time.
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.mainFragment -> {
                        logEvent("load_nav_products")
                        requireView().findViewById<BottomNavigationView>(R.id.bottomNav).visible()
                    }
                    R.id.myContactsFragment -> {
                        logEvent("load_nav_contacts")
                        requireView().findViewById<BottomNavigationView>(R.id.bottomNav).visible()
                    }
                    R.id.orderFragment -> {
                        logEvent("load_nav_orders")
                        requireView().findViewById<BottomNavigationView>(R.id.bottomNav).visible()
                    }
                    R.id.broadcastFragment -> {
                        logEvent("load_nav_broadcast")
                        requireView().findViewById<BottomNavigationView>(R.id.bottomNav).visible()
                    }
                    else -> {
                        requireView().findViewById<BottomNavigationView>(R.id.bottomNav).gone()
                    }
                }
            }
            controller.addOnDestinationChangedListener(listener)
            dashboardNavController = controller
            destinationListener = listener
        }
    }

    override fun onDestroyView() {
        // Removed before the view goes away because the listener calls requireView, which throws
        // once the view is destroyed.
        destinationListener?.let { dashboardNavController?.removeOnDestinationChangedListener(it) }
        destinationListener = null
        dashboardNavController = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // Pressing back on this screen closes the whole host activity instead of popping the
        // nested graph.
        activity?.finish()
    }
}
