/*
 * Collects the first page of a client registration form: name, last name, gender, phone, email,
 * coupon and an optional profile picture. A user passed to newInstance is kept in the companion
 * and copied into the fields once the view exists. The overridden isValidData and getDataForm let
 * a caller check the inputs and then read them as a Usuario. Editing a watched field or opening
 * the gender list clears every error mark. A picked or captured image arrives in onActivityResult
 * and is downsampled on a background thread into image, which getDataForm reads.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import android.content.Intent

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.vo.GenderVO
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.CreateClientAccountActivity

import java.io.ByteArrayOutputStream

import kotlinx.android.synthetic.main.fragment_register_user_one.*
import kotlinx.android.synthetic.main.fragment_register_user_one.view.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class FragmentRegisterUserOne: BaseFragment(), View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, CreateClientAccountActivity.CallBackFragmentRegisterOne {

    /**
     * Request code sent by requestPermissionWriteExternal and matched again in
     * onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_CODE = 101
    /**
     * Request code that onActivityResult accepts both for a returned URI and for a returned
     * bitmap; results with other codes are ignored.
     */
    private val RESULT_LOAD_IMAGE = 100
    /**
     * Downsampled picture written by compressBitmapImage from a background thread; it stays null
     * until an image loads, and getDataForm passes it on as is.
     */
    var image: Bitmap? = null

    companion object {

        val KEY_SAVED_INSTANCE = "KEY_SAVED_INSTANCE"
        val KEY_DATA_OBJECT = "KEY_DATA_OBJECT"
        /**
         * Shared by every instance rather than stored per fragment: it holds the last value given
         * to newInstance and is read in onViewCreated to prefill the form.
         */
        var usuario: Usuario? = null

        /**
         * Calling with no argument resets the shared user to null, so the next fragment starts
         * with an empty form.
         */
        fun newInstance(usuarioData: Usuario? = null): FragmentRegisterUserOne {

            usuario = usuarioData
            return FragmentRegisterUserOne()
        }

    }
    /**
     * initView attaches the watchers and the spinner adapter to the inflated view before it is
     * returned; prefilling has to wait for onViewCreated, which runs after the spinner has its
     * items.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_user_one, container, false)

        initView(view)

        return view
    }

    /**
     * Only name, last name and email get watchers, so editing phone or coupon leaves existing
     * error marks in place.
     */
    override fun initView(v: View) {
        initSpinnerGender(v)

        v.txtName.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Runs before every edit, so typing in any watched field removes all marks set by
                // isValidData, not only this field's.
                clearErrors()
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })

        v.txtLastNameClient.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                clearErrors()
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })

        v.txtEmailClient.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                clearErrors()
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })



    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each text field falls back to an empty string when the stored value is null.
        if (Companion.usuario != null) {
            System.out.println("dataObjet no es null")
            this.txtName.editText?.setText(usuario?.name ?: "")
            this.txtPhoneClient.editText?.setText(usuario?.phone ?: "")
            this.txtLastNameClient.editText?.setText(usuario?.lastName ?: "")
            this.txtEmailClient.editText?.setText(usuario?.email ?: "")
            this.txtCoupon.editText?.setText(usuario?.cupon ?: "")
            // A null gender selects position 0, the prompt item; positions 1 and 2 match the
            // positionSpinner values set in initSpinnerGender.
            this.spinnerGenderClient.setSelection(usuario?.genero?.positionSpinner ?: 0)
        }
    }

    /**
     * Checks in a fixed order (gender, name, last name, phone, email) and stops at the first
     * failure, so only one error mark shows at a time. Example: male, name "Ana" and an empty last
     * name give the generic input error on last name and return false without checking phone or
     * email.
     */
    override fun isValidData(): Boolean {

        // When the spinner cannot be found, the gender check is skipped and validation goes on
        // with the text fields.
        if (spinnerGenderClient != null) {
            // Position 0 is the prompt item, which has no id.
            if (spinnerGenderClient.selectedItemPosition == 0) {
                layoutSpinnerGender.setError(getString(R.string.txt_error_spinner_generic))
                return false
            }
        }

        if ( txtName.editText?.text?.length != 0) {
            if (MyUtils.isOnlyLetters(txtName.editText?.text?.toString())) {

                if (txtLastNameClient.editText?.text?.length != 0) {
                    if (MyUtils.isOnlyLetters(txtLastNameClient.editText?.text?.toString())) {
                        // Phone must be non-empty and pass MyUtils.isOnlyNumbers; both failures
                        // share one format error.
                        if (txtPhoneClient.editText?.text?.length != 0  && MyUtils.isOnlyNumbers(txtPhoneClient.editText?.text?.toString())) {

                            if ( txtEmailClient.editText?.text?.length != 0 && MyUtils.isEmail(txtEmailClient.editText?.text?.toString()))
                            {
                                return true
                            }
                            else
                            {
                                txtEmailClient.editText?.setError(getString(R.string.txt_error_mail))
                            }

                        } else {

                            txtPhoneClient.editText?.setError(getString(R.string.txt_error_format_phone))
                        }
                    } else {
                        txtLastNameClient.editText?.setError(getString(R.string.txt_error_inputext))
                    }
                } else {
                    txtLastNameClient.editText?.setError(getString(R.string.txt_error_inputext))
                }

            } else {
                txtName.editText?.setError(getString(R.string.txt_error_inputext))
            }
        } else {
            txtName.editText?.setError(getString(R.string.txt_error_inputext))
        }

        return false
    }

    /**
     * Meant to follow a true isValidData. The cast holds because every spinner item is a GenderVO,
     * and after validation the selection is a real gender, not the prompt.
     */
    override fun getDataForm(): Usuario {

        return Usuario(

                txtName.editText?.text?.toString(),
                txtLastNameClient.editText?.text?.toString(),
                spinnerGenderClient.selectedItem as GenderVO,
                txtPhoneClient.editText?.text?.toString(),
                txtEmailClient.editText?.text?.toString(),
                image,
                txtCoupon.editText?.text?.toString()
        )
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        // Hands this fragment to the application component for injection.
        applicationComponent.inject(this)
    }

    /**
     * Clears the marks on the four text fields isValidData can flag and on the gender layout; the
     * coupon field is never marked, so it is not cleared.
     */
    fun clearErrors(){
        txtName.editText?.setError(null)
        txtLastNameClient.editText?.setError(null)
        layoutSpinnerGender?.setError(null)
        txtPhoneClient?.editText?.setError(null)
        txtEmailClient?.editText?.setError(null)
    }

    override fun onClick(v: View?) {
    }

    /**
     * Builds three items whose list index equals positionSpinner, which lets onViewCreated restore
     * a saved gender with setSelection. Index 0 carries only the prompt text and no id, and
     * isValidData rejects it.
     */
    fun initSpinnerGender(v: View){
        //items
        val genderVODisabled = GenderVO().apply {
            this.value = getString(R.string.txt_spinner_gender)
        }

        val genderVOItemB = GenderVO().apply {
            this.id = GenderVO.HOMBRE
            this.value = getString(R.string.txt_spinner_male)
            this.positionSpinner = 1
        }

        val genderVOItemC = GenderVO().apply {
            this.id = GenderVO.MUJER
            this.value = getString(R.string.txt_spinner_female)
            this.positionSpinner = 2
        }

        val dataType = mutableListOf<GenderVO>(genderVODisabled, genderVOItemB, genderVOItemC)
        val adapter = object : ArrayAdapter<GenderVO>(context, R.layout.simple_spinner_item, dataType) {

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

                val view: View = super.getView(position, convertView, parent)
                return view
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

                // Runs whenever the open list builds a row, so opening the gender dropdown removes
                // the error left by a failed validation.
                clearErrors()

                val view = super.getDropDownView(position, convertView, parent)

                return view
            }
        }

        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        v.spinnerGenderClient.adapter = adapter

    }

    //Permission
    private fun requestPermissionWriteExternal(){
        // The outcome is delivered to onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
    }

    private fun checkPermissionWriteExt(): Boolean {
        // Requires an attached fragment, since context is forced non-null and throws otherwise.
        val ext = ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return ext == PackageManager.PERMISSION_GRANTED
    }

    private fun checkPermissionCamera(): Boolean = ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Only the first grant result is read, matching the single permission requested. A grant needs
     * no action, while a denial shows a dialog about the profile image permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An interrupted permission request delivers empty results
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            when(grantResults[0]) {
                PackageManager.PERMISSION_GRANTED -> {
                }
                else -> {
                    showMessageDialog(
                            getString(R.string.txt_title_dialog_atencion),
                            getString(R.string.txt_error_permission_image_profile),
                            false,
                            null,
                            true,
                            null
                    )
                }
            }
        }
    }

    /**
     * A result carrying a URI is loaded through the content resolver. Otherwise a Bitmap under the
     * "data" extra, as a camera capture without an output file returns, is used. When neither is
     * present, image keeps its previous value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RESULT_LOAD_IMAGE) {

            if (data != null && data.data != null) {

                compressBitmapImage(data.data)

            } else {
                val bitmap: Bitmap? = data?.extras?.get("data") as Bitmap?
                if (bitmap != null) {
                    compressBitmapImage(bitmap)
                }
            }

        }
    }

    /**
     * Shows progress, then off the main thread loads the full bitmap, re-encodes it as JPEG at
     * quality 100 and decodes it again with inSampleSize 4, so each side shrinks by four: a
     * 4000x3000 photo becomes 1000x750. Any throwable, including one from a detached fragment, is
     * caught and answered with a retry toast. Both paths hide the progress on the main thread.
     */
    private fun compressBitmapImage(path: Uri){
        showProgress()
        doAsync {
            try {
            val options = BitmapFactory.Options().apply {
                inSampleSize = 4
            }
            val bitmap = MediaStore.Images.Media.getBitmap(context!!.contentResolver, path)
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray = stream.toByteArray()
            image = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)

            uiThread {
                hideProgress()
                val message = getString(R.string.txt_image_loaded_success)
                    Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
            }
            } catch (e: Throwable) {
                uiThread {
                    hideProgress()
                    activity?.let { Toast.makeText(it, it.getString(R.string.txt_error_retry_again), Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    /**
     * Same re-encode and downsample as the URI overload, but without a catch; onActivityResult
     * only passes a non-null bitmap here.
     */
    private fun compressBitmapImage(bitmap: Bitmap?){
        showProgress()
        doAsync {
            val options = BitmapFactory.Options().apply {
                inSampleSize = 4
            }
            val stream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray = stream.toByteArray()
            // With inSampleSize 4 a 640x480 bitmap comes back as 160x120.
            image = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)

            uiThread {
                hideProgress()
                val message = getString(R.string.txt_image_loaded_success)
                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
