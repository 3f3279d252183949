/*
 * Lets the user write a broadcast message template, attach an image, save the template or share it
 * to other apps. Arguments carry the message, title, position and image path of an existing
 * template, and an optional "is_generic" flag. An attached image reaches the screen in one of two
 * ways: a camera or gallery pick goes through a file copy and a square crop, and an existing
 * template's image is downloaded and copied to a local file. Both ways leave a local file path in
 * imageUri and imageUrl, which the save and share buttons read. Saving goes through the view
 * model, whose state LiveData tells the screen to close.
 */
package com.callaTra.callaTra.broadcast.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callaTra.callaTra.R
import com.callaTra.callaTra.broadcast.databinding.FragmentBroadcastBinding
import com.callaTra.callaTra.broadcast.di.broadcastModule
import com.callaTra.callaTra.broadcast.viewmodel.BroadcastViewmodel
import com.callaTra.callaTra.broadcast.viewmodel.FlagState
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.image.imageBaseUrl
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.loadKoinModules
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class BroadcastFragment : BaseFragment() , View.OnClickListener {

    /**
     * Init blocks and property initializers run in declaration order, so the broadcast Koin module
     * is loaded before any injected property below is first read.
     */
    init {
        loadKoinModules(
            broadcastModule
        )
    }

    private var imageUri: Uri? = null
    /**
     * Set to true once a camera or gallery result arrives; on update it decides whether imageUrl
     * is sent or replaced by the original argument path.
     */
    private var imagePicked = false; // if to check if the imageurl is passed or we are picking new
    /**
     * Read from the "position" argument, which Bundle.getInt turns into 0 when the key is absent,
     * so it is null only when there are no arguments at all.
     */
    private var position : Int? = null;
    private lateinit var binding: FragmentBroadcastBinding;
    /**
     * FileProvider URI that the camera app is asked to write into; it is cleared after each camera
     * or gallery result.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Becomes false only inside the arguments block, so the update path, which needs position,
     * always runs with arguments present.
     */
    private var isNewTemplate: Boolean = true
    private val broadcastViewModel : BroadcastViewmodel by inject()
    /**
     * Holds either the relative path from the arguments or a local file path, depending on which
     * image flow ran last.
     */
    private var imageUrl: String? = null
    private val sharedPreferences : SharedPreferences by inject()
    /**
     * Read once, when the fragment is constructed, from the JSON stored under "merchant_details";
     * later changes to that preference are not seen by this instance.
     */
    private val merchantDetails: BusinessProfile? = kotlin.run {
        val temp = sharedPreferences.getString("merchant_details", null)
        if (temp != null) {
            val json = Gson()
            json.fromJson(temp, BusinessProfile::class.java)
        } else {
            // When nothing is stored, a default profile is used, so the share text can still be
            // built.
            BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
        }
    }


    /**
     * Both the back arrow and a successful save close the screen through this one upward
     * navigation.
     */
    override fun onBackPressed() {
        findNavController().navigateUp()
    }


    private fun saveImageToExternalDirectory(sourceUri: Uri) {
        // A failure to decode, write or start the crop is printed rather than ending the app.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            context?.let { context ->
                val externalDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
                // Returns null when the URI cannot be opened or decoded, and then no file is
                // written and no crop starts.
                val selectedbitmap: Bitmap? = decodeBitmapFromUri(context, sourceUri)
                // The re-encoded copy of the picked image, which is the crop source; the name is
                // made unique by the current time in milliseconds.
                val croppedBitmapFile = File(externalDir, System.currentTimeMillis().toString()+"_selected.jpg")
                // The crop output file; its timestamp comes from a second clock read, so it may
                // differ from the source name by a millisecond.
                val destinationUri = File(externalDir, System.currentTimeMillis().toString()+"_cropped.jpg")
                if (selectedbitmap != null) {
                    if(!croppedBitmapFile.exists()){
                        croppedBitmapFile.createNewFile()
                    }
                    val selectedByteArrayOutputStream = ByteArrayOutputStream()
                    // Re-encodes at JPEG quality 70 before writing; the bitmap is recycled right
                    // after, since only the compressed bytes are needed from here on.
                    selectedbitmap.compress(Bitmap.CompressFormat.JPEG, 70, selectedByteArrayOutputStream)
                    selectedbitmap.recycle()
                    val selectedfileOutputStream = FileOutputStream(croppedBitmapFile)
                    selectedByteArrayOutputStream.writeTo(selectedfileOutputStream)
                    selectedByteArrayOutputStream.flush()
                    selectedByteArrayOutputStream.close()
                    selectedfileOutputStream.flush()
                    selectedfileOutputStream.close()

                    // uCrop is given plain file URIs in app storage, so no content-provider
                    // permission is involved for either end.
                    val crop_scaled_uri = Uri.fromFile(destinationUri);
                    val selected_scaled_uri = Uri.fromFile(croppedBitmapFile);
                    val options = UCrop.Options();
                    options.setHideBottomControls(false);
                    options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));

//      For Broadcast template

                    options.withMaxResultSize(720,720)
                    // A 1:1 crop capped at 720 by 720; starting it with the fragment sends the
                    // result to this fragment's onActivityResult under UCrop.REQUEST_CROP.
                    UCrop.of(selected_scaled_uri, crop_scaled_uri)
                        .withAspectRatio(1f, 1f)
                        .withOptions(options)
                        .start(context, this@BroadcastFragment)
                }
            }
        }
    }



    /**
     * ImageDecoder is used on API 28 and up; older versions read the content stream with
     * BitmapFactory, and the stream is closed by use.
     */
    private fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
    } else {
        context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it)
        }
    }


    /**
     * Runs after onCreateView has returned binding.root, which is what requireView finds the views
     * in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
//       set title as edit template
        arguments?.let { bundle ->
            if(!bundle.getString("message","" ).isNullOrEmpty() && !bundle.getBoolean("is_generic",false)){
                isNewTemplate =false
                requireView().findViewById<TextView>(R.id.tv_title_brodcast).text = getString(R.string.edit_your_message)
            }
            requireView().findViewById<TextInputEditText>(R.id.edt_template).setText(bundle.getString("message",""))
            requireView().findViewById<TextInputEditText>(R.id.edt_brodcast_title).setText(bundle.getString("title",""))
            // Stored for updateTemplate; for example, opening the third item of a list would pass
            // whatever index the caller put under "position".
            position = bundle.getInt("position");
            // An existing image is shown at once: the attach image view appears, and the
            // placeholder text and camera icon are hidden.
            if(!bundle.getString("imageurl","").isNullOrEmpty()){
                var url  =bundle.getString("imageurl","");
                // Set imageUrl and load the image into the ImageView
                requireView().findViewById<ImageView>(R.id.iv_attach_image).visibility = View.VISIBLE;
                requireView().findViewById<TextView>(R.id.tv_add_image_txt).visibility = View.GONE;
                requireView().findViewById<ImageView>(R.id.iv_camera).visibility = View.GONE;
                // This is the relative path from the arguments. It is appended to the image base
                // URL for the download.
                imageUrl = url

                val requestBuilder = Glide.with(this).asBitmap()
                requestBuilder.load(imageBaseUrl + imageUrl)
                requestBuilder.into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The downloaded bitmap is copied to a local JPEG so that sharing can hand
                        // it to other apps through FileProvider. A missing context or an
                        // IOException leaves imageUri null.
                        imageUri = try {
                            // Save the image to a file
                            context?.let { context ->
                                val externalDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
                                val selected = File(externalDir, System.currentTimeMillis().toString() + "_selected.jpg")

                                if (!selected.exists()) {
                                    selected.createNewFile()
                                }

                                val selectedByteArrayOutputStream= ByteArrayOutputStream()
                                resource.compress(Bitmap.CompressFormat.JPEG, 70, selectedByteArrayOutputStream)
                                FileOutputStream(selected).use { selectedfileOutputStream ->
                                    selectedByteArrayOutputStream.writeTo(selectedfileOutputStream)
                                    selectedByteArrayOutputStream.flush()
                                    selectedByteArrayOutputStream.close()
                                    selectedfileOutputStream.flush()
                                }

                                Uri.fromFile(selected)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }
                        // Replaces the relative path with the local file path; on update without a
                        // new pick, the click handler puts the argument path back.
                        imageUrl = imageUri?.path

                        // Set the image into the ImageView in your fragment
                        requireView().findViewById<ImageView>(R.id.iv_attach_image).setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            }
            // Generic templates cannot be saved from here, so the save button is hidden.
            if(bundle.getBoolean("is_generic",false)){
                requireView().findViewById<Button>(R.id.btn_add_template).visibility = View.GONE
            }

        }

        // Only a state label containing "Template added" is acted on; other labels are ignored.
        broadcastViewModel.state.observe(viewLifecycleOwner, Observer<FlagState> {
            if(it.label.contains("Template added")){
                Toast.makeText(requireContext(),"Template is saved", Toast.LENGTH_SHORT).show()
                onBackPressed();
            }
        })
        requireView().findViewById<AppCompatButton>(R.id.btn_add_template).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btn_broadcast).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.cl_add_image).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.iv_back_arrow_broadcast).setOnClickListener(this)
    }



    /**
     * Handles three cases in turn: the chooser started with request code 3, a finished crop, and a
     * crop error reported under any request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == 3){
            if(resultCode == RESULT_OK){
                imagePicked = true;
                // A gallery pick returns its URI in data; the pending camera URI is then cleared,
                // so only one image goes to the crop. A camera capture returns no data URI, so the
                // URI prepared in onClick is used instead.
                data?.data?.let { uri ->
                    saveImageToExternalDirectory(uri);
                    this.cameraImageUri = null
                }
                this.cameraImageUri?.let { uri ->
                    saveImageToExternalDirectory(uri);
                }
                this.cameraImageUri = null
            }
//            if request code is 69 so we have to open the cropped image into the imageview
        }else if(requestCode ==UCrop.REQUEST_CROP && resultCode == RESULT_OK ){
            // The key read here is the one uCrop uses for its output URI extra.
            val resultUri = data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            if (resultUri != null && resultUri.path != null) {
                requireView().findViewById<ImageView>(R.id.iv_attach_image).visibility = View.VISIBLE;
                requireView().findViewById<TextView>(R.id.tv_add_image_txt).visibility = View.GONE;
                requireView().findViewById<ImageView>(R.id.iv_camera).visibility = View.GONE;
                requireView().findViewById<ImageView>(R.id.iv_attach_image).setImageURI(resultUri)
                imageUri  =resultUri;
                imageUrl = imageUri?.path
            }
        }else if(resultCode == UCrop.RESULT_ERROR){
            // The crop error arrives as a serialized Throwable, and only its message is shown.
            val cropError: Throwable? = data?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
            if(cropError != null){
                Toast.makeText(context,"Could not crop image: ${cropError.message}",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only the four views registered at the end of onViewCreated route here; any other id falls
     * through the when without effect.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.cl_add_image -> {
                logEvent("broadcast_add_image_click")
                // Gallery intent for any image type; it becomes the main target of the chooser
                // below.
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT

                // The camera output file is created in the app's external pictures folder, and its
                // URI is kept in cameraImageUri for onActivityResult to use.
                context?.let { context ->
                    val outputFile = File(
                        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        System.currentTimeMillis().toString() + "_img.jpg"
                    )
                    // The authority must match the FileProvider declared for this package; the
                    // share path below builds the same string.
                    val authority = requireActivity().packageName + ".provider"
                    val outputUri = FileProvider.getUriForFile(requireContext(), authority, outputFile)
                    cameraImageUri = outputUri

                    // EXTRA_OUTPUT makes the camera write the full image to outputUri, and the
                    // read flag lets the receiving app reach that URI.
                    val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                    takePhotoIntent.putExtra("return-data", true)
                    takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    // The camera intent is offered beside the gallery apps as an extra chooser
                    // entry.
                    val chooserIntent = Intent.createChooser(intent, getString(R.string.choose_file))
                    chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Intent>(takePhotoIntent))



                    // Started through the activity on behalf of this fragment, so the result comes
                    // back to this fragment's onActivityResult with request code 3.
                    activity?.startActivityFromFragment(this@BroadcastFragment, chooserIntent, 3, null)
                }
            }
            R.id.btn_add_template -> {
//                if brocast template is newTemplate add butttoen will be active
                if(isNewTemplate){
//                Save the template
                    logEvent("broadcast_save_template_click")
                    // An empty message blocks saving; the title may be empty.
                    if(requireView().findViewById<TextInputEditText>(R.id.edt_template).text.isNullOrEmpty()){
                        Toast.makeText(activity,"Enter the template message", Toast.LENGTH_SHORT).show();
                    }else{
                        // New templates send whatever imageUrl holds now: null with no image, or
                        // the local path after a crop or download.
                        broadcastViewModel.addTemplate(
                            requireView().findViewById<TextInputEditText>(R.id.edt_template).text.toString(),
                            requireView().findViewById<TextInputEditText>(R.id.edt_brodcast_title).text.toString(),
                            imageUrl,
                        )
                    }
                }else{
//                    Update the template
                    logEvent("broadcast_save_template_click")
                    if(requireView().findViewById<TextInputEditText>(R.id.edt_template).text.isNullOrEmpty()){
                        Toast.makeText(activity,"Enter the template message", Toast.LENGTH_SHORT).show();
                    }else{
                        // Without a fresh pick, the original relative path from the arguments is
                        // sent rather than the local copy made on download.
                        if(!imagePicked){
                            imageUrl = arguments?.getString("imageurl","")
                        }
                        // The imagePicked flag is passed along so that the view model can tell a
                        // new local image from an existing path.
                        broadcastViewModel.updateTemplate(
                            requireView().findViewById<TextInputEditText>(R.id.edt_template).text.toString(),
                            requireView().findViewById<TextInputEditText>(R.id.edt_brodcast_title).text.toString(),
                            imageUrl,
                            this.imagePicked,
                            this.position!!
                        )
                    }
                }

            }
            R.id.iv_back_arrow_broadcast -> {
                onBackPressed()
            }
            R.id.btn_broadcast -> {
                logEvent("broadcast_broadcast_template_click")
                // Sharing needs a message; the link and mobile number are added after it.
                if(requireView().findViewById<TextInputEditText>(R.id.edt_template).text.isNullOrEmpty()){
                    Toast.makeText(activity,"Enter the broadcast message", Toast.LENGTH_SHORT).show();
                }else{
                    val whatsappIntent = Intent(Intent.ACTION_SEND)
                    // The shared text is the message, then the shop_here string, the link and the
                    // merchant's mobile number. A null mobile number is written as the text "null"
                    // by StringBuilder.
                    var text = StringBuilder(requireView().findViewById<TextInputEditText>(R.id.edt_template).text.toString())
                        .append(getString(R.string.shop_here)).append("https://shop.example/").append(merchantDetails?.mobileNumber).toString()

                    whatsappIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    )
                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Broadcast Message");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
                    // With an image, the local file is shared through a FileProvider URI and the
                    // type is widened to any, so apps that take both text and a stream can accept
                    // it.
                    if (imageUri != null) {
                        // Create Uri object
                        val file = imageUri?.path?.let { File(it) }

                        val uri = file?.let {
                            FileProvider.getUriForFile(
                                requireContext(),
                                requireActivity().packageName + ".provider",
                                it
                            )
                        }

                        // Add Image to Intent as EXTRA_STREAM
                        if (uri != null) {
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        }
                        whatsappIntent.type = "*/*"

                        // Lists the apps that handle an mms: SENDTO intent, which are then removed
                        // from the list of share targets.
                        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mms:"))



                        // Excluded titles -> rcs packages and messenger
                        val activities1 = requireActivity().packageManager.queryIntentActivities(smsIntent, 0);
                        // Two package names are taken out of the mms list, so they are not removed
                        // from the share targets later.
                        val activitiesIterator = activities1.iterator()
                        while (activitiesIterator.hasNext()){
                            val i = activitiesIterator.next()
                            if (i.activityInfo.packageName.equals("com.google.android.talk")){
                                activitiesIterator.remove();
                                continue;
                            }
                            if(i.activityInfo.packageName.equals("com.facebook.orca")){
                                activitiesIterator.remove();
                            }

                        }

                        // Every activity that can take the image-plus-text SEND intent.
                        val DEFAULT_GROUP_SMS_APP = requireActivity().packageManager.queryIntentActivities(whatsappIntent, 0);


                        val rcsPackage = ArrayList<Intent>();
                        // Removes ResolveInfo entries that are also in the mms list, matching by
                        // ResolveInfo equality.
                        DEFAULT_GROUP_SMS_APP.removeAll(activities1);


                        // Both lists are turned into package names so that they can be compared as
                        // strings below.
                        val activityPackages = ArrayList<String>();
                        val cleanActitity = ArrayList<String>();

                        for (i in DEFAULT_GROUP_SMS_APP){
                            activityPackages.add(i.activityInfo.packageName)
                        }
                        for (i in activities1){
                            cleanActitity.add(i.activityInfo.packageName)
                        }
                        var cleanActivityTemp: Collection<String> = cleanActitity
                        // Turning the excluded names into a set only speeds up the lookup in
                        // minus; the result is the same either way.
                        if (cleanActivityTemp !is Set && activityPackages.size >= 2 && cleanActivityTemp.size > 2) {
                            // convert temp to a set
                            cleanActivityTemp = cleanActivityTemp.toSet()
                        }

                        // Keeps the share packages that are not in the mms list; for example, [A,
                        // B, C] minus [B] gives [A, C].
                        val itr = activityPackages.minus(cleanActivityTemp)
                        for (i in itr.iterator()){
                            // Each remaining package gets its own SEND intent with the same text
                            // and image, pinned to it by setPackage.
                            val whatsappIntent1 = Intent(Intent.ACTION_SEND)
                            if(imageUri != null ){
                                // Create Uri object
                                val file = imageUri?.path?.let { File(it) }

                                val uri = file?.let {
                                    FileProvider.getUriForFile(
                                        requireContext(),
                                        requireActivity().packageName + ".provider",
                                        it
                                    )
                                }

                                // Add Image to Intent as EXTRA_STREAM
                                if (uri != null) {
                                    whatsappIntent1.putExtra(Intent.EXTRA_STREAM, uri)
                                }
                            }
                            var text = StringBuilder(requireView().findViewById<TextInputEditText>(R.id.edt_template).text.toString())
                                .append(getString(R.string.shop_here)).append("https://shop.example/").append(merchantDetails?.mobileNumber).toString()
                            whatsappIntent1.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            )
                            whatsappIntent1.putExtra(Intent.EXTRA_SUBJECT, "Broadcast Message");
                            whatsappIntent1.putExtra(Intent.EXTRA_TEXT, text);
                            whatsappIntent1.type = "*/*";
                            whatsappIntent1.setPackage(i);
                            rcsPackage.add(whatsappIntent1)
                        }
                        for(i in activities1){
                            val packageName = i.activityInfo.packageName
                        }
                        // On API 29 and up, the single generic intent goes to the system chooser.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val chooserIntent = Intent.createChooser(whatsappIntent, "Broadcast Message");
                            chooserIntent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, null as Array<Parcelable>?);
                            startActivity(chooserIntent)
                        }else{
                            var chooserIntent: Intent? = null
                            // Below API 29, the first per-package intent is the chooser target,
                            // and the whole list is shown as initial entries.
                            chooserIntent = Intent.createChooser(rcsPackage[0], "Broadcast Message")
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, rcsPackage.toTypedArray())
                            startActivity(chooserIntent)
                        }
                    }else{
                        // Text only: no stream is attached and the type is plain text.
                        whatsappIntent.type = "text/plain";
                        startActivity(Intent.createChooser(whatsappIntent, "Broadcast Message"))
                    }

                }
            }
        }
    }

    /**
     * Also logs a screen-load event on every view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_broadcast_edit_template")
        // Data binding inflation is used in place of the base fragment's view; the root is
        // returned, and onViewCreated looks up views from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_broadcast,container,false);

        // Gives the layout's binding expressions the view model and a lifecycle owner, so its
        // LiveData bindings update while the view exists.
        binding.setViewModel(broadcastViewModel);
        binding.setLifecycleOwner(viewLifecycleOwner);
        return binding.root;
    }

}
