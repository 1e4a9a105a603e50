/*
 * Scans a QR code with the camera, sends the decoded text to the promo presenter and hands the
 * outcome back to the calling activity as a result intent. onResume starts the camera once the
 * CAMERA permission is granted; otherwise it requests the permission, and
 * onRequestPermissionsResult either starts the camera or closes the screen. onPause stops the
 * camera. Each decoded code goes to presenter.registroQR, whose callbacks retornaResponse and
 * retornaError put codigoRespuesta and mensaje in an intent, set the result and finish the
 * activity.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.content.Intent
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
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseQRPromo
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.QRPromoContract
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_qrread_promo.*
import me.dm7.barcodescanner.zxing.ZXingScannerView

class QRReadPromo : BaseActivity(), QRPromoContract.View, ZXingScannerView.ResultHandler {
    @Inject
    lateinit var presenter: QRPromoContract.Presenter

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v: View = View.inflate(this, R.layout.activity_qrread_promo, null)
        // The presenters are bound before the layout is set.
        presenter.bind(this)
        basePresenter.bind(this)
        initView(v)
    }
    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)
        setScannerProperties()

    }

    override fun retornaResponse(response: ResponseQRPromo) {

        val i= Intent()
        i.putExtra("codigoRespuesta", response.codigoRespuesta )
        i.putExtra("mensaje", response.mensaje )
        // Coupon fields are added only when codigoRespuesta is 0; any other code carries just the
        // code and the message.
        if(response.codigoRespuesta ==0){
            i.putExtra("cuponId", response.cuponId)
            i.putExtra("descripcion", response.descripcion )
            i.putExtra("imagenURL", response.imagenURL )
        }
        // Success and error share this result code, so the caller tells them apart by
        // codigoRespuesta, where -1 marks a call to retornaError.
        setResult(RESULT_SERVICE_OK, i)
        finish()
    }
    override fun retornaError(message: String) {
        val i= Intent()
        i.putExtra("codigoRespuesta", -1 )
        i.putExtra("mensaje", message )

        // Same result code as a service response; the -1 above is the only signal that the call
        // failed.
        setResult(RESULT_SERVICE_OK, i)
        finish()
    }
    override fun onResume() {
        super.onResume()
        // Below API 23 permissions are granted at install, so the check is skipped.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            if(checkSelfPermission(android.Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), MY_CAMERA_REQUEST_CODE)
                // Returns without starting the camera; openCamera starts it when the permission
                // arrives.
                return
            }
        }
        qrCodeScanner.startCamera()
        // Registers this activity so that decoded codes reach handleResult.
        qrCodeScanner.setResultHandler(this)
    }
    private fun setScannerProperties() {
        // Only QR codes are decoded, with autofocus on and the laser and mask drawn in the accent
        // color.
        qrCodeScanner.setFormats(listOf(BarcodeFormat.QR_CODE))
        qrCodeScanner.setAutoFocus(true)
        qrCodeScanner.setLaserColor(ContextCompat.getColor(this, R.color.colorAccent))
        qrCodeScanner.setMaskColor(ContextCompat.getColor(this, R.color.colorAccent))
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode==MY_CAMERA_REQUEST_CODE){
            // getOrNull handles an empty grant array. In that case neither branch runs, and the
            // screen stays open without a camera until the next onResume asks again.
            if(grantResults.getOrNull(0)==PackageManager.PERMISSION_GRANTED){
                openCamera()
            }else if(grantResults.getOrNull(0)==PackageManager.PERMISSION_DENIED){
                Toast.makeText(this, "Acepta los permisos de acceso a cámara para usar esta función.", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    private fun openCamera(){

        qrCodeScanner.startCamera()
        qrCodeScanner.setResultHandler(this)

    }

    override fun onPause() {
        super.onPause()
        qrCodeScanner.stopCamera()
    }


    override fun handleResult(rawResult: Result?) {
        // A null result is ignored. The decoded text is sent with the current online flag, and the
        // screen then waits for the presenter callback to finish it.
        if(rawResult!=null){
            val stringResult = rawResult.text
            presenter.registroQR(
                this.isOnline(this),
                stringResult
            )
        }

    }
    /**
     * Resumes the scanner preview 2000 ms after the call, posted through a Handler on the calling
     * thread's looper.
     */
    private fun resumeCamera(){
        Handler().postDelayed({
            qrCodeScanner.resumeCameraPreview(this@QRReadPromo)
        }, 2000)
    }
    private fun initToolbar(v: View) {
        val toolbar = v.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_back_arrow))
        if(toolbar!=null ) {
            toolbar.navigationIcon?.setVisible(true, true)
        }
        toolbar.setTitle("")
        setSupportActionBar(toolbar)
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener{super.onBackPressed()}
        }

        MyUtils.changeToolbarFont(toolbar, this)
    }
    /**
     * Links the camera permission request in onResume to its answer in onRequestPermissionsResult.
     */
    val MY_CAMERA_REQUEST_CODE:Int=1001
    /**
     * The result code set on every intent this activity returns.
     */
    val RESULT_SERVICE_OK= 1002


}
