/*
 * Shows a full-screen portrait splash video, registers push notification handlers and then opens
 * MainActivity. onCreate stores any incoming intent URI in PreferenciasPueblo, then initSplash
 * sizes and starts the video. When the video finishes, a 1500 ms delay runs the permission check.
 * MainActivity opens either right away or, once the user answers the permission request, from
 * onRequestPermissionsResult. The context field is shared by these steps: it is the activity at
 * first and the application context once initSplash has run, so the completion callback reads the
 * application context.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.crashlytics.android.Crashlytics
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.PreferenciasPueblo
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationOpenedHandler
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationReceivedHandler
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantReservations

import io.fabric.sdk.android.Fabric

import kotlinx.android.synthetic.main.activity_splash.*

import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

/**
 * Splash activity: plays the intro video, sets up push notifications and requests permissions
 */

class Splash: Activity(){

    /**
     * Nullable and dereferenced with !!, so it must be set before any callback runs; onCreate sets
     * it before initSplash, which later swaps it for the application context.
     */
    private var context:Context? = null
    private val handle = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setFlags(1024, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        context = this

        // A launch URI, if present, is saved as reg_key_url_confirmacion before anything else
        // runs, so it is kept even though this activity moves on to MainActivity.
        if(intent.data!=null) {
            val uri: Uri = intent.data!!
            val data: String = uri.toString()
            PreferenciasPueblo(context!!).reg_key_url_confirmacion = data
        }

        initSplash()

        Fabric.with(this, Crashlytics())
    }

    /**
     * Enlarges the video view to cover the screen, keeping the video's height-to-width ratio and
     * letting one dimension overflow. On a 1080x1920 screen the ratio is 1.78, above 0.5625, so
     * the view becomes 1920 high and 1920 / 0.5625 = 3413 wide.
     */
    private fun setDimension(){
        val videoProporcion: Float = getVideoProportion()
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val screenProporcion = height.toFloat() / width.toFloat()
        val lp = videoView.layoutParams
        if (videoProporcion < screenProporcion) {
            lp.height = height
            lp.width = (height.toFloat() / videoProporcion).toInt()
        } else {
            lp.width = width
            lp.height = (width.toFloat() * videoProporcion).toInt()
        }
        videoView.layoutParams = lp
    }

    /**
     * Fixed height-to-width ratio of the video, used as the multiplier and divisor in
     * setDimension.
     */
    private fun getVideoProportion(): Float {
        return 0.5625f

    }

    /**
     * setDimension runs before the URI is set, so the view already has its final size when
     * playback starts.
     */
    private fun initSplash(){
        setDimension()
        var uri:Uri = Uri.parse("android.resource://${this.packageName}/${R.raw.splash_ht}")

        var displayMetrics = DisplayMetrics();
        windowManager.defaultDisplay.getMetrics(displayMetrics);
        var alto = displayMetrics.densityDpi;

        // Picks the second video only on displays at least 1080 wide and 2160 high. For example,
        // 1080x2280 plays splashposters, while 1080x1920 keeps splash_ht.
        if(displayMetrics.widthPixels >= 1080 && displayMetrics.heightPixels >= 2160){
            uri = Uri.parse("android.resource://${this.packageName}/${R.raw.splashposters}")
        }

        videoView.setVideoURI(uri)

        // Playback starts only once the media player reports it is prepared, not right after the
        // URI is set.
        videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: MediaPlayer?) {
                videoView.start()
            }
        })

        videoView.setOnCompletionListener(object : MediaPlayer.OnCompletionListener   {
            override fun onCompletion(p0: MediaPlayer?) {

                Handler().postDelayed(object : Runnable{
                    override fun run() {

                        // Sets the IS_FIRST flag to true every time the video completes, before
                        // any navigation.
                        PreferenceManager.getDefaultSharedPreferences(context!!).edit().putBoolean(FragmentMyReservations.IS_FIRST, true).apply()

                        // On API 23 and above, MainActivity opens directly only if camera,
                        // calendar write, fine location and phone call are all granted. Otherwise
                        // the request goes out and navigation moves to onRequestPermissionsResult.
                        // Below API 23 it always opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context!!,
                                            Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context!!,
                                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED  && ContextCompat.checkSelfPermission(context!!,
                                            Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED  ) {

                                startActivity(intentFor<MainActivity>().clearTop().newTask())

                            } else {
                                requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.ACCESS_FINE_LOCATION , Manifest.permission.CAMERA,  Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE),
                                        FragmentRestaurantReservations.REQUEST_PERMISSION_CALENDAR)
                            }


                        }else{
                            startActivity(intentFor<MainActivity>().clearTop().newTask())
                        }

                    }
                }, 1500)
            }
        })

        // configuracion y manejador del push_notification
        context = applicationContext
        // The handlers are built with the application object, so they do not depend on this
        // activity's lifetime.
        OneSignal.startInit(this)
                .autoPromptLocation(true)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler(MyNotificationOpenedHandler(application!!))
                .setNotificationReceivedHandler(MyNotificationReceivedHandler(application!!))
                .init()

        val status = OneSignal.getPermissionSubscriptionState()
        val userID = status.subscriptionStatus.userId

    }

    /**
     * Every path that matches the request code opens MainActivity; a denial or a cancelled request
     * (empty results) only adds a toast first.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == FragmentRestaurantReservations.REQUEST_PERMISSION_CALENDAR) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty()) {
                var thereAreAllPermissions = true
                grantResults.forEach {
                    if (it!=PackageManager.PERMISSION_GRANTED ) {
                        thereAreAllPermissions = false
                        // This return ends only the current lambda call, so the loop goes on, but
                        // the flag stays false once any result is denied.
                        return@forEach
                    }
                }
                if (thereAreAllPermissions) {
                    startActivity(intentFor<MainActivity>().clearTop().newTask())
                } else {
                    Toast.makeText(this, resources.getString(R.string.txt_accept_permissions), Toast.LENGTH_SHORT).show()
                    startActivity(intentFor<MainActivity>().clearTop().newTask())
                }

            } else {
                Toast.makeText(this, resources.getString(R.string.txt_accept_permissions), Toast.LENGTH_SHORT).show()
                startActivity(intentFor<MainActivity>().clearTop().newTask())
            }
        }
    }

}
