/*
 * Scans QR codes with the camera, sends each decoded text to the registration presenter, and opens
 * the next registration screen from the reservation it gets back. The camera runs only between
 * onResume and onPause. On Android M and later it starts only once camera permission is held,
 * either directly in onResume or through openCamera after the prompt is granted. After every
 * result the preview resumes two seconds later, and mostrarInformacionReservacion ends the flow by
 * finishing this screen.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroPropietarioNo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroTCI
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroPBMemberActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.VerificarInformacionRedesActivity

import javax.inject.Inject

import me.dm7.barcodescanner.zxing.ZXingScannerView

import org.jetbrains.anko.intentFor

class QRReadActivity : BaseActivity(), RegistroContract.View, ZXingScannerView.ResultHandler {

    @Inject
    lateinit var presenter: RegistroContract.Presenter

    /**
     * Links the permission request in onResume to its answer in onRequestPermissionsResult;
     * answers with any other request code are ignored there.
     */
    val MY_CAMERA_REQUEST_CODE = 1001

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(this, R.layout.activity_qrread, null)
        // The presenters are bound before initView sets the content view and the scanner settings.
        presenter.bind(this)
        basePresenter.bind(this)
        initView(view)
    }

    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)
        setScannerProperties()

    }

    override fun onResume() {
        super.onResume()

        //region Check api and permissoin
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)){
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), MY_CAMERA_REQUEST_CODE)
            return
        }
        //endregion

        findViewById<ZXingScannerView>(R.id.qrCodeScanner).startCamera()
        findViewById<ZXingScannerView>(R.id.qrCodeScanner).setResultHandler(this)
    }

    private fun setScannerProperties() {
        // Only QR codes are decoded; other barcode formats in view are ignored.
        findViewById<ZXingScannerView>(R.id.qrCodeScanner).setFormats(listOf(BarcodeFormat.QR_CODE))
        findViewById<ZXingScannerView>(R.id.qrCodeScanner).setAutoFocus(true)
        findViewById<ZXingScannerView>(R.id.qrCodeScanner).setLaserColor(ContextCompat.getColor(this, R.color.colorAccent))
        findViewById<ZXingScannerView>(R.id.qrCodeScanner).setMaskColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted permission request delivers empty results
        if (requestCode == MY_CAMERA_REQUEST_CODE && grantResults.isNotEmpty()){
            // Only the first entry is read, because a single permission was requested.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                openCamera()
            }
            else if (grantResults[0] == PackageManager.PERMISSION_DENIED){
                // The screen cannot work without the camera, so it tells the user and closes.
                Toast.makeText(this, "Acepta los permisos de acceso a cámara para usar esta función.", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    private fun openCamera() {
        findViewById<ZXingScannerView>(R.id.qrCodeScanner).startCamera()
        findViewById<ZXingScannerView>(R.id.qrCodeScanner).setResultHandler(this)
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the screen leaves the foreground; onResume starts it again.
        findViewById<ZXingScannerView>(R.id.qrCodeScanner).stopCamera()
    }

    override fun handleResult(result: Result?) {
        // A null result is not sent, but the preview is still rescheduled below.
        if (result != null) {
            presenter.registroQR(this.isOnline(), result.text)
        }
        resumeCamera()
    }

    /**
     * The scanner view stops delivering results after each one until resumeCameraPreview is
     * called, so with this 2000 ms delay handled scans are at least two seconds apart, even while
     * the code stays in view.
     */
    private fun resumeCamera(){
        Handler().postDelayed({
            findViewById<ZXingScannerView>(R.id.qrCodeScanner).resumeCameraPreview(this@QRReadActivity)
        }, 2000 )
    }

    override fun updateUIByCP(response: ResponseGeographyByCode) {
        TODO("not implemented")
    }

    override fun mostrarMensajeRegistro(response: ResponseGeneric) {
        TODO("not implemented")
    }

    override fun mostrarInformacionReservacion(response: ResponseRegistroPropietarioNo) {
        // Type "D" opens member registration and any other type opens social-network verification.
        // Both pass the whole response as EXTRA_DATA_QR and finish this screen, so going back does
        // not return to the scanner.
        if(response.tipoReservacion.equals("D")){
            startActivity(intentFor<RegistroPBMemberActivity>(
                    Pair("EXTRA_DATA_QR", response)
            ))
            finish()
        }else{
            startActivity(intentFor<VerificarInformacionRedesActivity>(
                    Pair("EXTRA_DATA_QR", response)
            ))
            finish()
        }
    }

    private fun initToolbar(v: View) {
        // The navigation arrow calls the superclass onBackPressed, and the title is blanked so no
        // title text is drawn.
        val toolbar = v.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        toolbar.title = ""

        toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }

        setSupportActionBar(toolbar)
    }

    override fun mostrarListaPaises(response: ResponseGetPaises) {
        TODO("not implemented")
    }

    override fun mostrarListaHoteles(response: ResponseGetHotels) {
        TODO("not implemented")
    }

    override fun mostrarInformacionSocio(response: ResponseRegisterOwner?) {
        TODO("not implemented")
    }

    override fun mostrarInformacionRegistroTCI(response: ResponseRegistroTCI) {
        TODO("not implemented")
    }
}
