/*
 * Runs the screen where a seller creates a new product or edits an existing one; the same screen
 * also serves as the second onboarding step. Images come from a chooser that offers the gallery or
 * the camera. Each one is re-encoded in the background and handed to uCrop, and the cropped file
 * path lands in imageList. imageList is one list shared by the thumbnail strip and the snapping
 * carousel, so both adapters must be notified together. validate gates the view model's addProduct
 * or editProduct, and the view model's state LiveData then drives navigation, error toasts and the
 * category dialogs.
 */
package com.callaTra.callaTra.landing.onboarding.add_product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.binding.isAlreadyScheduled
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.DotIndicatorDecoration
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.core.utils.TextInputFilter
import com.callaTra.callaTra.core.workers.CustomNotificationWorker
import com.callaTra.callaTra.data.product.ProductLocal
import com.callaTra.callaTra.landing.binding.AddProductBindingBase
import com.callaTra.callaTra.landing.onboarding.add_product.adapter.ProductImageAdapter
import com.callaTra.callaTra.landing.onboarding.add_product.adapter.FullImageAdapter
import com.callaTra.callaTra.landing.onboarding.add_product.di.productModule
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

/**
 * Registers itself as ProductImageAdapter's click listener, so taps on thumbnails reach
 * onImageClick and taps on the add tile reach onAddImageClick.
 */
class AddProductFragment : BaseFragment(),ProductImageAdapter.ProductImageClickListener{
    private lateinit var binding: AddProductBindingBase
    /**
     * Created in onViewCreated and null before it; outside code can read it but only this class
     * replaces it.
     */
    var selectedAdapter: ProductImageAdapter? = null
        private set
    var carouselAdapter: FullImageAdapter? = null
        private set
    var carouselLayoutManager: LinearLayoutManager? = null
        private set
    /**
     * FileProvider URI handed to the camera as its output target. It is kept so onActivityResult
     * can fall back to it when the result intent carries no data URI.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Set only when the arguments carry "product". A non-null value switches the button text, the
     * prefilled fields, the tracking names and the submit call to edit mode.
     */
    var product: ProductLocal? = null
        private set
    /**
     * Lets onActivityResult tell the chooser's result apart from uCrop's REQUEST_CROP result.
     */
    private val pickImageRequestCode = 153
    /**
     * Holds image paths or URIs as strings. This one instance is given to both adapters, so every
     * add, replace or remove is followed by notifyDataSetChanged on the affected adapters.
     */
    val imageList = ArrayList<String>()
    /**
     * Makes the carousel settle on one page at a time, so the first visible item after scrolling
     * is the image being shown.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Loads the Koin module at construction so the injected viewModel and pref below can resolve
     * on first access; onDestroyView unloads it.
     */
    init {
        loadKoinModules(productModule)
    }

