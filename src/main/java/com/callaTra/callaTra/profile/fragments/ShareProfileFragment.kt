/*
 * Shows the merchant's profile screen: business name and number from a stored JSON preference, a
 * four-row menu list, an about link, a logout button and an in-app review request. onSelected
 * treats options 0 to 3 as refer, settings, help and rate, which is the order onViewCreated adds
 * the rows, so the list and the cases must change together. Logout goes through a confirmation
 * dialog that calls ProfileViewModel.logout(). The fragment then reacts to the view model's state
 * by navigating to the landing screen once isLoggedOut is set, rather than navigating from the
 * dialog itself.
 */
package com.callaTra.callaTra.profile.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.callaTra.callaTra.R
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.profile.adapters.ProfileAdapter
import com.callaTra.callaTra.profile.binding.ProfileActivityBinding
import com.callaTra.callaTra.profile.di.profileModule
import com.callaTra.callaTra.profile.models.ProfileSection
import com.callaTra.callaTra.profile.viewmodel.ProfileState
import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_share_profile.*
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

class ShareProfileFragment : BaseFragment(), OnSelectedListener, View.OnClickListener {

    /**
     * Created in onCreateView, so it must not be touched before that call.
     */
    private lateinit var binding: ProfileActivityBinding

    private lateinit var reviewManager: ReviewManager
    /**
     * Stays null until the review request in onViewCreated succeeds, and is set back to null when
     * the request fails.
     */
    private var reviewInfo: ReviewInfo? = null

    private val profileViewModel : ProfileViewModel by inject()
    private val preferences: SharedPreferences by inject()


    /**
     * Parsed once, when the fragment object is built, from the JSON stored under merchant_details.
     * Later edits to that preference are not seen by this instance. When the key is absent, a
     * default BusinessProfile of null, empty and zero fields is used, so the screen shows blank
     * values instead of failing.
     */
    private val merchantDetails: BusinessProfile? = preferences.getString("merchant_details", null).let {
        if (it != null) Gson().fromJson(it, BusinessProfile::class.java)
        else BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
    }

    init {
        // Registers the profile module on construction. Koin's inject() is lazy, so the view model
        // is resolved only at first use, after this has run.
        loadKoinModules(profileModule)
    }

    override fun onBackPressed() {
        this.findNavController().navigateUp()
    }

