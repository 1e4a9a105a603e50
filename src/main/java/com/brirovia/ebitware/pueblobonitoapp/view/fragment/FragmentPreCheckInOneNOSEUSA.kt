/*
 * Collects one document image per guest of a reservation during pre-check-in, along with the
 * special-requests text, and exposes them to the presenter and the hosting form. The presenter
 * delivers the reservation through setInfo, and its guest count sizes arrayUris, the array of
 * stored image paths behind the RecyclerView adapter, with one slot per guest. Tapping a slot
 * stores its index in contador and offers gallery or camera behind runtime permission checks. The
 * picked or captured bitmap is shrunk on a background thread when too large, written to
 * app-internal storage, and its path put into that slot. Callers read the results through
 * getBitmapsDocs, validNotNull and getReservation.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckinContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FormPreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.PreCheckInAdapter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * One class serves as the presenter's view, the FormPreCheckIn callback target and the adapter's
 * click listener, so all of these share the fields below.
 */
class FragmentPreCheckInOneNOSEUSA : BaseFragment(),
    ActivityCompat.OnRequestPermissionsResultCallback,
    FragmentPreCheckinContract.View, FormPreCheckIn.CallBackFragmentCheckInOne,
    PreCheckInAdapter.onClickListener {

    /**
     * Stays 0 until setInfo runs, and is read only to size arrayUris when no array exists yet.
     */
    private var reservacionPersonas: Int = 0

    @Inject
    lateinit var presenter: FragmentPreCheckinContract.Presenter

    /**
     * Scratch bitmap passed from the background step to the UI step of both compress methods, and
     * cleared on the UI thread after the adapter is updated.
     */
    var bitmapFront: Bitmap? = null

    private var adapter: PreCheckInAdapter? = null

    /**
     * Holds one stored file path per guest, with the index matching the adapter position; a null
     * entry means that guest has no image yet.
     */
    private var arrayUris: Array<String?>? = null
    var byteArray: ByteArray? = null
    /**
     * Index of the last tapped slot. Both the slot written after a result and the saved file name
     * come from it, so onClick must set it before a picker or the camera is launched.
     */
    private var contador: Int = 0

    private var reservationData: Reservation? = null

    /**
     * Must differ from RESULT_LOAD_IMAGE so onActivityResult can tell a capture (1) from a gallery
     * pick (1000).
     */
    private val REQUEST_IMAGE_CAPTURE = 1

    private val RESULT_LOAD_IMAGE = 1000

    /**
     * Shared by both permission requests; onRequestPermissionsResult tells them apart by how many
     * grant results come back.
     */
    private val PERMISSION_REQUEST_CODE = 101


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_pre_check_in, container, false)
        // Binding has to come before initView, because initView already calls into the presenter.
        presenter.bind(this)
        initView(v)
        return v
    }

    override fun onDestroyView() {
        // Detaches from the presenter while the view hierarchy still exists, mirroring the bind in
        // onCreateView.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun initView(v: View) {

        // reservationData and reservacionPersonas are filled only once the presenter calls
        // setInfo; until then the guest label below shows the text "null" and the slot array gets
        // length 0.
        presenter.getReservationData(isOnline(this))
        val checkInNoP = v.findViewById<TextView>(R.id.checkInNoP)
        checkInNoP.text = reservationData?.personas?.toInt().toString()

        val checkInSpecReq = v.findViewById<EditText>(R.id.checkInSpecReq)

        // Copies whatever the field holds at inflation time; getReservation reads it again when
        // the reservation is requested.
        if (checkInSpecReq.text.isEmpty()) {
            reservationData?.requerimientosEspeciales = ""
        } else {
            reservationData?.requerimientosEspeciales =
                v.findViewById<EditText>(R.id.checkInSpecReq).text.toString()
        }
        //Para visualizar nombre de documento local

        context?.let {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            v.findViewById<RecyclerView>(R.id.recyclerDocs).layoutManager = layoutManager
            v.findViewById<RecyclerView>(R.id.recyclerDocs).hasFixedSize()
            // An array already set by setArrayUris or an earlier initView is kept, so saved paths
            // survive; otherwise each guest gets an empty slot, e.g. 3 guests give [null, null,
            // null].
            if (arrayUris == null) {
                arrayUris = arrayOfNulls(reservacionPersonas)
            }

        }
        adapter = PreCheckInAdapter(arrayUris!!, this, context!!)
        v.findViewById<RecyclerView>(R.id.recyclerDocs).adapter = adapter
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the reservation a second time, now that the view exists.
        presenter.getReservationData(isOnline(this))
    }


    override fun onClick(position: Int) {
        // Remembered so the later activity or permission result writes into the slot that was
        // tapped.
        contador = position

        val items = arrayOf(
            getString(R.string.txt_select_photo_from_gallery),
            getString(R.string.capture_photo_from_camera)
        )
        val builder = AlertDialog.Builder(context)

        builder.setTitle(getString(R.string.txt_select))
        // which is the index into items: 0 is the gallery entry, 1 the camera entry.
        builder.setItems(items) { dialog, which ->
            when (which) {
                0 -> {
                    // If the storage permission is missing it is requested instead, and a grant
                    // opens the gallery from onRequestPermissionsResult without a second tap.
                    if (checkPermissionWriteExt()) {
                        val intent =
                            Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            )
                        startActivityForResult(
                            intent,
                            RESULT_LOAD_IMAGE
                        )

                    } else {
                        println("no tiene permisos")
                        requestPermissionWriteExternal()
                    }
                }
                1 -> {
                    // The camera path needs both permissions; if either is missing both are asked
                    // for together.
                    if (checkPermissionCamera() && checkPermissionWriteExt()) {
                        dispatchTakePictureIntent()
                    } else {
                        requestPermissionCamera()
                    }
                }
            }
        }
        builder.show()

    }

    private fun checkPermissionWriteExt(): Boolean {
        val resultExterno =
            ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return resultExterno == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionCamera() {
        // Asking for two permissions at once yields two grant entries, which is how
        // onRequestPermissionsResult recognizes the camera path.
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_CODE
        )
    }


    private fun checkPermissionCamera(): Boolean {
        val result = ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA)

        println("RESPUESTA $result")
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionWriteExternal() {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_CODE
        )
    }

    private fun dispatchTakePictureIntent() {
        // resolveActivity gives null when no app handles image capture; then nothing is launched
        // and no message is shown.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
            takePictureIntent ->
            takePictureIntent.resolveActivity(context!!.packageManager)?.also {
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked; only the null checks on data, its Uri and its extras skip a
        // result with nothing attached.
        if (requestCode == RESULT_LOAD_IMAGE) {
            val uri = data?.data

            if (uri != null && data != null) {
                compressBitmapImage(uri)
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            val imageBitmap = data?.extras
            if (data != null && imageBitmap != null) {
                // No output Uri was passed to the capture intent, so the picture arrives as a
                // bitmap under the "data" extra; the cast throws if that entry is missing.
                compressBitmapImageFromCamera(imageBitmap["data"] as Bitmap)
            }
        }
    }


    override fun setArrayUris(arrayFront: Array<String>?) {
        // Replaces the slot array as a whole; because it is then non-null, initView keeps it, and
        // its length rather than the guest count sets the number of slots.
        arrayUris = arrayFront as Array<String?>?
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        println("RequestCode: $requestCode")
        println("permissions: $permissions")
        if (requestCode == PERMISSION_REQUEST_CODE) {

            when {
                // A single entry comes from requestPermissionWriteExternal. On a grant the gallery
                // opens through a chooser with RESULT_LOAD_IMAGE, so the image lands in the slot
                // still held in contador.
                grantResults.size == 1 -> {
                    val acceptedPermissions = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    when {
                        acceptedPermissions -> {
                            //Aquí ya se cuenta con el permiso necesario para lo que se solicitó
                            println("si acepto")
                            when (permissions[0]) {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                                    val intent =
                                        Intent(
                                            Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                        )

                                    startActivityForResult(
                                        Intent.createChooser(
                                            intent,
                                            "Select Picture"
                                        ),
                                        RESULT_LOAD_IMAGE
                                    )
                                }
                                Manifest.permission.CAMERA -> {
                                }
                            }
                        }
                        !acceptedPermissions -> {
                            //Aquí entra porque la persona no acepto el permiso
                            showMessageDialog(
                                getString(R.string.txt_title_dialog_atencion),
                                getString(R.string.txt_error_permission_image_profile)
                            )
                            println("no acepto")
                        }
                    }

                }
                else -> {
                    // Any other count lands here, including an empty array from an interrupted
                    // request; both first entries must be granted, so [GRANTED, DENIED] shows the
                    // dialog.
                    val acceptedPermissions =
                        grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    when {
                        acceptedPermissions -> {
                            //Aquí ya se cuenta con el permiso necesario para lo que se solicitó
                            dispatchTakePictureIntent()
                        }
                        !acceptedPermissions -> {
                            //Aquí entra porque la persona no acepto el permiso
                            showMessageDialog(
                                getString(R.string.txt_title_dialog_atencion),
                                getString(R.string.txt_error_permission_image_profile)
                            )
                        }
                    }
                }
            }
        }
    }


    private fun compressBitmapImage(path: Uri) {
        showProgress()
        // Decoding, compressing and writing run off the main thread; progress is hidden on the UI
        // thread in both the failed-decode path and the success path.
        doAsync {
            val bitmap = try {
                // Any failure reading the Uri yields null, and the work ends with the slot
                // untouched.
                MediaStore.Images.Media.getBitmap(context!!.contentResolver, path)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (bitmap == null) {
                uiThread { hideProgress() }
                return@doAsync
            }

            // Only images above MyUtils.SIZE_MB_MAX_IN_BYTES_IMAGES are re-encoded; smaller ones
            // are saved exactly as decoded.
            if (MyUtils.getSizeInBytesImage(bitmap) > MyUtils.SIZE_MB_MAX_IN_BYTES_IMAGES) {

                val options = BitmapFactory.Options()
                // JPEG at quality 70 shrinks the data, and decoding with inSampleSize shrinks the
                // dimensions. The decoder rounds 3 down to the power of two 2, so 4000×3000
                // becomes 2000×1500.
                options.inSampleSize = 3
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                byteArray = stream.toByteArray()

                bitmapFront = BitmapFactory.decodeByteArray(byteArray, 0, byteArray?.size ?: 0, options)
                println("La imagen fue comprimida")
            } else {
                bitmapFront = bitmap
                println("La imagen no fue comprimida")
            }

            // A failed write stores null here, replacing any path saved earlier for this guest, so
            // validNotNull reports the set as incomplete.
            arrayUris!![contador] = saveToInternalStorage(bitmapFront!!)

            uiThread {
                hideProgress()
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.txt_image_loaded_success),
                    Toast.LENGTH_SHORT
                ).show()
                val myAdapter = adapter as PreCheckInAdapter
                // Refreshes the changed position. The scratch fields are cleared afterwards to
                // drop references to the full bitmap and bytes.
                myAdapter.updateList(arrayUris!!, contador)
                bitmapFront = null
                byteArray = null
            }
        }
    }

    fun saveToInternalStorage(bitmapImag: Bitmap?): String? {
        if (bitmapImag != null) {
            println("--------------------------------------------------->SIZE-BITMAP: " + MyUtils.getSizeInBytesImage(bitmapImag))
            val dir = context!!.filesDir
            // The name depends only on the slot index, so each guest has one file and choosing
            // again overwrites it, e.g. slot 2 always writes "2-checkIn.jpg".
            val mypath = File(dir, "$contador-checkIn.jpg")
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(mypath)
                // Use the compress method on the BitMap object to write image to the OutputStream
                if (!bitmapImag.compress(Bitmap.CompressFormat.PNG, 80, fos)) {
                    return null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                try {
                    if (fos != null) {
                        fos.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // This path is returned only when writing succeeded. A failed write returns null, so
            // the slot is left without an image.
            return dir.absolutePath + "/" + "$contador-checkIn.jpg"
        }
        return null
    }


    private fun compressBitmapImageFromCamera(bitmap: Bitmap) {
        showProgress()
        doAsync {
            // Uses the same size threshold as the gallery path, but encodes at quality 100 before
            // subsampling; there is no decode step that can fail, since the bitmap is already in
            // memory.
            if (MyUtils.getSizeInBytesImage(bitmap) > MyUtils.SIZE_MB_MAX_IN_BYTES_IMAGES) {
                val options = BitmapFactory.Options()
                options.inSampleSize = 3
                val stream = ByteArrayOutputStream()
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG, 100, stream
                )
                byteArray = stream.toByteArray()
                bitmapFront = BitmapFactory.decodeByteArray(
                    byteArray, 0, byteArray?.size ?: 0, options
                )
                println("La imagen fue comprimida")
            } else {
                bitmapFront = bitmap
                println("La imagen no fue comprimida")
            }

            // Same slot update as the gallery path, including null when the write fails.
            arrayUris!![contador] = saveToInternalStorage(bitmapFront!!)

            uiThread {
                hideProgress()
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.txt_image_loaded_success),
                    Toast.LENGTH_SHORT
                ).show()
                val myAdapter = adapter as PreCheckInAdapter
                myAdapter.updateList(arrayUris!!, contador)
                bitmapFront = null
                byteArray = null
            }
        }
    }

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
        // Fills the lateinit presenter; this must run before onCreateView, or presenter.bind
        // throws UninitializedPropertyAccessException.
        applicationComponent.inject(this)
    }

    override fun setInfo(response: Any) {
        // Responses of any other type are ignored; the !! below throws if the reservation has no
        // guest count.
        if (response is Reservation) {
            reservationData = response
            reservationData?.let {
                reservacionPersonas = it.personas!!.toInt()
            } ?: run {
                finish()
            }
        }
    }


    override fun showProgressDialog() = showProgress()


    override fun hideProgressDialog() = hideProgress()


    override fun showMessage(message: String) =
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()


    /**
     * The cast does not check elements, so the result can still hold null for guests without an
     * image; validNotNull reports whether any remain.
     */
    override fun getBitmapsDocs(): Array<String>? = arrayUris as Array<String>?

    override fun getReservation(): Reservation? {
        // Reads the text at call time, so edits made after initView are included; once the view is
        // gone, the value stored earlier is returned.
        view?.findViewById<EditText>(R.id.checkInSpecReq)?.let {
            reservationData?.requerimientosEspeciales = it.text.toString()
        }
        return reservationData
    }

    override fun validNotNull(): Boolean {
        // Gives false when no slot array exists or any slot is null, e.g. [path, null] stops at
        // index 1; an empty array for zero guests gives true.
        var array = arrayUris ?: return false
        array.forEachIndexed { index, s ->
            println("$index - $s")
            if (s == null) {
                return false
            }
        }
        return true
    }

    override fun onClickCancel() {
        finish()
    }
}