    private val viewModel: AddProductViewModel by inject()
    private val pref: SharedPreferences by inject()
    override fun onAddImageClick() {
        trackEvent("add_image")
        openImagePicker()
    }
    /**
     * -1 means no image is selected. selectedPosition indexes imageList and is set by thumbnail
     * taps, carousel scrolling, removal and the close button. The crop result reads it to choose
     * between replacing an image and appending one.
     */
    val noSelectionPosition = -1
    var selectedPosition = noSelectionPosition

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a "popupBack" key the screen runs as the onboarding step. With no arguments at
        // all, onboarding keeps its default of true.
        arguments?.let {
            onboarding = !it.containsKey("popupBack")
            if (it.containsKey("product")) {
                // The product being edited arrives as a Serializable under "product".
                product = it.getSerializable("product") as ProductLocal
                logEvent("load_edit_product")
            }
            if (onboarding) {
                logEvent("load_onboarding_step2")
            } else if (product == null) {
                logEvent("load_add_product")
            }
        }
        // The four free-text fields get TextInputFilter; the price and discount fields are left
        // unfiltered.
        view.findViewById<TextInputEditText>(R.id.editProductName).apply {
            filters = arrayOf(TextInputFilter())
        }
        view.findViewById<TextInputEditText>(R.id.editDescription).apply {
            filters = arrayOf(TextInputFilter())
        }
        view.findViewById<TextInputEditText>(R.id.editColors).apply {
            filters = arrayOf(TextInputFilter())
        }
        view.findViewById<TextInputEditText>(R.id.editSizes).apply {
            filters = arrayOf(TextInputFilter())
        }
        // Both adapters receive the same imageList instance, so one change to the list shows in
        // both views after they are notified.
        selectedAdapter = ProductImageAdapter(requireContext(), imageList, this)
        carouselAdapter = FullImageAdapter(imageList)

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
        view.findViewById<RecyclerView>(R.id.selected_recycler_view).layoutManager = linearLayoutManager
        view.findViewById<RecyclerView>(R.id.selected_recycler_view).adapter = selectedAdapter
        carouselLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.rvCarousel).layoutManager = carouselLayoutManager
        snapHelper.attachToRecyclerView(view.findViewById(R.id.rvCarousel))
        view.findViewById<RecyclerView>(R.id.rvCarousel).adapter = carouselAdapter
        view.findViewById<RecyclerView>(R.id.rvCarousel).addItemDecoration(DotIndicatorDecoration())
        // When a scroll comes to rest, the selection follows the carousel. If no item is visible,
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1), which equals
        // noSelectionPosition.
        view.findViewById<RecyclerView>(R.id.rvCarousel).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectedPosition = carouselLayoutManager?.findFirstVisibleItemPosition() ?: noSelectionPosition
                }
            }
        })
        // The first tap reveals the colors and sizes group and hides this link. If the group is
        // already visible, a tap hides the group again.
        view.findViewById<TextView>(R.id.tvAddProductDetails).setOnClickListener{
            trackEvent("add_details")
            if (requireView().findViewById<Group>(R.id.additionalDetailsGroup).visibility == View.VISIBLE) {
                requireView().findViewById<Group>(R.id.additionalDetailsGroup).visibility = View.GONE
            }
            else {
                requireView().findViewById<TextView>(R.id.tvAddProductDetails).visibility =
                    View.GONE
                requireView().findViewById<Group>(R.id.additionalDetailsGroup).visibility =
                    View.VISIBLE
            }
        }
        // Only asks the view model for categories. The answer arrives as state.products, and the
        // state observer below opens the matching dialog.
        view.findViewById<TextInputEditText>(R.id.edtProductCategory).setOnClickListener {
            trackEvent("choose_category")
            viewModel.loadCategories()
        }
        view.findViewById<GlowEffectButton>(R.id.btnAddProduct).setOnClickListener {
            if (product == null) {
                trackEvent("add_product")
            }
            else {
                trackEvent("save_changes")
            }
            // validate has already put an error on the first invalid field, so the submit stops
            // here.
            if (!validate()) {
                return@setOnClickListener
            }
            // Price parses with toLong because validate just proved it is a positive whole number.
            // An empty discount becomes null through toLongOrNull: for example, price "1500" with
            // an empty discount sends 1500 and null.
            if (product == null) {
                viewModel.addProduct(
                    imageList,
                    requireView().findViewById<TextInputEditText>(R.id.editProductName)
                        .text.toString().trim(),
                    requireView().findViewById<TextInputEditText>(R.id.editDescription)
                        .text.toString().trim(),
                    requireView().findViewById<TextInputEditText>(R.id.edtProductCategory)
                        .text.toString().trim(),
                    requireView().findViewById<TextInputEditText>(R.id.editPrice)
                        .text.toString().trim().toLong(),
                    requireView().findViewById<TextInputEditText>(R.id.editDiscountPrice)
                        .text.toString().trim().toLongOrNull(),
                    requireView().findViewById<TextInputEditText>(R.id.editColors)
                        .text.toString().trim(),
                    requireView().findViewById<TextInputEditText>(R.id.editSizes)
                        .text.toString().trim()
                )
            }
            else {
                // Editing sends the existing product's id along with the same field values that
                // adding uses.
                product?.let { product ->
                    viewModel.editProduct(
                    product.id,
                    imageList,
                    requireView().findViewById<TextInputEditText>(R.id.editProductName)
                        .text.toString().trim(),
                    requireView().findViewById<TextInputEditText>(R.id.editDescription)
                        .text.toString().trim(),
                    requireView().findViewById<TextInputEditText>(R.id.edtProductCategory)
                        .text.toString().trim(),
                    requireView().findViewById<TextInputEditText>(R.id.editPrice)
                        .text.toString().trim().toLong(),
                    requireView().findViewById<TextInputEditText>(R.id.editDiscountPrice)
                        .text.toString().trim().toLongOrNull(),
                    requireView().findViewById<TextInputEditText>(R.id.editColors)
                        .text.toString().trim(),
                    requireView().findViewById<TextInputEditText>(R.id.editSizes)
                        .text.toString().trim()
                    )
                }
            }
        }
        // The toolbar arrow always navigates up, unlike onBackPressed, which may close the image
        // panel or finish the activity.
        view.findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener{
            findNavController().navigateUp()
        }
        // Clearing the selection here means a later crop result appends a new image instead of
        // replacing one.
        view.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener{
            trackEvent("close")
            requireView().findViewById<ConstraintLayout>(R.id.clChangeImage).visibility = View.GONE
            selectedPosition = noSelectionPosition
        }
        view.findViewById<AppCompatButton>(R.id.btnChangeImage).setOnClickListener{
            trackEvent("change_img")
            openImagePicker()
        }
        // Removes the selected image, then pulls the index back inside the list. Example: with 3
        // images and position 2 selected, removal leaves 2 images and the selection moves to 1.
        // Removing the only image gives -1 from the pull-back; the selection is then set to none
        // and the panel is hidden.
        view.findViewById<AppCompatButton>(R.id.btnRemoveImage).setOnClickListener{
            trackEvent("remove_img")
            if (selectedPosition != noSelectionPosition && imageList.size > selectedPosition) {
                imageList.removeAt(selectedPosition)
                if (selectedPosition >= imageList.size) {
                    selectedPosition = imageList.size - 1
                }
                carouselAdapter?.notifyDataSetChanged()
                selectedAdapter?.notifyDataSetChanged()
                if (imageList.size == 0) {
                    selectedPosition = noSelectionPosition
                    requireView().findViewById<ConstraintLayout>(R.id.clChangeImage).visibility = View.GONE
                }
            }
        }
        // The branches are checked in order: isSelected first, then a non-empty description, then
        // a non-null products list. Only one branch runs for each emitted state.
        viewModel.state.observe(viewLifecycleOwner){
            if (it.isSelected) {
                // When opened with "popupBack", success just returns to the caller. Otherwise it
                // is onboarding: the step is stored as 3 and the flow moves on to payment details
                // with the onboarding flag.
                if (arguments?.containsKey("popupBack") == true) {
                    findNavController().navigateUp()
                }
                else {
                    pref.setPreference("onboarding_step", 3)
                    val bundle = Bundle().apply {
                        putBoolean("onboarding",true)
                    }
                    findNavController().navigateSafe(
                        R.id.paymentDetailFragment,
                        R.id.addProductFragment,
                        bundle
                    )
                }
            }
            else if(!it.description.isNullOrEmpty()) {
                // A non-empty description is shown to the user as an error message.
                Toast.makeText(context, it.description.toString(), Toast.LENGTH_LONG).show()
            }
            else if (it.products != null) {
                // The flag tells the category dialog which flow opened it. Edit wins over
                // onboarding, and onboarding wins over plain add.
                val bundle = Bundle()
                if (product != null) {
                    bundle.putBoolean("edit_product", true)
                } else if (onboarding) {
                    bundle.putBoolean("onboarding", true)
                } else {
                    bundle.putBoolean("add_product", true)
                }
                // Existing categories open the picker dialog; an empty list opens the dialog for
                // creating a category.
                if (it.products?.isNotEmpty() == true) {
                    findNavController().navigateSafe(
                        R.id.categoryListDialog,
                        R.id.addProductFragment,
                        bundle
                    )
                } else {
                    findNavController().navigateSafe(
                        R.id.addCategoryDialog,
                        R.id.addProductFragment,
                        bundle
                    )
                }
            }
        }
        // The empty observer keeps the categories LiveData active while the view exists; its
        // values are not used here.
        viewModel.categories.observe(viewLifecycleOwner) {}
        if (onboarding) {
            requireView().findViewById<Group>(R.id.onboardingTitleGroup).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.addEditTitleGroup).visibility = View.GONE
        }
        else {
            requireView().findViewById<Group>(R.id.onboardingTitleGroup).visibility = View.GONE
            // A local copy allows smart-casting the mutable property to non-null for the prefill
            // below.
            val product = this.product
            if (product != null) {
                requireView().findViewById<GlowEffectButton>(R.id.btnAddProduct)
                    .setText(getString(R.string.save_changes))
                requireView().findViewById<TextView>(R.id.tvAddEditProduct)
                    .text = getString(R.string.edit_product)
                // Replaces the list contents with the product's images; a null images list leaves
                // the carousel empty.
                imageList.clear()
                imageList.addAll(product.images.orEmpty())
                selectedAdapter?.notifyDataSetChanged()
                carouselAdapter?.notifyDataSetChanged()
                requireView().findViewById<TextInputEditText>(R.id.editProductName)
                    .setText(product.name)
                requireView().findViewById<TextInputEditText>(R.id.editDescription)
                    .setText(product.description)
                requireView().findViewById<TextInputEditText>(R.id.edtProductCategory)
                    .setText(product.category)
                requireView().findViewById<TextInputEditText>(R.id.editPrice)
                    .setText(product.amount.toString())
                // A null sellingPrice sets null text, which leaves the field empty. List fields
                // are joined with ", ", so colors ["red", "blue"] show as "red, blue".
                requireView().findViewById<TextInputEditText>(R.id.editDiscountPrice)
                    .setText(product.sellingPrice?.toString())
                requireView().findViewById<TextInputEditText>(R.id.editColors)
                    .setText(product.colors?.joinToString(", "))
                requireView().findViewById<TextInputEditText>(R.id.editSizes)
                    .setText(product.sizes?.joinToString(", "))
                // The extra-details group is expanded only when colors or sizes has text; if both
                // are empty, the link stays.
                if (requireView().findViewById<TextInputEditText>(R.id.editColors).text.isNullOrEmpty()
                    && requireView().findViewById<TextInputEditText>(R.id.editSizes).text.isNullOrEmpty()) {}
                else {
                    requireView().findViewById<TextView>(R.id.tvAddProductDetails).visibility =
                        View.GONE
                    requireView().findViewById<Group>(R.id.additionalDetailsGroup).visibility =
                        View.VISIBLE
                }
            }
            // Outside onboarding, the thumbnail strip is pinned below the add/edit title.
            // requestLayout makes the changed layout params take effect.
            requireView().findViewById<RecyclerView>(R.id.selected_recycler_view).let {
                val params =
                    it.layoutParams as ConstraintLayout.LayoutParams
                params.topToBottom = requireView().findViewById<TextView>(R.id.tvAddEditProduct).id
                it.requestLayout()
            }
            requireView().findViewById<Group>(R.id.addEditTitleGroup).visibility = View.VISIBLE
        }
        // The category dialogs write their choice into this destination's back stack entry.
        // Observing that entry's lifecycle picks the choice up when the dialog closes and the
        // entry resumes.
        val owner = findNavController().getBackStackEntry(R.id.addProductFragment)
        // Picks up the category chosen in the category dialogs when this entry resumes
        val lifecycleEventObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The "category" key is read but never removed, so every later resume writes the
                // same value into the field again.
                if (event == Lifecycle.Event.ON_RESUME && owner.savedStateHandle.contains("category")) {
                    val selectedItem = owner.savedStateHandle.get<String>("category")
                    requireView().findViewById<TextInputEditText>(R.id.edtProductCategory).setText(selectedItem)
                }
            }
        }
        owner.lifecycle.addObserver(lifecycleEventObserver)
        // The back stack entry outlives this view, so its observer is removed when the view is
        // destroyed. Otherwise a later resume would call requireView with no view present.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    owner.lifecycle.removeObserver(lifecycleEventObserver)
                }
            }
        })
    }

    /**
     * Stays true unless onViewCreated finds a "popupBack" argument.
     */
    var onboarding: Boolean = true
        private set
    /**
     * Logs click names whose prefix depends on the mode. Example with id "add_image": edit mode
     * gives "editprod_add_image_click", onboarding gives "step2_add_image_click", and plain add
     * gives "addprod_add_image_click". Editing during onboarding logs both the editprod and step2
     * names.
     */
    private fun trackEvent(id: String) {
        if (product != null) {
            logEvent("editprod_$id" + "_click")
        }
        if(onboarding) {
            logEvent("step2_$id" + "_click")
        }
        else {
            if (product == null) {
                logEvent("addprod_$id" + "_click")
            }
        }
    }

    /**
     * Checks name, category, price and then discount, in that order. It returns false at the first
     * failure, leaving that field's error shown, and clears the error of each field that passed.
     */
    private fun validate(): Boolean {
        if (requireView().findViewById<TextInputEditText>(R.id.editProductName).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilProductName).error =
                resources.getText(R.string.please_enter_product_name)
            return false
        }
        // Catches a name made only of spaces, which the empty check lets through.
        if (requireView().findViewById<TextInputEditText>(R.id.editProductName).text.isNullOrBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.tilProductName).error =
                resources.getText(R.string.please_enter_product_name)
            return false
        }
        requireView().findViewById<TextInputLayout>(R.id.tilProductName).error = null
        if (requireView().findViewById<TextInputEditText>(R.id.edtProductCategory).text.isNullOrBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.tilProductCategory).error =
                resources.getText(R.string.please_enter_product_category)
            return false
        }
        requireView().findViewById<TextInputLayout>(R.id.tilProductCategory).error = null
        // Price must be present and parse to a positive whole number after trimming. " 300 "
        // passes as 300, "0" fails as invalid, and "12.5" throws NumberFormatException, which
        // gives the same invalid-amount error.
        if (requireView().findViewById<TextInputEditText>(R.id.editPrice).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilPrice).error =
                resources.getText(R.string.please_enter_price)
            return false
        }
        try {
            val price = requireView().findViewById<TextInputEditText>(R.id.editPrice).text.toString().trim().toLong()
            if (price <= 0) {
                requireView().findViewById<TextInputLayout>(R.id.tilPrice).error =
                    resources.getText(R.string.please_enter_valid_amount)
                return false
            }
        }
        catch (e: NumberFormatException) {
            requireView().findViewById<TextInputLayout>(R.id.tilPrice).error =
                resources.getText(R.string.please_enter_valid_amount)
            return false
        }
        requireView().findViewById<TextInputLayout>(R.id.tilPrice).error = null

        // The discount is optional and checked only when typed. It must parse as a whole number
        // and must not exceed the price: with price 500, a discount of 600 fails and a discount of
        // 500 passes.
        val discountText = requireView().findViewById<TextInputEditText>(R.id.editDiscountPrice).text
        if (!discountText.isNullOrEmpty()) {
            try {
                val discount = requireView().findViewById<TextInputEditText>(R.id.editDiscountPrice).text.toString().trim().toLong()
                val price = requireView().findViewById<TextInputEditText>(R.id.editPrice).text.toString().trim().toLong()
                if (price <= 0) {
                    requireView().findViewById<TextInputLayout>(R.id.tilDiscountPrice).error =
                        resources.getText(R.string.please_enter_valid_amount)
                    return false
                }
                if (discount > price) {
                    requireView().findViewById<TextInputLayout>(R.id.tilDiscountPrice).error =
                        resources.getText(R.string.discounted_price_cannot_be_greater)
                    return false
                }
            }
            catch (e: NumberFormatException) {
                requireView().findViewById<TextInputLayout>(R.id.tilDiscountPrice).error =
                    resources.getText(R.string.please_enter_valid_amount)
                return false
            }
            requireView().findViewById<TextInputLayout>(R.id.tilDiscountPrice).error = null
        }
        return true
    }

    /**
     * Offers the gallery (GET_CONTENT for images) with the camera as an extra choice in one
     * chooser. The camera writes into a new timestamped file in the app's external pictures
     * directory, reached through the "<package>.provider" FileProvider authority.
     */
    private fun openImagePicker() {
        val galleryIntent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }

        // Returns before any URI is built if the fragment is no longer attached.
        val context = context ?: return
        val tempFileName = "${System.currentTimeMillis()}_img.jpg"
        val outputFileUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().packageName}.provider",
            File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), tempFileName)
        )
        // Replaced on every call, so it always points at the file offered to the most recent
        // camera request.
        cameraImageUri = outputFileUri
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            putExtra("return-data", true)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.choose_file)).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        }

        // Starting through the activity for this fragment routes the result back to this
        // fragment's onActivityResult with pickImageRequestCode.
        activity?.startActivityFromFragment(this, chooserIntent, pickImageRequestCode, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK) {
            // A gallery pick returns its URI in data. When there is none, the saved camera output
            // URI is used instead. Both paths clear cameraImageUri so a stale camera file is not
            // reused.
            data?.data?.let { uri ->
                saveImageToExternalDirectory(uri)
                cameraImageUri = null
            } ?: run {
                cameraImageUri?.let { uri ->
                    saveImageToExternalDirectory(uri)
                }
                cameraImageUri = null
            }
        }
        else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // uCrop returns the cropped file's URI, and only its path is stored in imageList.
            val resultUri = data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
            resultUri?.path?.let { it ->
                if (selectedPosition != noSelectionPosition) {
                    if (imageList.size > 0) {
                        imageList[selectedPosition] = it
                        carouselAdapter?.notifyDataSetChanged()
                        selectedAdapter?.notifyDataSetChanged()
                    }
                    else {
                        imageList.add(it)
                        selectedAdapter?.notifyDataSetChanged()
                    }
                }
                else {
                    imageList.add(it)
                    carouselAdapter?.notifyDataSetChanged()
                    selectedAdapter?.notifyDataSetChanged()
                }
            }
        }
        else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError = data?.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?
            cropError?.let {
                Toast.makeText(context, "Could not crop image: ${it.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Back first closes the change-image panel and clears the selection. Otherwise, when opened
     * with "popupBack", it returns to the caller; during onboarding it finishes the whole
     * activity.
     */
    override fun onBackPressed() {
        if (requireView().findViewById<ConstraintLayout>(R.id.clChangeImage).visibility == View.VISIBLE) {
            requireView().findViewById<ConstraintLayout>(R.id.clChangeImage).visibility = View.GONE
            selectedPosition = noSelectionPosition
        }
        else {
            if (arguments?.containsKey("popupBack") == true) {
                findNavController().navigateUp()
            }
            else {
                activity?.finish()
            }
        }
    }

    /**
     * Ignores positions past the end of the list. A valid tap selects the image, scrolls the
     * carousel to it and opens the change/remove panel.
     */
    override fun onImageClick(position: Int) {
        trackEvent("img_click")
        if (imageList.size > position) {
            selectedPosition = position
            requireView().findViewById<RecyclerView>(R.id.rvCarousel).scrollToPosition(selectedPosition)
            requireView().findViewById<ConstraintLayout>(R.id.clChangeImage).visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's return value is ignored; the data-binding root is the view this
        // fragment uses.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<AddProductBindingBase>(
            inflater,
            R.layout.fragment_add_product,
            container,
            false
        ).apply {
            // Gives the layout the same injected view model and a lifecycle owner, so bound
            // LiveData expressions update while the view lives.
            viewModel = this@AddProductFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * Runs on the IO dispatcher: decodes the picked image, re-encodes it as JPEG at quality 70
     * into an app-owned file, then starts uCrop from that copy into a separate "_cropped" file.
     * uCrop delivers its result to this fragment's onActivityResult. If decoding fails, nothing is
     * written and no crop starts.
     */
    private fun saveImageToExternalDirectory(localUri: Uri) {
        CoroutineScope(Dispatchers.IO).launch {
            context?.let { context ->
                val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
                val bitmap = decodeBitmap(context, localUri)
                val file = File(directory, "${System.currentTimeMillis()}_selected.jpg")
                val cropFile = File(directory, "${System.currentTimeMillis()}_cropped.jpg")
                bitmap?.also { bitmap ->
                    if (!file.exists()) file.createNewFile()
                    val outputStream = ByteArrayOutputStream().apply {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, this)
                        // The compressed bytes are already in the stream, so the bitmap's memory
                        // is freed right away.
                        bitmap.recycle()
                    }
                    val fileOutputStream = FileOutputStream(file).apply {
                        outputStream.writeTo(this)
                    }
                    outputStream.flush()
                    outputStream.close()
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    val uri: Uri = Uri.fromFile(file)
                    val cropUri: Uri = Uri.fromFile(cropFile)

                    // Free-style cropping keeps the source aspect ratio as its starting frame, and
                    // the result is capped at 720 by 720 pixels.
                    val options = UCrop.Options().apply {
                        setHideBottomControls(false)
                        setFreeStyleCropEnabled(true)
                        setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        withMaxResultSize(720, 720)
                    }
                    UCrop.of(uri, cropUri)
                        .useSourceImageAspectRatio()
                        .withOptions(options)
                        .start(context, this@AddProductFragment)
                }
            }
        }
    }

    /**
     * Uses ImageDecoder from API 28 and maps an IOException to null. Older versions use
     * BitmapFactory on a content stream, which gives null when the stream cannot be opened or the
     * data does not decode.
     */
    private fun decodeBitmap(context: Context, uri: Uri): Bitmap? {
        return if (Build.VERSION.SDK_INT >= 28) {
            val source = android.graphics.ImageDecoder.createSource(
                context.contentResolver,
                uri
            )
            try {
                android.graphics.ImageDecoder.decodeBitmap(source)
            } catch (e: IOException) {
                null
            }
        } else {
            context.contentResolver.openInputStream(uri)?.use {
                android.graphics.BitmapFactory.decodeStream(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unloads the module loaded in init and drops the carousel scroll listener added in
        // onViewCreated.
        unloadKoinModules(productModule)
        view?.findViewById<RecyclerView>(R.id.rvCarousel)?.clearOnScrollListeners()
        // Step 2 still stored means the user left before finishing this step; the default of -1
        // covers a missing key.
        val i = pref.getInt("onboarding_step", -1)
        if (i == 2) {
            context?.let {
                val workmanager = WorkManager.getInstance(it)
                // The tag check keeps repeated view destruction from queuing more than one
                // reminder.
                if (!workmanager.isAlreadyScheduled("onboarding_step2")) {
                    val androidDataBuilder = Data.Builder()
                    androidDataBuilder.putString("title","Add your first product!")
                    androidDataBuilder.putString(
                        "message",
                        "You have registered on Marketly now click here to add your first product with details."
                    )
                    androidDataBuilder.putString("type","onboarding_step2")

                    // A one-time worker with zero initial delay, fed the title, message and type
                    // through its input data; it carries the same tag that the scheduling check
                    // looks for.
                    val workRequest = OneTimeWorkRequest.Builder(CustomNotificationWorker::class.java)
                        .setInputData(androidDataBuilder.build())
                        .setInitialDelay(0, TimeUnit.SECONDS)
                        .addTag("onboarding_step2")
                        .build()

                    workmanager.enqueue(workRequest)
                }
            }
        }
    }
}
