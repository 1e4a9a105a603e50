/*
 * Collects one image per guest for a pre-check-in form. The fragment shows a list sized by the
 * guest count passed in its arguments and lets the user tap a row and pick from the gallery or the
 * camera, asking for the needed permission first. It then shrinks the image off the main thread,
 * writes it under the app's files directory and stores the saved path in that row's slot of
 * arrayUris. arrayUris is the shared state: the adapter renders it, contador says which slot the
 * current pick fills, and the hosting activity reads or replaces it through getArrayBitmap and
 * setArrayUris. bitmapFront and byteArray are scratch values used by both compression paths and
 * cleared on the UI thread after each save.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckInContractTwo
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FormPreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.PreCheckInAdapter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_pre_check_in_two.view.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class FragmentPreCheckInTwoNOSEUSA : BaseFragment(), ActivityCompat.OnRequestPermissionsResultCallback, FormPreCheckIn.CallBackFragmentTwo, PreCheckInAdapter.onClickListener {

    @Inject
    lateinit var presenter : FragmentPreCheckInContractTwo.Presenter

    /**
     * Both the storage and the camera requests use this one code, so onRequestPermissionsResult
     * tells them apart by permissions[0], not by the code.
     */
    private val PERMISSION_REQUEST_CODE = 101
    /**
     * Request codes passed to startActivityForResult and checked in onActivityResult:
     * RESULT_LOAD_IMAGE for the gallery and REQUEST_IMAGE_CAPTURE for the camera.
     */
    private val RESULT_LOAD_IMAGE = 100
    private var bitmapBack: Bitmap? = null
    var bitmapFront: Bitmap? = null
    var byteArray: ByteArray?= null
    /**
     * Sets how many slots arrayUris gets and is also added to contador to build each saved file
     * name.
     */
    private var noPersonas : Int = 0
    private val REQUEST_IMAGE_CAPTURE = 1
    private var adapter : PreCheckInAdapter?= null
    /**
     * Holds one saved file path per guest, or null where no image has been saved yet.
     */
    private var arrayUris :Array<String?>? = null
    /**
     * Index of the row last tapped. The background save reads it when it runs and uses it to
     * choose both the slot and the file name.
     */
    private var contador: Int = 0

    companion object {
        val KEY_EXTRA_NO_PERSONAS = "KEY_EXTRA_NO_PERSONAS"

        /**
         * Puts the guest count into the fragment's arguments, where onCreateView reads it back.
         */
        fun newInstance(noPersonas : Int): FragmentPreCheckInTwoNOSEUSA{
            val args = Bundle()
            args.putInt(KEY_EXTRA_NO_PERSONAS, noPersonas)
            val fragment = FragmentPreCheckInTwoNOSEUSA()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {
        val view =  inflater.inflate(R.layout.fragment_pre_check_in_two, container,false)

        try {
            // If the arguments are missing, the !! throws and finish() is called. noPersonas then
            // stays 0, and initView still runs after that.
            noPersonas = arguments!!.getInt(KEY_EXTRA_NO_PERSONAS, 0)
        } catch (e: Exception) {
            finish()
        }
        initView(view)


        return view
    }

    override fun initView(v: View) {
        // Keeps an array that already exists when the view is created again, so saved paths
        // survive. A new array of noPersonas nulls is made the first time only.
        arrayUris = arrayUris ?: arrayOfNulls<String>(noPersonas)

        var layoutManager : RecyclerView.LayoutManager?= LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        v.recyclerCheckIn2.layoutManager = layoutManager

        if (arrayUris == null){
            arrayUris = arrayOfNulls<String>(noPersonas)
        }

        adapter = PreCheckInAdapter(arrayUris, this, context!!)


        v.recyclerCheckIn2.adapter = adapter

        //desactiva el reciclado de vistas del tipo 0
        v.recyclerCheckIn2.recycledViewPool.setMaxRecycledViews(0, 0)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()

        if (arrayUris != null && adapter != null){
            // Hands the current paths back to the adapter each time the fragment resumes, passing
            // the last tapped position.
            adapter!!.updateList(arrayUris, contador)
        }
    }

    override fun onClick(position: Int) {

        // Records the position before the dialog opens, because the permission and activity result
        // callbacks have no position of their own.
        contador = position

        var builder = AlertDialog.Builder(context)

        builder.setTitle(getString(R.string.txt_select))

        val options = arrayOf(getString(R.string.txt_select_photo_from_gallery), getString(R.string.capture_photo_from_camera))

        builder.setItems(options, DialogInterface.OnClickListener { dialog, item ->

            when (item) {

                // The item index follows the order of options: 0 is the gallery and 1 is the
                // camera.
                0 -> {

                    if (checkPermissionWriteExt()) {

                        //Seleccionamos una imagen de la Galeria
                        //Intent que guarda galeria-storage-image en intent.data
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), RESULT_LOAD_IMAGE)

                    } else {
                        System.out.println("no tiene permisos")
                        // Without the permission, the flow continues in
                        // onRequestPermissionsResult, which opens the gallery directly without a
                        // chooser.
                        requestPermissionWriteExternal()
                    }

                }

                1 -> {
                    if (checkPermissionCamera()) {
                        dispatchTakePictureIntent()
                    } else {
                        requestPermissionCamera()
                    }

                }

            }
        })

        builder.show()


    }

    /**
     * Returns false if the array is null or any slot is still null. An empty array (noPersonas of
     * 0) returns true. For example, ["a", null] returns false at index 1.
     */
    override fun validNotNull() : Boolean{

        if (arrayUris==null){
            return false
        }else{

            arrayUris?.forEachIndexed { index, element ->
                println("${index} - $element")
                if (element == null){
                    // forEachIndexed is inline, so this return leaves validNotNull itself and not
                    // just the lambda.
                    return false
                }
            }


        }

        return true
    }


    //region DI METHODS

    override fun injectDependencies(application : BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    //endregion


    //region PROCESOS DE ELEGIR UNA IMAGEN DE LA CAMARA O GALLERY

    private fun requestPermissionWriteExternal(){
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
    }

    private fun requestPermissionCamera(){
        requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
    }

    private fun checkPermissionWriteExt():Boolean{
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true only when the check gives PERMISSION_GRANTED (0). Both branches of the final
     * expression give the same result.
     */
    private fun checkPermissionCamera():Boolean{
        val respuest = ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA)
        System.out.println("RESPUESTA " + respuest.toString())

        /**
         * SI LA RESPUESTA ES 0 FUE CONCEDIDO EL PERMISO
         * SI LA RESPUESTA FUE -1 NO FUE CONCEDIDO EL PERMISO
         * */

        return if (respuest == PackageManager.PERMISSION_GRANTED){
            true
        }
        else respuest == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        System.out.println("RequestCode: " + requestCode.toString())
        System.out.println("permissions: " + permissions.toString())


        if (requestCode == PERMISSION_REQUEST_CODE){
            // An empty grantResults, as when the request is cancelled, counts as a denial.
            val accepted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

            if (accepted){
                System.out.println("si acepto")

                // Resumes whichever action asked for the permission: the gallery pick or the
                // camera capture.
                when(permissions[0]){
                    Manifest.permission.WRITE_EXTERNAL_STORAGE ->{
                        //Seleccionamos una imagen de la Galeria
                        //Intent que guarda galeria-storage-image en intent.data
                        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE)
                    }
                    Manifest.permission.CAMERA ->{
                        dispatchTakePictureIntent()
                    }
                }
            }else if (!accepted){

                val titulo = getString(R.string.txt_title_dialog_atencion)
                val descripcion = getString(R.string.txt_error_permission_image_profile)

                // On a denial the user sees an explanation dialog and no picker opens.
                showMessageDialog(titulo, descripcion, false,null,true, null)
                System.out.println("no acepto")
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A cancelled pick usually comes back with null data or null data.data, and then nothing
        // is saved.
        if (requestCode == RESULT_LOAD_IMAGE){

            //Obtenemos la URI de la imagen

            val path = data?.data

            //Si existe el URI entonces comprimimos la imagen y la guardamos

            if (data != null && path != null){

                compressBitmapImage(path)
            }

        }else if (requestCode == REQUEST_IMAGE_CAPTURE){
            val extras = data?.extras

            if (data != null && extras != null){
                // A capture intent without EXTRA_OUTPUT returns a small bitmap under the "data"
                // extra, and that bitmap is what gets compressed here.
                val imageBitmap = extras.get("data") as Bitmap

                // Gestionando el guardado y compresi√≥n de la imagen
                compressBitmapImageFromCamera(imageBitmap)

            }
        }
    }

    //endregion

    /**COMPRIME EL BITMAP SELECCIONADO DE LA GALERIA DEL DISPOSITIVO*/
    private fun compressBitmapImage(path: Uri){

        showProgress()

        doAsync {

            // Runs on a background thread through doAsync. getBitmap decodes the full image from
            // the content resolver.
            var bmp = MediaStore.Images.Media.getBitmap(context!!.contentResolver, path)
            var bytes = MyUtils.getSizeInBytesImage(bmp)

            // Images over the limit are re-encoded as JPEG at quality 70, then decoded with
            // inSampleSize 3. The decoder rounds that down to 2, so a 4000x3000 image comes back
            // as about 2000x1500.
            if (bytes > MyUtils.SIZE_MB_MAX_IN_BYTES_IMAGES ) {

                val options = BitmapFactory.Options()
                options.inSampleSize = 3;

                val stream = ByteArrayOutputStream()
                bmp.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                byteArray = stream.toByteArray()

                //UNA VEZ QUE YA ESTEN COMPRIMIDOS CONVERTIMOS DE NUEVO LOS ARRYBYTES A BITMAP
                bitmapFront = BitmapFactory.decodeByteArray(byteArray, 0, byteArray?.size ?: 0, options)

                println("La imagen fue comprimida")


            }else{

                bitmapFront = bmp

                println("La imagen no fue comprimida")

            }

            // Stores the path returned by saveToInternalStorage at the current slot, or null if
            // saving failed. bitmapFront!! throws if decoding returned null.
            arrayUris!!.set(contador, saveToInternalStorage(bitmapFront!!))


            // The progress, toast and list refresh run back on the main thread after the file is
            // written.
            uiThread {
                hideProgress()

                Toast.makeText(requireActivity() , getString(R.string.txt_image_loaded_success), Toast.LENGTH_SHORT).show()
                adapter!!.updateList(arrayUris, contador)

                //limpio los bap y los arrayBytes
                bitmapFront = null
                byteArray = null

            }
        }
    }

    /**
     * Writes the bitmap to the app's files directory and returns its absolute path. It returns
     * null if the bitmap is null, if compress fails or if any exception is thrown.
     */
    private fun saveToInternalStorage(bitmapImage: Bitmap?): String? {

        if(bitmapImage!=null){

            println("--------------------------------------------------->SIZE-BITMAP: " + MyUtils.getSizeInBytesImage(bitmapImage))

            val directory = context!!.filesDir

            // Archivo de destino de la imagen
            val mypath = File(directory,"${contador+noPersonas}-checkIn.jpg")

            var fos: FileOutputStream? = null
            try
            {
                fos = FileOutputStream(mypath)

                // Use the compress method on the BitMap object to write image to the OutputStream
                if (!bitmapImage.compress(Bitmap.CompressFormat.PNG, 80, fos)) {
                    // The finally block still closes the stream when this early return runs.
                    return null
                }
            } catch (e: Exception){
                e.printStackTrace()
                return null

            } finally
            {
                try {
                    fos?.close()
                } catch (e: IOException)
                {
                    e.printStackTrace()
                }

            }
            // Builds the same path as mypath, so the returned string points at the file just
            // written.
            return directory.absolutePath+"/"+(contador+noPersonas)+"-checkIn.jpg"
        }else{

            return null
        }
    }

    /**COMPRIME EL BITMAP SELECCIONADO DE LA CAMARA DEL DISPOSITIVO*/
    private fun compressBitmapImageFromCamera(bitmapCapturedCamera: Bitmap) {

        showProgress()

        doAsync {
            // Follows the same size check, re-encode and save steps as compressBitmapImage, but
            // starts from the camera's bitmap instead of decoding a URI.
            var bytes = MyUtils.getSizeInBytesImage(bitmapCapturedCamera)

            if (bytes > MyUtils.SIZE_MB_MAX_IN_BYTES_IMAGES ) {

                val options = BitmapFactory.Options()
                options.inSampleSize = 3;

                val stream = ByteArrayOutputStream()
                bitmapCapturedCamera?.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                byteArray = stream.toByteArray()

                //UNA VEZ QUE YA ESTEN COMPRIMIDOS CONVERTIMOS DE NUEVO LOS ARRYBYTES A BITMAP
                bitmapFront = BitmapFactory.decodeByteArray(byteArray, 0, byteArray?.size ?: 0, options)
                println("La imagen fue comprimida")
            }else{
                bitmapFront = bitmapCapturedCamera

                println("La imagen no fue comprimida")
            }

            arrayUris!!.set(contador, saveToInternalStorage(bitmapFront!!))

            uiThread {

                hideProgress()

                Toast.makeText(requireActivity(), getString(R.string.txt_image_loaded_success), Toast.LENGTH_SHORT).show()
                adapter!!.updateList(arrayUris,contador)

                //limpio los bap y los arrayBytes
                byteArray = null
                bitmapFront = null
            }
        }
    }


    /**
     * If no app can handle ACTION_IMAGE_CAPTURE, resolveActivity returns null and nothing starts,
     * with no message to the user.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(context!!.packageManager)?.also {
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    override fun getArrayBitmap(): Array<String>? {
        // The cast does not check the entries, so slots can still be null; validNotNull reports
        // whether any are.
        return arrayUris as Array<String>?
    }

    override fun setArrayUris(arrayBack: Array<String>?) {
        // Replaces the shared array. The next initView keeps it instead of allocating a new one,
        // and onResume passes it to the adapter.
        arrayUris = arrayBack as Array<String?>?
    }
}
