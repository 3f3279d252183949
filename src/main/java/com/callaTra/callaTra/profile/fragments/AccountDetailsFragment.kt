/*
 * Shows and edits a merchant's business profile (name, email, address, pincode and profile image),
 * seeded from a JSON record kept in shared preferences. Edits reach
 * ProfileViewModel.updateAccountDetails only after a change check and field validation. The view
 * model's observed state then copies the edited fields back into merchantDetails and re-saves the
 * JSON. Picking an image is a chain of steps: openImagePicker starts a gallery-or-camera chooser
 * with request code 3, onActivityResult passes the chosen URI to saveImageToExternalDirectory,
 * that method re-encodes it as a JPEG and launches UCrop, and the crop result sets imagePath so
 * the next save includes it.
 */
package com.callaTra.callaTra.profile.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.callaTra.callaTra.R
import com.callaTra.callaTra.di.ActivityListenerManager
import com.callaTra.callaTra.image.ImageLoader
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.core.utils.TextInputFilter
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.image.imageBaseUrl
import com.callaTra.callaTra.profile.binding.AccountDetailsBindingBase
import com.callaTra.callaTra.profile.di.profileModule
import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AccountDetailsFragment : BaseFragment() {
    private lateinit var binding: AccountDetailsBindingBase
    val sharedPreferences: SharedPreferences by inject()
    private val activityListenerManager: ActivityListenerManager by inject()

    /**
     * File path of the last successful crop; while null and no text field differs from
     * merchantDetails, the save button sends nothing.
     */
    private var imagePath: String? = null
    private var croppedImageUri: Uri? = null
    /**
     * Content URI that the camera writes its photo into, set by openImagePicker and consumed or
     * cleared in onActivityResult for request code 3.
     */
    private var cameraImageUri: Uri? = null

    // Inject the view model
    private val profileViewModel: ProfileViewModel by inject()

    // Function to decode bitmap from URI safely
    private fun decodeBitmapFromUri(
        context: Context,
        uri: Uri
    ): Bitmap? {
        // Returns null when ImageDecoder throws an IOException, or when the content resolver gives
        // no stream on older APIs; BitmapFactory.decodeStream itself returns null for data it
        // cannot decode.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(context.contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    private fun saveImageToExternalDirectory(uri: Uri) {
        // Decoding and compressing run on the IO dispatcher; the fragment may be detached by the
        // time this runs, in which case context is null and nothing happens.
        CoroutineScope(Dispatchers.IO).launch {
            val context = context ?: return@launch

            // Get the directory to save the image
            val externalFilesDir: File? =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir

            // Decode bitmap from Uri safely
            val bitmap = decodeBitmapFromUri(context, uri)

            // Create output files
            val selectedFile = File(externalFilesDir, "${System.currentTimeMillis()}_selected.jpg")
            // Each file name calls currentTimeMillis separately, so the selected and cropped files
            // may carry different prefixes; each pick gets new files rather than overwriting old
            // ones.
            val croppedFile = File(externalFilesDir, "${System.currentTimeMillis()}_cropped.jpg")

            // An undecodable image ends the chain here: no file is written, no crop starts, and
            // imagePath keeps its previous value.
            if (bitmap != null) {
                if (!selectedFile.exists()) {
                    selectedFile.createNewFile()
                }

                // Compress and save image to file
                val bytes = ByteArrayOutputStream()
                // Quality 70 re-encodes any source format (PNG, HEIC and so on) as JPEG, so UCrop
                // always receives a plain file URI instead of the original content URI.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes)
                // Safe to recycle at this point because the compressed bytes are already held in
                // the ByteArrayOutputStream.
                bitmap.recycle()  // Always recycle the bitmap to free memory

                val fos = FileOutputStream(selectedFile)
                bytes.writeTo(fos)
                bytes.flush()
                bytes.close()
                fos.flush()
                fos.close()

                // Start the crop action with UCrop
                val uriFromRawFile = Uri.fromFile(selectedFile)
                // UCrop writes its result to this file URI; onActivityResult later reads the same
                // path back through UCrop.getOutput.
                val croppedUri: Uri = Uri.fromFile(croppedFile)
                // A 1:1 aspect ratio capped at 720 by 720 means a 3000 by 2000 photo comes back as
                // a square no larger than 720 pixels a side.
                UCrop.of(uriFromRawFile, croppedUri)
                    .withAspectRatio(1F, 1F)
                    .withOptions(UCrop.Options().apply {
                        setHideBottomControls(false)
                        setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        withMaxResultSize(720, 720)
                    })
                    .start(context, this@AccountDetailsFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.findViewById<TextInputEditText>(R.id.editBusinessName).filters =
            arrayOf(TextInputFilter())
        view.findViewById<TextInputEditText>(R.id.editBusinessEmail).filters =
            arrayOf(TextInputFilter())
        view.findViewById<TextInputEditText>(R.id.editBusinessAddress).filters =
            arrayOf(TextInputFilter())

        // Null fields in merchantDetails fall back to an empty string, so the change check on save
        // compares against the text actually shown.
        view.findViewById<TextInputEditText>(R.id.editBusinessEmail).setText(
            merchantDetails?.emailId ?: ""
        )

        view.findViewById<TextInputEditText>(R.id.editBusinessAddress).setText(
            merchantDetails?.businessLocation ?: ""
        )

        view.findViewById<TextInputEditText>(R.id.editBusinessPincode).setText(
            merchantDetails?.pinCode?.toString() ?: ""
        )

        view.findViewById<TextView>(R.id.tvMobileNo).text = merchantDetails?.mobileNumber.toString()

        view.findViewById<TextInputEditText>(R.id.editBusinessName)
            .setText(merchantDetails?.businessName)


        // The stored profileImage is a name that is appended to the image base URL. The
        // placeholder is shown only when that name is empty.
        if (!merchantDetails?.profileImage.isNullOrEmpty()) {
            view.findViewById<ImageView>(R.id.iv_attach_image).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_camera).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_add_image_txt).visibility = View.GONE
            ImageLoader.setImage(
                view.findViewById<ImageView>(R.id.iv_attach_image),
                imageBaseUrl.plus(merchantDetails?.profileImage)
            )
        } else {
            view.findViewById<ImageView>(R.id.iv_attach_image).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_camera).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_add_image_txt).visibility = View.VISIBLE
        }

        // The state is observed with the view lifecycle, so the callback stops when the view is
        // destroyed and is re-registered each time onViewCreated runs.
        profileViewModel.state.observe(viewLifecycleOwner) { state ->

            if (!state.imageUrl.isNullOrEmpty()) {
                // Stores the uploaded image name so that the image URL built above uses it the
                // next time this screen is created.
                merchantDetails?.profileImage = state.imageUrl
            }
            // Handle success state
            if (state.isSuccess) {
                merchantDetails?.apply {
                    businessName = requireView().findViewById<TextInputEditText>(R.id.editBusinessName).text.toString()
                    emailId = requireView().findViewById<TextInputEditText>(R.id.editBusinessEmail).text.toString()
                    businessLocation = requireView().findViewById<TextInputEditText>(R.id.editBusinessAddress).text.toString()
                    // toInt cannot fail on the success path for text that passed the six-digit
                    // pattern check, since the largest such value, 999999, fits in an Int.
                    pinCode = requireView().findViewById<TextInputEditText>(R.id.editBusinessPincode).text.toString().toInt()
                }
                // Overwrites the same key that merchantDetails is read from, so a new instance of
                // this fragment starts from the saved values.
                sharedPreferences.setPreference("merchant_details", merchantDetails)
                Toast.makeText(
                    requireActivity(),
                    "Profile updated successfully",
                    Toast.LENGTH_LONG
                ).show()
            }
            if ((state.message?.length ?: 0) > 0) {
            }
        }

        view.findViewById<TextView>(R.id.tvTitle).setOnClickListener {
            findNavController().navigateUp()
        }

        view.findViewById<ConstraintLayout>(R.id.cl_add_image).setOnClickListener {
            logEvent("account_add_image_click")
            openImagePicker()
        }

        // Saving has three gates in order: the pincode text must be non-null, at least one field
        // or the image must differ from merchantDetails, and validation must pass.
        view.findViewById<GlowEffectButton>(R.id.btnSaveChangesAccount).setOnClickListener {
            logEvent("account_save_changes_click")
            val pincodeText = requireView().findViewById<TextInputEditText>(R.id.editBusinessPincode).text
            if (pincodeText != null) {
                if (
                    requireView().findViewById<TextInputEditText>(R.id.editBusinessName).text.toString() != merchantDetails?.businessName ||
                    requireView().findViewById<TextInputEditText>(R.id.editBusinessEmail).text.toString() != merchantDetails?.emailId ||
                    requireView().findViewById<TextInputEditText>(R.id.editBusinessAddress).text.toString() != merchantDetails?.businessLocation ||
                    pincodeText.toString() != merchantDetails?.pinCode?.toString() ||
                    imagePath != null
                ) {

                    // The labelled lambda returns false at the first failing check, so only one
                    // error is set per tap and the checks after it are left untouched. Empty
                    // fields are checked first, then formats; for example, an empty name stops
                    // before the email is looked at.
                    val isValid = with(requireView()) validation@{

                        // --- Business Name ---
                        val nameLayout = findViewById<TextInputLayout>(R.id.tilBusinessName)
                        if (findViewById<TextInputEditText>(R.id.editBusinessName).text.isNullOrEmpty()) {
                            nameLayout.error = resources.getText(R.string.err_business_name)
                            return@validation false
                        } else nameLayout.error = null

                        // --- Business Email ---
                        val emailLayout = findViewById<TextInputLayout>(R.id.tilBusinessEmail)
                        if (findViewById<TextInputEditText>(R.id.editBusinessEmail).text.isNullOrEmpty()) {
                            emailLayout.error = resources.getText(R.string.err_business_email)
                            return@validation false
                        } else emailLayout.error = null

                        // --- Business Address ---
                        val addressLayout = findViewById<TextInputLayout>(R.id.tilBusinessAddress)
                        if (findViewById<TextInputEditText>(R.id.editBusinessAddress).text.isNullOrEmpty()) {
                            addressLayout.error = resources.getText(R.string.err_business_address)
                            return@validation false
                        } else addressLayout.error = null

                        // --- Pincode ---
                        val pincodeLayout = findViewById<TextInputLayout>(R.id.tilBusinessPincode)
                        if (findViewById<TextInputEditText>(R.id.editBusinessPincode).text.isNullOrEmpty()) {
                            pincodeLayout.error = resources.getText(R.string.err_business_pincode)
                            return@validation false
                        } else pincodeLayout.error = null

                        // --- Email format validation ---
                        with(findViewById<TextInputEditText>(R.id.editBusinessEmail).text.toString()) {
                            if (!Patterns.EMAIL_ADDRESS.matcher(this).matches()) {
                                emailLayout.error = resources.getText(R.string.err_valid_email)
                                return@validation false
                            } else emailLayout.error = null
                        }

                        // --- Pincode pattern (6 digits, first 1–9) ---
                        with(findViewById<TextInputEditText>(R.id.editBusinessPincode).text.toString()) {
                            // Accepts exactly six digits with a non-zero first digit: 560001
                            // passes, while 012345 and 56001 set the pincode error.
                            val pincodePattern = Regex("^[1-9][0-9]{5}\$")
                            if (!pincodePattern.matches(this)) {
                                pincodeLayout.error = resources.getText(R.string.err_valid_pincode)
                                return@validation false
                            } else pincodeLayout.error = null
                        }

                        // ✅ All validations passed
                        true
                    }

                    if (isValid) {
                        // The view model call is the only path that reaches the success state
                        // handled by the observer above, which then copies these same field values
                        // into merchantDetails.
                        profileViewModel.updateAccountDetails(
                            businessName =  requireView().findViewById<TextInputEditText>(R.id.editBusinessName).text.toString(),
                            businessEmail = requireView().findViewById<TextInputEditText>(R.id.editBusinessEmail).text.toString(),
                            businessAddress = requireView().findViewById<TextInputEditText>(R.id.editBusinessAddress).text.toString(),
                            businessPincode = requireView().findViewById<TextInputEditText>(R.id.editBusinessPincode).text.toString().toInt(),
                            imagePath = imagePath.toString()
                        )
                    }
                }
            }
        }

    }

    // Handle activity result for image selection or cropping
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 3 matches the chooser started in openImagePicker.
        if (requestCode == 3) {  // 3 for the image chooser (gallery or camera)
            if (resultCode == Activity.RESULT_OK) {
                // Get the URI from the data
                data?.data?.let { uri ->
                    // Save image to external directory and handle cropping
                    saveImageToExternalDirectory(uri)
                    // Clear the camera image URI after processing
                    cameraImageUri = null // Reset cameraImageUri
                }
            }
            // A gallery pick returns its URI in data and clears cameraImageUri above, so this
            // block only processes the camera file when no data URI came back, and one result is
            // never processed twice.
            if (resultCode == Activity.RESULT_OK) {
                // Check if the URI of the captured image is available
                cameraImageUri?.let { uri ->
                    // Start the cropping process for the captured image
                    saveImageToExternalDirectory(uri)
                }
                cameraImageUri = null
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // UCrop.getOutput reads the output URI back from the result intent; with the file URI
            // set earlier, its path is a local file path.
            val resultUri = data?.let { UCrop.getOutput(it) }
            val resultPath = resultUri?.path
            if (resultPath != null) {
                requireView().findViewById<ImageView>(R.id.iv_attach_image).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_add_image_txt).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_camera).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_attach_image).setImageURI(resultUri)
                // Setting imagePath makes the save button's change check pass even when no text
                // field was edited.
                imagePath = resultPath
                croppedImageUri = resultUri // Store the cropped image URI
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // This branch handles any request code that returns UCrop.RESULT_ERROR, and shows a
            // toast only when the intent carries a Throwable.
            val cropError = data?.getSerializableExtra(UCrop.EXTRA_ERROR) as? Throwable
            cropError?.let {
                Toast.makeText(context, "Could not crop image: ${it.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Back navigation behaves the same as tapping the title.
     */
    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_account_details")
        // Data binding inflates the layout; onViewCreated then reads widgets from binding.root
        // through findViewById.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_account_details,
            container, false
        )

        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // Exposes the same injected ProfileViewModel instance to the layout that this fragment
        // observes.
        binding.viewModel = profileViewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun openImagePicker() {
        val pickIntent = Intent()
        pickIntent.type = "image/*"
        pickIntent.action = Intent.ACTION_GET_CONTENT

        // Returns before cameraImageUri is touched, so a detached fragment leaves the previous
        // value in place.
        val camCapture = context ?: return
        val imageFile = File(
            camCapture.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "${System.currentTimeMillis()}_img.jpg"
        )

        // The authority must match a FileProvider declared for the app's package name plus
        // .provider; getUriForFile throws if none matches.
        cameraImageUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().packageName}.provider",
            imageFile
        )

        // The camera writes the full image to cameraImageUri through EXTRA_OUTPUT, which is why
        // onActivityResult reads that field rather than the result data for camera captures.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            putExtra("return-data", true)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The gallery intent is the chooser's main target and the camera intent is added as an
        // extra initial option, so both appear in one chooser.
        val chooserIntent = Intent.createChooser(pickIntent, getString(R.string.choose_file)).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        }

        // Launching through the activity with this fragment routes the result for request code 3
        // back to this fragment's onActivityResult.
        activity?.startActivityFromFragment(this, chooserIntent, 3, null)
    }

    /**
     * The initializer runs once at construction, before the init block below, so the shared
     * preferences lookup happens before profileModule is loaded. With no stored JSON it uses a
     * default profile instead of null.
     */
    val merchantDetails: BusinessProfile? = sharedPreferences.getString("merchant_details", null).let { json ->
        if (json == null) {
            BusinessProfile(null, "", 0, "", null, null, null, null, null, true)
        } else {
            Gson().fromJson(json, BusinessProfile::class.java)
        }
    }

    /**
     * Koin modules are loaded when the fragment is constructed; the inject delegates resolve
     * lazily, so profileViewModel is first looked up later, after this has run.
     */
    init {
        loadKoinModules(profileModule)
    }

}
