/*
 * Shows the broadcast screen: it fetches the merchant's message templates through the view model,
 * lists them in a horizontal RecyclerView, paints a gradient headline and plays an intro
 * MotionLayout transition. Koin supplies the view model and SharedPreferences, and the stored
 * merchant profile's business name is sent with the template request. Two observers share
 * sessionState: one hands fetched template lists to the adapter, the other removes a row when the
 * token reports a deletion. That removal uses the position recorded in onTemplateDelete. Clicking
 * a template opens the edit screen with the template's fields as arguments.
 */
package com.callaTra.callaTra.broadcast.ui

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.broadcast.databinding.FragmentBroadcastMainBinding
import com.callaTra.callaTra.broadcast.di.broadcastModule
import com.callaTra.callaTra.listeners.ItemListener
import com.callaTra.callaTra.listeners.RangeListener
import com.callaTra.callaTra.broadcast.template.TemplateAdapter
import com.callaTra.callaTra.broadcast.viewmodel.BroadcastMainViewModel
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.data.template.Template
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules

class BroadcastMainFragment : BaseFragment(), RangeListener, ItemListener {
    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the value is resolved from Koin on
     * first access with no guard against concurrent first use.
     */
    private val viewModel: BroadcastMainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getKoin()
            .get<BroadcastMainViewModel>()
    }
    private val preferences: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        getKoin()
            .get<SharedPreferences>()
    }

    // Falls back to an empty profile when no merchant details are stored
    private val merchantDetails: BusinessProfile? = preferences.getString(
        "merchant_details",
        null
    ).let {
        // Property initializers run in declaration order during construction, so this reads
        // preferences (resolving it through Koin) before the init block below runs, and Gson
        // parses the stored JSON into a BusinessProfile.
        if (it != null) Gson().fromJson(it, BusinessProfile::class.java)
        else BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
    }

    private var adapter: TemplateAdapter? = null
    /**
     * Adapter position of the template whose deletion was requested; the deletion observer reads
     * it with !!.
     */
    private var selectedPosition: Int? = null
    /**
     * Set in onCreateView; returning its root uses !!.
     */
    private var binding : FragmentBroadcastMainBinding ?= null

    private lateinit var layoutManager : LinearLayoutManager

    init {
        // Runs at construction, after the property initializers declared above.
        loadKoinModules(broadcastModule)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_broadcast_main, container, false)
        // Gives layout expressions that observe LiveData the view's lifecycle, so they stop
        // updating once the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("load_broadcast")
        // Passes null when the stored profile has no business name.
        viewModel.getTemplatesRemote(merchantDetails?.businessName)

        layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.HORIZONTAL,
            false)
        requireView().findViewById<RecyclerView>(R.id.rv_templates).layoutManager = layoutManager
        adapter = TemplateAdapter(requireContext(), this, this)
        requireView().findViewById<RecyclerView>(R.id.rv_templates).adapter = adapter

        // Only emissions carrying data reach the adapter; onPause nulls data, so a re-emitted
        // value leaves the list untouched.
        viewModel.sessionState.observe(viewLifecycleOwner) {
            it.data?.let { it1 ->
                adapter?.setTemplates(it1)
            }
        }

        val broadcastTxt : TextView = requireView().findViewById(R.id.tv_broadcast_txt)
        broadcastTxt.text = "Reach customers  \nby using our\ncurated templates\nor\ncreate your\nunique one."

        val colors = intArrayOf(
            Color.parseColor("#6FD9C9"),
            Color.parseColor("#8ACF8F"),
            Color.parseColor("#afc759")
        )

        // Gradient runs from x 0 to 700 and from y 0 to the text size; with null positions the
        // three colors are spaced evenly, and CLAMP repeats the edge colors beyond that span.
        val shader: Shader = LinearGradient(
            0f, 0f, 700f,
            requireView().findViewById<TextView>(R.id.tv_broadcast_txt).textSize,colors, null, Shader.TileMode.CLAMP
        )

        // Solid color equal to the first gradient color; the shader set on the paint below takes
        // over the glyph fill.
        requireView().findViewById<TextView>(R.id.tv_broadcast_txt).setTextColor(
            Color.parseColor(
                "#6FD9C9"
            )
        )
        val paint: TextPaint = requireView().findViewById<TextView>(R.id.tv_broadcast_txt).paint
        paint.shader = shader
        requireView().findViewById<MotionLayout>(R.id.ml_broadcast)
            .addTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int
                ) {

                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                }

                // Once the intro transition has finished it is not played again
                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    // Only the end state is handled: reaching it disables the transition, and
                    // onResume enables it again.
                    when (currentId) {
                        R.id.end -> {
                            motionLayout.getTransition(R.id.transition_current_scene)
                                ?.setEnable(false)
                        }
                    }
                }

            })

        viewModel.sessionState.observe(viewLifecycleOwner) {
            // A token containing "Template deleted" marks a completed delete, so the row at
            // selectedPosition is removed from the adapter.
            if(it.token.contains("Template deleted"))
                adapter?.removeTemplate(selectedPosition!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns the list to the first template on every resume.
        requireView().findViewById<RecyclerView>(R.id.rv_templates).smoothScrollToPosition(0)

        requireView().findViewById<MotionLayout>(R.id.ml_broadcast)?.let {
            it.getTransition(R.id.transition_current_scene)?.setEnable(true)
        }

    }

    override fun onPause() {
        super.onPause()
        // Clears data on the current value, so the template observer skips that value if it is
        // delivered again after resuming.
        viewModel.sessionState.value?.data = null
    }

    override fun onTemplateDelete(selected: Int, index: Int) {
        // index identifies the template for the remote call, while selected is the adapter row
        // removed once the deletion is confirmed.
        viewModel.deleteTemplateRemote(index)
        selectedPosition = selected
    }

    override fun onTemplateClick(broadcastTemplate: Template, position: Int) {
        navigateSafe(
            NavHostFragment.findNavController(this),
            R.id.action_broadcast_broadcastEditFragment,
            R.id.broadcastFragment,
            Bundle().apply {
                putString("title", broadcastTemplate.title)
                putString("message", broadcastTemplate.template)
                // isGeneric is nullable, and !! throws if the template carries no value.
                putBoolean("is_generic", broadcastTemplate.isGeneric!!)
                putString("imageurl", broadcastTemplate.imageUrl)
                putInt("position", position)
            })
    }

    override fun onBackPressed() {
        // Back closes the hosting activity instead of returning to an earlier destination.
        activity?.finish()
    }
}
