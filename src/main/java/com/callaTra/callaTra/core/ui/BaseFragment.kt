package com.callaTra.callaTra.core.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.callaTra.callaTra.di.logFirebaseEvent
import org.koin.android.ext.android.inject

/**
 * Base abstract class for fragment in our app.
 *
 * This class should have functions which is common to all Fragments in our app.
 */
abstract class BaseFragment constructor(layout: Int = 0) : Fragment(layout) {

    private val analytics by inject<FirebaseAnalytics>()

    fun logEvent(eventName: String) {
        analytics.logFirebaseEvent(eventName)
    }

    /**
     * Abstract function to handle the back press event of the device.
     * This must be implemented by all fragments that extend BaseFragment.
     */
    abstract fun onBackPressed()

    /**
     * Called when the fragment's view is created.
     * This is where the OnBackPressedCallback is attached.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     * @return The View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Tied to viewLifecycleOwner, so the callback goes away with the view and a new one is
            // added on each view recreation. Being enabled, it takes every back press, so
            // onBackPressed must do any navigation itself.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Delegates to the abstract back press handler.
                        onBackPressed()
                    }
                }
            )
        } catch (e: IllegalStateException) {
            // requireActivity() throws when the fragment is not attached to an activity.
            Log.e("BaseFragment", "Could not set OnBackPressedCallback, activity is null.")
        }
        // Inflates the layout given to the constructor; with the default 0 the fragment has no
        // view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Subclasses override onFragmentResumed instead of onResume, so super.onResume always runs
        // first.
        onFragmentResumed()
    }

    open fun onFragmentResumed(){}

    /** The view of this fragment's layout with that id, or null. */
    fun getViewById(id: Int): View? = view?.findViewById(id)
}
