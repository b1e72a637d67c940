/*
 * Runs a bottom-sheet form where the user rates an order on three scores, writes a comment,
 * optionally attaches a photo and submits it through RateVisitViewModel. Each rating bar and the
 * comment field write into view-model fields as they change, and the send button calls saveRate
 * only after areAllRatingSelected passes. A picked image is copied from its content URI into a
 * cache temp file, compressed to JPEG on lifecycleScope, previewed with Glide and posted to
 * selectedPhotoFileLiveData. The view model's result and error LiveData switch the sheet to its
 * success panel or show a toast, and onCreateDialog keeps the sheet full height and expanded.
 */
package pro.maximus.synergy.ui.rate_visit

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kroegerama.imgpicker.BottomSheetImagePicker
import com.kroegerama.imgpicker.ButtonType
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentRateVisitBinding
import pro.maximus.synergy.ui.setupFullHeight
import timber.log.Timber

class RateVisitFragment : BottomSheetDialogFragment(), BottomSheetImagePicker.OnImagesSelectedListener {
    /**
     * The delegate binds the view already inflated in onCreateView through requireView(), so
     * binding can only be read while the fragment has a view.
     */
    private val binding: FragmentRateVisitBinding by viewBinding<RateVisitFragment, FragmentRateVisitBinding> {
        FragmentRateVisitBinding.bind(requireView())
    }
    private val viewModel: RateVisitViewModel by viewModel()
    /**
     * Holds the latest compressed photo, overwritten per picked URI; the remove button clears the
     * view model's copy but leaves this field as it is.
     */
    private var compressedImage: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_rate_visit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt yields 0 when the key is absent, so only a missing arguments bundle skips
        // setting orderId.
        val order_id = arguments?.getInt("order_id")
        order_id?.let {
            viewModel.orderId = it
        }

        // toInt() truncates, so a 3.5-star rating is stored as 3; the listener's own rating and
        // fromUser arguments are not used.
        binding.rateSpeed.setOnRatingBarChangeListener{ ratingBar, fl, b -> viewModel.orderRateSpeed = ratingBar.rating.toInt() }
        binding.rateQuality.setOnRatingBarChangeListener { ratingBar, fl, b -> viewModel.orderRateQuality = ratingBar.rating.toInt() }
        binding.rateService.setOnRatingBarChangeListener { ratingBar, fl, b -> viewModel.orderRateService = ratingBar.rating.toInt() }
        binding.commentValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.comment = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.sendRateVisitBtn.setOnClickListener {
            // A missing rating gives the user no feedback here, only a debug log entry.
            if (!viewModel.areAllRatingSelected()) {
                Timber.d("not all ratings...")
            } else {
                viewModel.saveRate()
            }

        }

        binding.addPhotoBtn.setOnClickListener {
            pickPhoto()
        }

        binding.changePhotoButton.setOnClickListener {
            pickPhoto()
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        // postValue(null) clears the view model's photo on the main thread later, while the
        // preview swaps back to the add button at once.
        binding.removePhotoBtn.setOnClickListener {
            viewModel.selectedPhotoFileLiveData.postValue(null)
            binding.photoSelectedContainer.visibility = View.GONE
            binding.addPhotoBtn.visibility = View.VISIBLE
        }

        // Only an explicit true shows the success panel; false or null leaves the form on screen.
        viewModel.rateVisitResultLiveData.observe(viewLifecycleOwner){isSuccess->
            if (isSuccess == true) {
                showSuccessUI()
            }
        }

        // Every error emission shows the same generic string from resources.
        viewModel.rateVisitErrorLiveData.observe(viewLifecycleOwner) { errorMessage ->
            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showSuccessUI(){
        binding.successUi.visibility = View.VISIBLE
        binding.rateVisit.visibility = View.GONE
    }

    /**
     * The builder takes the file provider authority from resources; its result comes back through
     * onImagesSelected with the tag "single".
     */
    private fun pickPhoto() {
        BottomSheetImagePicker.Builder(getString(R.string.file_provider))
            .cameraButton(ButtonType.Button)
            .galleryButton(ButtonType.Button)
            .singleSelectTitle(R.string.pick_photo)
            .peekHeight(R.dimen.peekHeight)
            .loadingText(R.string.image_picker_loading)
            .requestTag("single")
            .show(childFragmentManager)
    }

    /**
     * Each URI is copied on the main thread before its coroutine starts, and a failed copy is
     * skipped. With several URIs, each coroutine overwrites compressedImage and the preview, so
     * the last one to finish wins.
     */
    override fun onImagesSelected(uris: List<Uri>, tag: String?) {
        for (uri in uris) {
            val imageFile: File? = filePathFrom(uri)
            lifecycleScope.launch {
                imageFile?.let {
                    binding.userRegistrationAvatarProgressBar.visibility = View.VISIBLE
                    // Compressor.compress suspends and returns a new file, here JPEG at quality 80
                    // on a 0–100 scale.
                    compressedImage = Compressor.compress(
                            requireContext(),
                            it
                        ) {
                            quality(80)
                            format(Bitmap.CompressFormat.JPEG)
                        }
                    binding.addPhotoBtn.visibility = View.GONE
                    binding.photoSelectedContainer.visibility = View.VISIBLE
                    Glide.with(binding.selectedImage)
                        .load(compressedImage)
                        .into(binding.selectedImage)
                    binding.userRegistrationAvatarProgressBar.visibility = View.GONE
                    // The view model receives the compressed file, not the uncompressed copy.
                    compressedImage?.let { viewModel.selectedPhotoFileLiveData.postValue(compressedImage) }
                }
            }
        }
    }

    /**
     * Copies the URI's bytes through a read-only file descriptor into a new "photo_*.jpg" temp
     * file in cacheDir, giving Compressor a File to read. Returns null for a null uri, a
     * descriptor that cannot be opened, or any exception during the copy.
     */
    private fun filePathFrom(uri: Uri?): File? {
        uri ?: return null
        val contentResolver = requireActivity().contentResolver
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
            val fileDescriptor = parcelFileDescriptor?.fileDescriptor ?: return null
            inputStream = FileInputStream(fileDescriptor)
            val file: File = File.createTempFile("photo_", ".jpg", requireContext().cacheDir)
            val filePath = file.absolutePath
            outputStream = FileOutputStream(filePath)
            inputStream.copyTo(outputStream)
            // The finally block still runs before the caller gets this File, so the copy is
            // complete and its streams are closed.
            return File(filePath)
        } catch (e: Exception) {
            e.stackTrace
            return null
        } finally {
            // runCatching keeps an exception from a close call from replacing the value already
            // returned.
            runCatching {
                inputStream?.close()
                outputStream?.close()
                parcelFileDescriptor?.close()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet settings are applied in the show listener, once the design_bottom_sheet
        // container can be looked up in the dialog.
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialog ->
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                (dialog as BottomSheetDialog).findViewById<View?>(
                    pro.maximus.synergy.R.id.design_bottom_sheet
                )?.let { bottomSheet ->
                    val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    setupFullHeight(bottomSheet)
                    // Expanded, with skipCollapsed and no dragging, the sheet cannot be swiped
                    // down, which leaves closeBtn as the sheet's own way to dismiss it.
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    sheetBehavior.skipCollapsed = true
                    sheetBehavior.isDraggable = false
                }
            }
        }
    }

}