    /**
     * Option numbers are positions in the menu list: 0 refer, 1 settings, 2 help, 3 rate. Any
     * other number is ignored.
     */
    override fun onSelected(option: Int) {

        when (option) {

            0 -> {


                logEvent("refer_link_click")
                // Builds a plain-text share with a subject and the invite message plus link, then
                // lets the user pick the target app from a chooser. Any exception is only printed,
                // so a failed share leaves the screen unchanged.
                try {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"

                    var shareBody =
                        "Hey,\nI am merchant using ShopNow for selling my products online by broadcasting my FREE digital dukaan link on social media. I am referring you to download ShopNow and grow your business online. Click here:"
                    shareBody += "https://short.example/invite"

                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "ShopNow")
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(sharingIntent, "choose one"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
            1 -> {

                logEvent("setting_click")
                this.findNavController()
                    .navigateSafe(R.id.settingsFragment, R.id.shareprofileFragment)


            }
            2 -> {

                this.findNavController().navigateSafe(
                    R.id.action_profile_to_helpandfeedback,
                    R.id.shareprofileFragment
                )
            }
            3 -> {
                logEvent("rate_this_app_click")

                // The market scheme is handled by an installed store app and points at this app's
                // own package name.
                val uri: Uri = Uri.parse("market://details?id=" + context?.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // Launch the store in a separate task that is not kept in history
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                // If no app can handle the market URI, startActivity throws and the web store page
                // is opened instead. That second launch is not wrapped in a try block.
                try {
                    startActivity(goToMarket)
                } catch (e: Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=${context?.packageName}")
                        )
                    )
                }

            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        tvBusinessName.text = merchantDetails?.businessName

        rvProfile.layoutManager = LinearLayoutManager(requireContext())

        // The order of these additions fixes the option numbers that onSelected receives.
        val profileSection = ArrayList<ProfileSection>()

        val licenceTitle = resources.getString(R.string.refer_invite)
        val licenceDes = resources.getString(R.string.refer_invite_des)
        profileSection.add(ProfileSection(R.drawable.ic_refer_invite, licenceTitle, licenceDes))

        val searchTitle = resources.getString(R.string.settings)
        val searchDes = resources.getString(R.string.settings_des)
        profileSection.add(ProfileSection(R.drawable.ic_business_yellow, searchTitle, searchDes))

        val helpTitle = getString(R.string.help_feedback)
        val helpDes = resources.getString(R.string.help_feedback_des)
        profileSection.add(ProfileSection(R.drawable.ic_support_yellow, helpTitle, helpDes))

        val rateTitle = getString(R.string.rate_us)
        val rateDes = resources.getString(R.string.rate_us_des)
        profileSection.add(ProfileSection(R.drawable.ic_rate_us, rateTitle, rateDes))

        val mobileNumber = requireView().findViewById<TextView>(R.id.tvMobileNo)
        // Calling toString on a null mobileNumber gives the text "null", which is what would be
        // shown.
        mobileNumber.text = merchantDetails?.mobileNumber.toString()

        val profileAdapter = ProfileAdapter(profileSection, this)
        // This second manager supplies only its default vertical orientation for the divider. It
        // is never attached to the list.
        val oLayoutManager  = LinearLayoutManager(requireContext())
        val itemDecoration = DividerItemDecoration(
            rvProfile.context,
            oLayoutManager.orientation
        )
        rvProfile.addItemDecoration(itemDecoration)
        rvProfile.adapter = profileAdapter

        backArrow.setOnClickListener {
            this.findNavController().navigateUp()
        }

        requireView().findViewById<TextView>(R.id.tvAboutApp).setOnClickListener {
            logEvent("profile_about_click")
            this.findNavController()
                .navigateSafe(R.id.aboutCallatraFragment, R.id.shareprofileFragment)
        }

        tvLogout.setOnClickListener {
            logEvent("profile_logout_click")
            showLogoutDialog()
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. Any
        // emitted state with isLoggedOut set triggers the move to the landing screen.
        profileViewModel.state.observe(viewLifecycleOwner, Observer<ProfileState> {
            if (it.isLoggedOut){
                this.findNavController().navigateSafe(R.id.action_profile_to_landing,
                    R.id.shareprofileFragment)
            }

        })

        // In-App Review
        reviewManager = ReviewManagerFactory.create(requireContext())
        // The request completes asynchronously. Its result, or null on failure, goes through
        // setReviewInfo into reviewInfo.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->

            if (request.isSuccessful) {
                setReviewInfo(request.result)
            } else {
                setReviewInfo(null)
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {



        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_profile")


        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_share_profile,
            container,
            false
        )

        // Lets LiveData-backed bindings in the layout update only while the fragment's view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setProfile(profileViewModel)
        return binding.root

    }

    /**
     * The negative button only closes the dialog and changes no state.
     */
    private val logoutAction: (DialogInterface, Int) -> Unit = { di, _ ->
        di.dismiss()
    }

    fun showLogoutDialog() {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle(getString(R.string.alert_logout_title))
        builder.setMessage(getString(R.string.alert_logout_text))

        // Starts logout in the view model. Leaving the screen happens later, in the state observer
        // set up in onViewCreated.
        builder.setPositiveButton(getString(R.string.btn_logout)) { _, _ ->
            if (builder.context != null) profileViewModel.logout()
        }
        builder.setNegativeButton(android.R.string.no, DialogClickListener(logoutAction))

        builder.show()
    }

    override fun onClick(view: View?) {
    }


    fun setReviewInfo(reviewInfo: ReviewInfo?) {
        this.reviewInfo = reviewInfo
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }



}
