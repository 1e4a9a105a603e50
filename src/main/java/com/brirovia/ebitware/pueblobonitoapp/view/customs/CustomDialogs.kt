package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoomPackage.TipoHabitacion.Packages
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseBuscarAmigo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCredit
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels.ListaHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart.DatosGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart.DatosMealPlan
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart.DatosSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart.DatosTransportacion
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseQRPromo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservacionesAcompanantes.Acompanantes
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservationQR
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPromotionsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.PackagesRangesAdapter

import de.mrapp.android.validation.Spinner

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Builds and shows the app's modal dialogs. Each call inflates a fresh layout, so no views are
 * shared between dialogs. Every builder except showModuleInformation calls setCancelable(false),
 * so those dialogs close only through their own buttons.
 */
object CustomDialogs {

    /**
     * Receives the address typed in the sendMail dialog when the user accepts it.
     */
    interface CallbackMail
    {
        fun sendMail(mail : String)
    }

    /**
     * Metodo para mostrar Alert para información de Hotel
     * @param hotelDetails Item de ResponseGetHotels a mostrar
     * @param context Contexto donde sera llamado el Alert
     */
    fun showResortInformation(hotelDetails: ListaHotel?, context: Context){

        // Uses a plain Dialog, so the title, image, text and button all come from
        // dialog_resort_information.
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = layoutInflater.inflate(R.layout.dialog_resort_information, null)
        dialog.setContentView(layout)
        // A transparent window background lets the inflated layout's own background be the visible
        // dialog body, without the default window frame around it.
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Custom typefaces are applied only when the host is a SecondaryActivity. Any other
        // context keeps the fonts declared in the layout.
        if(context is SecondaryActivity)
        {
            (context as SecondaryActivity).setTypeFaceAvenir(layout.findViewById(R.id.bAccept) as TextView)
            (context as SecondaryActivity).setTypeFaceCaslon(layout.findViewById(R.id.descriptionHotel) as TextView)
        }


        //Imagen Titulo
        val imgFirst : ImageView = layout.findViewById(R.id.img_txt)
        // A null hotelDetails leaves the title image empty here, but the cast and the !! below
        // still require a non-null hotel.
        imgFirst.setImageDrawable(hotelDetails?.imageTitle_txt)


        //Imagen cara
        val listaImagenes : ArrayList<String> = hotelDetails?.urlImagenes?.map { it.urlImagen } as ArrayList<String>
        // Only the first URL is loaded, and index 0 is read unconditionally, so the hotel needs at
        // least one image. ResortInformationRequestListener gets the layout so it can update views when loading
        // finishes.
        Glide.with(context).load(listaImagenes[0]).listener(ResortInformationRequestListener(layout)).into(layout.findViewById<ImageView>(R.id.imgFirst))


        //insertar descripción
        val textDescripcion : TextView = layout.findViewById(R.id.descriptionHotel)
        // Cannot be reached with a null hotel, because the cast above already required one.
        textDescripcion.text = hotelDetails!!.descripcion

        dialog.show()


        // Setting the listener after show() is fine: this runs on the main thread, so no click can
        // be handled before it is attached.
        val buttonAccept = layout.findViewById<TextView>(R.id.bAccept)
        buttonAccept.setOnClickListener(ResortInformationCloseListener(dialog))

    }

    /**
     * Metodo para mostrar Alert para información de Cupon QR
     * @param info Item de ResponseQRPromo a mostrar
     * @param context Contexto donde sera llamado el Alert
     */
    fun showQRPromoInfo(info : ResponseQRPromo?, context : Context, isOnline : Boolean, presenter : FragmentPromotionsContract.Presenter){

        val dialog = Dialog(context)
        // Unlike the module dialog, this one cannot be dismissed with back or an outside touch,
        // only through bAccept.
        dialog.setCancelable(false)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = layoutInflater.inflate(R.layout.dialog_qr_coupon_information, null)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        if(context is SecondaryActivity)
        {
            // descriptionHotel is reused here to hold the coupon description, not a hotel
            // description.
            (context as SecondaryActivity).setTypeFaceAvenir(layout.findViewById(R.id.bAccept) as TextView)
            (context as SecondaryActivity).setTypeFaceCaslon(layout.findViewById(R.id.descriptionHotel) as TextView)
        }


        // info must be non-null. After this !! the compiler treats info as non-null for the rest
        // of the method, so the description and the accept listener use it directly.
        Glide.with(context).load(info!!.imagenURL).listener(QRPromoInfoListener(layout)).into(layout.findViewById<ImageView>(R.id.imgFirst))


        //Insertar descripción
        val textDescripcion : TextView = layout.findViewById(R.id.descriptionHotel)
        textDescripcion.text = info.descripcion

        val displaymetrics = context.resources.displayMetrics
        // Fixes the dialog at 80% of the screen width. For example, a 1080 px wide display gives
        // (1080 × 0.80).toInt() = 864 px.
        val width = (displaymetrics.widthPixels * 0.80).toInt()
        // Must run after setContentView and before show(), or the window keeps its default width.
        // Height still wraps the content.
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.show()

        val buttonAccept = layout.findViewById<TextView>(R.id.bAccept)
        // The listener gets the presenter and the coupon, so accepting can report back on this
        // specific promotion rather than only closing.
        buttonAccept.setOnClickListener(QRPromoInfoClickListener(dialog,presenter,info))

    }


    /**
     * Metodo para mostrar Alert para informaciones de modulos especificos
     * @param hotelDetails Item de ResponseGetHotels a mostrar
     * @param context Contexto donde sera llamado el Alert
     * @param stringModule Modulo a identificar
     * @param titleString Titulo de la informacion
     * @param accept Interfaz listener para avisar confirmacion de la informacion
     */
    fun showModuleInformation(hotelDetails: ListaHotel? ,
                              context: Context, stringModule : String ,titleString : String,
                              accept: View.OnClickListener)
    {
        val dialog = Dialog(context)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = layoutInflater.inflate(R.layout.dialog_resort_information, null)
        // hotelDetails and its urlImagenes must be non-null, even though this dialog shows local
        // drawables. Otherwise this cast throws before anything is built.
        val listaImagenes : ArrayList<String> = hotelDetails?.urlImagenes?.map { it.urlImagen } as ArrayList<String>

        // This is the only cancelable dialog in this object, so back or an outside touch can close
        // it without calling accept.
        dialog.setCancelable(true)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //begin fuente layoyut

        if(context is SecondaryActivity)
        {
            context as SecondaryActivity
            context.setTypeFaceAvenir(layout.findViewById(R.id.bAccept) as TextView)
            // Both views get Avenir here, where the resort dialog uses Caslon for the description.
            context.setTypeFaceAvenir(layout.findViewById(R.id.descriptionHotel) as TextView)
        }

        //end fuente layoyut

        //Preparar Layout
        val progressBar = layout.findViewById<ProgressBar>(R.id.progress)
        // The image comes from a local drawable and is set synchronously, so the loading indicator
        // from the shared layout is hidden straight away.
        progressBar.visibility = View.GONE
        val title = layout.findViewById<TextView>(R.id.dialog_resort_information_title)
        title.visibility = View.VISIBLE
        title.text = titleString

        val imgFirst : ImageView = layout.findViewById(R.id.img_txt)
        // img_txt holds the hotel title image in the resort dialog, and it has no role in module
        // information.
        imgFirst.visibility = View.GONE

        // Both vals are assigned exactly once in every branch of the when below, which Kotlin's
        // definite-assignment check requires.
        val description : String
        val drawableImage : Drawable?

        when(stringModule)
        {
            "TRANSPORTATION"->{
                // For a known module the context must be a BaseActivity, or this cast throws
                // ClassCastException.
                context as BaseActivity
                drawableImage = context.resources.getDrawable(R.drawable.transportation_description)
                description = context.resources.getString(R.string.transportation_description)
            }

            "SPA"->{
                context as BaseActivity
                drawableImage = context.resources.getDrawable(R.drawable.spa_description)
                description = context.resources.getString(R.string.spa_description)
                // SPA skips the information step. accept fires at once with the bAccept view as
                // its argument, and the dialog is dismissed before it was ever shown.
                accept.onClick(layout.findViewById<TextView>(R.id.bAccept))
                dialog.dismiss()
            }

            "GOLF"->{
                context as BaseActivity
                drawableImage = context.resources.getDrawable(R.drawable.golf_description)
                description = context.resources.getString(R.string.golf_description)
                // GOLF behaves like SPA: accept runs immediately, and the dialog below is never
                // displayed for this module.
                accept.onClick(layout.findViewById<TextView>(R.id.bAccept))
                dialog.dismiss()
            }

            "ALL INCLUSIVE PACKAGE"->{
                context as BaseActivity
                drawableImage = context.resources.getDrawable(R.drawable.meal_description)
                description = context.resources.getString(R.string.meal_description)
            }
            else -> {
                // An unrecognised module name gives an empty description and no image, but the
                // dialog is still shown.
                description = ""
                drawableImage = null
            }
        }

        // This cast applies to every module, including unknown ones, so callers must always pass a
        // BaseActivity.
        layout.findViewById<TextView>(R.id.bAccept).text = (context as BaseActivity).resources.getString(R.string.txt_continue)

        //Set Image
        layout.findViewById<ImageView>(R.id.imgFirst).setImageDrawable(drawableImage)

        //set Description
        layout.findViewById<TextView>(R.id.descriptionHotel).text = description

        //Golf y Spa continuan sin mostrar el dialogo
        if (stringModule != "GOLF" && stringModule != "SPA") dialog.show()

        //Set buttonAccept Accept
        val buttonAccept = layout.findViewById<TextView>(R.id.bAccept)
        // ModuleInformationClickListener wraps the caller's accept, so for the dialogs that are shown, the
        // caller's action runs through this button. For GOLF and SPA it is attached to a dialog
        // that is never displayed.
        buttonAccept.setOnClickListener(ModuleInformationClickListener(accept, layout, dialog))

    }

    /**
    * Metodo para mostrar ventana de CheckIn anterior a la reserva.
    * @param reservation Item de Recibir en la que vamos a generar el PreCheckIn
    * @param context Contexto donde sera llamado el Alert
    * @param presenter Presentador desde donde provine la funcionalidad
    * @param date Fecha
    */
    fun showResortPreCheckIn(reservation : ResponseReservations.ListaReservaciones?, context: Activity, presenter : FragmentMyReservationsContract.Presenter, date : String, hotelToSend : ListaHotel?)
    {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // The Activity's own inflater is used, so the inflated views pick up that activity's
        // theme.
        val layout = context.layoutInflater.inflate(R.layout.dialog_precheck_in, null)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //begin fuente layoyut

        if(context is SecondaryActivity)
        {
            context as SecondaryActivity
            context.setTypeFaceAvenir(layout.findViewById(R.id.precheckTitlePC) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.peopleTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.peopleTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.roomTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.roomTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.dateITV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.dateITxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.dateOTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.dateOTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.specialTV) as TextView)
            layout.findViewById<EditText>(R.id.specialTxt).typeface = context.getAvenirTP()
            layout.findViewById<Button>(R.id.btnAcceptPC).typeface = context.getAvenirTP()
            layout.findViewById<Button>(R.id.btnCancelPC).typeface = context.getAvenirTP()
        }

        // With a null reservation or null personas, the safe-call chain yields null, and
        // toString() on it shows the literal text "null". Non-null values are truncated to an
        // integer, e.g. 2.0 is shown as "2".
        layout.findViewById<TextView>(R.id.peopleTxt).text = reservation?.personas?.toInt().toString()
        layout.findViewById<TextView>(R.id.roomTxt).text = reservation?.tipoHabitacion
        layout.findViewById<TextView>(R.id.dateITxt).text = reservation?.fechaInicio
        // Dates are shown exactly as the reservation provides them; no formatting happens here.
        layout.findViewById<TextView>(R.id.dateOTxt).text = reservation?.fechaFin

        //set Accept
        layout.findViewById<Button>(R.id.btnAcceptPC).setOnClickListener(ResortPreCheckInConfirmListener( presenter, context, reservation, layout, date, dialog))

        //set Cancel
        layout.findViewById<Button>(R.id.btnCancelPC).setOnClickListener(ResortPreCheckInCloseListener(dialog))

        //set resort information
        layout.findViewById<Button>(R.id.btnGoHotel).setOnClickListener(ResortPreCheckInDetailsListener(context, hotelToSend))

        // All three buttons are wired before show(). The accept listener gets the layout so it can
        // read specialTxt when pressed.
        dialog.show()
    }

    /**
     * Metodo para mostrar Alert para CheckIn que ya fueron reservados previamente.
     * @param context Contexto donde sera llamado el Alert
     */
    fun showResortWithPrecheckInAlredy(context: Activity, hotelToSend : ListaHotel?)
    {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // Separate layout for a reservation whose pre-check-in is already done. It offers only
        // accept and the hotel button.
        val layout = context.layoutInflater.inflate(R.layout.dialog_precheck_in_alredy, null)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //begin fuente layoyut

        if(context is SecondaryActivity)
        {
            context as SecondaryActivity
            context.setTypeFaceAvenir(layout.findViewById(R.id.precheckTitlePC) as TextView)
            layout.findViewById<Button>(R.id.btnAcceptPC).typeface = context.getAvenirTP()
            layout.findViewById<Button>(R.id.btnGoHotel).typeface = context.getAvenirTP()
        }

        //set Accept
        layout.findViewById<Button>(R.id.btnAcceptPC).setOnClickListener(ResortAlreadyCheckedInCloseListener(dialog))

        //set resort information
        layout.findViewById<Button>(R.id.btnGoHotel).setOnClickListener(ResortAlreadyCheckedInDetailsListener(context, hotelToSend))

        dialog.show()
    }

    /**
    * Metodo para mostrar Alert para Plan de Comida Global.
    * @param reservation Item de Recibir
    * @param context Contexto donde sera llamado el Alert
    */
    fun showMealPlanInformation(reservation : DatosMealPlan?, context: Activity)
    {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // The same dialog_meal_information layout also backs the transportation, golf and spa
        // dialogs, which relabel or hide its rows.
        val layout = context.layoutInflater.inflate(R.layout.dialog_meal_information, null)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //begin fuente layoyut

        if(context is BaseActivity)
        {
            // Here the check is for BaseActivity, not SecondaryActivity, so any BaseActivity host
            // gets Avenir on every row.
            context as BaseActivity
            context.setTypeFaceAvenir(layout.findViewById(R.id.precheckTitleMP) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.typePlanTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.typePlanTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.seniorTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.seniorTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.adultsTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.adultsTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.juniorTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.juniorTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.childrenTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.childrenTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.arrivalTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.arrivalTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.departureTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.departureTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.totalTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.totalTxt) as TextView)
            layout.findViewById<Button>(R.id.btnCancelMP).typeface = context.getAvenirTP()
            layout.findViewById<Button>(R.id.btnAcceptMP).typeface = context.getAvenirTP()
        }


        //Set Data Linearlayout
        layout.findViewById<TextView>(R.id.typePlanTxt).text = "${reservation?.idPlan}"
        // String templates turn a null reservation or null field into the text "null" rather than
        // an empty row.
        layout.findViewById<TextView>(R.id.seniorTxt).text = "${reservation?.seniors}"
        layout.findViewById<TextView>(R.id.adultsTxt).text = "${reservation?.adultos}"
        layout.findViewById<TextView>(R.id.juniorTxt).text = "${reservation?.juniors}"
        layout.findViewById<TextView>(R.id.childrenTxt).text = "${reservation?.ninos}"
        layout.findViewById<TextView>(R.id.arrivalTxt).text = "${reservation?.fechaInicio}"
        layout.findViewById<TextView>(R.id.departureTxt).text = "${reservation?.fechaFin}"
        // totalConcepto is shown as received, with no currency formatting here.
        layout.findViewById<TextView>(R.id.totalTxt).text = "${reservation?.totalConcepto}"

        //hide CancelButton
        layout.findViewById<Button>(R.id.btnCancelMP).visibility = View.GONE

        //set Accept
        layout.findViewById<Button>(R.id.btnAcceptMP).setOnClickListener(MealPlanInformationClickListener(dialog))

        // The cancel button was hidden above, so accept is the only way to close this
        // non-cancelable dialog.
        dialog.show()
    }

    /**
    * Metodo para mostrar Alert para Plan de Transportación.
    * @param reservation Item de Recibir
    * @param context Contexto donde sera llamado el Alert
    */
    fun showTransportationInformation(reservation : DatosTransportacion?, context: Activity)
    {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // Reuses the meal-plan layout. The title, the plan label and the visible rows are
        // overwritten below to describe transportation.
        val layout = context.layoutInflater.inflate(R.layout.dialog_meal_information, null)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //begin fuente layoyut

        if(context is SecondaryActivity)
        {
            context as SecondaryActivity
            context.setTypeFaceAvenir(layout.findViewById(R.id.precheckTitleMP) as TextView)
            layout.findViewById<Button>(R.id.btnCancelMP).typeface = context.getAvenirTP()
        }

        // Only the title text changes here. Typefaces are applied separately, so the order of
        // these steps does not matter.
        layout.findViewById<TextView>(R.id.precheckTitleMP).text = context.resources.getString(R.string.txt_transportation)

        if(context is BaseActivity)
        {
            context as BaseActivity
            context.setTypeFaceAvenir(layout.findViewById(R.id.precheckTitleMP) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.typePlanTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.typePlanTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.seniorTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.seniorTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.adultsTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.adultsTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.juniorTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.juniorTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.childrenTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.childrenTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.arrivalTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.arrivalTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.departureTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.departureTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.totalTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.totalTxt) as TextView)
            layout.findViewById<Button>(R.id.btnCancelMP).typeface = context.getAvenirTP()
            layout.findViewById<Button>(R.id.btnAcceptMP).typeface = context.getAvenirTP()
        }

        //Set Data Linearlayout
        layout.findViewById<TextView>(R.id.typePlanTV).text = context.resources.getString(R.string.txt_transportation)
        // The plan-type row carries the service name, and the arrival and departure rows hold the
        // transport dates.
        layout.findViewById<TextView>(R.id.typePlanTxt).text = "${reservation?.servicio}"
        layout.findViewById<TextView>(R.id.arrivalTxt).text = "${reservation?.fechaLlegada}"
        layout.findViewById<TextView>(R.id.departureTxt).text = "${reservation?.fechaSalida}"
        layout.findViewById<TextView>(R.id.totalTxt).text = "${reservation?.totalConcepto}"

        //hide lineatlayout
        layout.findViewById<RelativeLayout>(R.id.seniorL).visibility = View.GONE
        // The senior, adult, junior and child rows do not apply to transportation, so they are
        // hidden. Only plan, arrival, departure and total stay visible.
        layout.findViewById<RelativeLayout>(R.id.adultsL).visibility = View.GONE
        layout.findViewById<RelativeLayout>(R.id.juniorL).visibility = View.GONE
        layout.findViewById<RelativeLayout>(R.id.childrenL).visibility = View.GONE

        //hide CancelButton
        layout.findViewById<Button>(R.id.btnCancelMP).visibility = View.GONE

        //set Accept
        layout.findViewById<Button>(R.id.btnAcceptMP).setOnClickListener(TransportationInformationCloseListener(dialog))

        dialog.show()
    }

    /**
    * Metodo para mostrar Alert para Plan de Golf.
    * @param reservation Item de Recibir
    * @param context Contexto donde sera llamado el Alert
    */
    fun showGolfInformation(reservation : DatosGolf?, context: Activity)
    {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // Same shared layout, repurposed for a golf booking.
        val layout = context.layoutInflater.inflate(R.layout.dialog_meal_information, null)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //begin fuente layoyut

        if(context is SecondaryActivity)
        {
            context as SecondaryActivity
            context.setTypeFaceAvenir(layout.findViewById(R.id.precheckTitleMP) as TextView)
            layout.findViewById<Button>(R.id.btnCancelMP).typeface = context.getAvenirTP()
        }

        layout.findViewById<TextView>(R.id.precheckTitleMP).text = context.resources.getString(R.string.txt_golf)

        if(context is BaseActivity)
        {
            context as BaseActivity
            context.setTypeFaceAvenir(layout.findViewById(R.id.precheckTitleMP) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.typePlanTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.typePlanTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.seniorTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.seniorTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.adultsTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.adultsTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.juniorTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.juniorTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.childrenTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.childrenTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.arrivalTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.arrivalTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.departureTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.departureTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.totalTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.totalTxt) as TextView)
            layout.findViewById<Button>(R.id.btnCancelMP).typeface = context.getAvenirTP()
            layout.findViewById<Button>(R.id.btnAcceptMP).typeface = context.getAvenirTP()
        }

        //Set Data Linearlayout
        layout.findViewById<TextView>(R.id.typePlanTV).text = "${context.resources.getString(R.string.txt_golf)}:"
        // The plan-type row shows the golf folio, labelled with txt_golf followed by a colon.
        layout.findViewById<TextView>(R.id.typePlanTxt).text = "${reservation?.folio}"
        // The arrival row is relabelled as a single date, because a golf booking has one date and
        // no departure.
        layout.findViewById<TextView>(R.id.arrivalTV).text = context.resources.getString(R.string.txt_date)
        layout.findViewById<TextView>(R.id.arrivalTxt).text = "${reservation?.fecha}"

        layout.findViewById<TextView>(R.id.totalTxt).text = "${reservation?.totalConcepto}"

        //hide lineatlayout
        layout.findViewById<RelativeLayout>(R.id.departureL).visibility = View.GONE
        // Only the folio, date and total rows remain visible for golf.
        layout.findViewById<RelativeLayout>(R.id.seniorL).visibility = View.GONE
        layout.findViewById<RelativeLayout>(R.id.adultsL).visibility = View.GONE
        layout.findViewById<RelativeLayout>(R.id.juniorL).visibility = View.GONE
        layout.findViewById<RelativeLayout>(R.id.childrenL).visibility = View.GONE

        //hide CancelButton
        layout.findViewById<Button>(R.id.btnCancelMP).visibility = View.GONE

        //set Accept
        layout.findViewById<Button>(R.id.btnAcceptMP).setOnClickListener(GolfInformationClickListener(dialog))

        dialog.show()

    }

    /**
    * Metodo para mostrar Alert para Plan de Spa.
    * @param reservation Item de Recibir
    * @param context Contexto donde sera llamado el Alert
    */
    fun showSpaInformation(reservation : DatosSpa?, context: Activity)
    {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // Same shared layout, repurposed for a spa booking with more rows than golf.
        val layout = context.layoutInflater.inflate(R.layout.dialog_meal_information, null)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //begin fuente layoyut

        if(context is SecondaryActivity)
        {
            context as SecondaryActivity
            context.setTypeFaceAvenir(layout.findViewById(R.id.precheckTitleMP) as TextView)
            layout.findViewById<Button>(R.id.btnCancelMP).typeface = context.getAvenirTP()
        }

        layout.findViewById<TextView>(R.id.precheckTitleMP).text = context.resources.getString(R.string.txt_spa)

        if(context is BaseActivity)
        {
            context as BaseActivity
            context.setTypeFaceAvenir(layout.findViewById(R.id.precheckTitleMP) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.typePlanTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.typePlanTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.seniorTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.seniorTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.adultsTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.adultsTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.juniorTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.juniorTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.childrenTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.childrenTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.arrivalTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.arrivalTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.departureTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.departureTxt) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.totalTV) as TextView)
            context.setTypeFaceAvenir(layout.findViewById(R.id.totalTxt) as TextView)
            layout.findViewById<Button>(R.id.btnCancelMP).typeface = context.getAvenirTP()
            layout.findViewById<Button>(R.id.btnAcceptMP).typeface = context.getAvenirTP()
        }

        layout.findViewById<TextView>(R.id.typePlanTV).text = "${context.resources.getString(R.string.txt_spa)}:"
        //Set Data Linearlayout
        layout.findViewById<TextView>(R.id.typePlanTxt).text = "${reservation?.folio}"
        // The rows are remapped for spa: senior becomes date, adults becomes hour, junior becomes
        // duration and arrival becomes service. Each label is overwritten so the visible text
        // matches the new content.
        layout.findViewById<TextView>(R.id.seniorTV).text = context.resources.getString(R.string.txt_date)
        layout.findViewById<TextView>(R.id.seniorTxt).text = "${reservation?.fecha}"
        layout.findViewById<TextView>(R.id.adultsTV).text = context.resources.getString(R.string.txt_hour)
        layout.findViewById<TextView>(R.id.adultsTxt).text = "${reservation?.hora}"
        layout.findViewById<TextView>(R.id.juniorTV).text =  context.resources.getString(R.string.txt_time)
        layout.findViewById<TextView>(R.id.juniorTxt).text = "${reservation?.duracion}"
        layout.findViewById<TextView>(R.id.arrivalTV).text = context.resources.getString(R.string.txt_service)
        layout.findViewById<TextView>(R.id.arrivalTxt).text = "${reservation?.nombreServicio}"
        layout.findViewById<TextView>(R.id.totalTxt).text = "${reservation?.totalConcepto}"

        //hide lineatlayout
        layout.findViewById<RelativeLayout>(R.id.departureL).visibility = View.GONE
        // Only departure and children are hidden for spa, because the other rows were reused
        // above.
        layout.findViewById<RelativeLayout>(R.id.childrenL).visibility = View.GONE

        //hide CancelButton
        layout.findViewById<Button>(R.id.btnCancelMP).visibility = View.GONE

        //set Accept
        layout.findViewById<Button>(R.id.btnAcceptMP).setOnClickListener(SpaInformationCloseListener( dialog))

        dialog.show()
    }

    /**
    * Metodo para mostrar Alert para mostrar Informacion de paquete seleccionado.
    * @param packageItem Item a mostrar Informacion
    * @param context Contexto donde sera llamado el Alert
    * @param porcentaje Porcentaje de Descuento de Paquete
    * @param dias Noches de hospedaje
    */
    fun showPackageInformation(packageItem: Packages?, context: Activity, porcentaje: String, dias: Long)
    {
        // The first summary line reads dias, the txt_night_lodging text and then
        // totalSinDescuentoFront. For example, dias = 3 gives "3 <txt_night_lodging>
        // <totalSinDescuentoFront>".
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        val layout = context.layoutInflater.inflate(R.layout.dialog_packages, null)

        dialog.setContentView(layout)

        //begin fuente layoyut

        if(context is BaseActivity)
        {
            // Only the four summary texts get Avenir here. The rows inside the recycler are styled
            // by PackagesRangesAdapter.
            context as BaseActivity

            layout.findViewById<TextView>(R.id.titlePackageDialog).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.totalPackageDialog).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.totalPackageDialogAD).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.totalPackageDialogWD).typeface = context.getAvenirTP()
        }

        //RecyclerPackages
        val adapter = PackagesRangesAdapter(packageItem?.precios!!, context, packageItem)

        // packageItem and its precios must be non-null, because the !! on the line above throws
        // otherwise. setHasFixedSize tells the RecyclerView that adapter changes will not alter
        // its own size.
        layout.findViewById<RecyclerView>(R.id.recyclerPackageDialog).setHasFixedSize(true)
        layout.findViewById<RecyclerView>(R.id.recyclerPackageDialog).adapter = adapter
        // Uses a vertical, non-reversed list of the package's price ranges.
        layout.findViewById<RecyclerView>(R.id.recyclerPackageDialog).layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)

        //Total de noches
        layout.findViewById<TextView>(R.id.totalPackageDialog).text = "${dias.toString()} ${context.resources.getString(R.string.txt_night_lodging)} ${packageItem.totalSinDescuentoFront}"

        // The discount and discounted-total lines appear only when totalDescuentoFront is
        // non-empty and ahorroFront does not contain "$0.0". This is a substring test, so any
        // saving text containing "$0.0" hides them. ahorroFront must be non-null whenever a
        // discount text is present, or the !! throws.
        if(packageItem.totalDescuentoFront?.length!=null && packageItem.totalDescuentoFront!!.length > 0 && !packageItem.ahorroFront!!.contains("$0.0"))
        {
            //Ahorro Descuento
            layout.findViewById<TextView>(R.id.totalPackageDialogAD).visibility = View.VISIBLE
            // Builds "<porcentajeDescuentoFront> <txt_disccount>", then two tabs, then the
            // discount amount. The tabs only push the amount away from the label.
            layout.findViewById<TextView>(R.id.totalPackageDialogAD).text = "${packageItem.porcentajeDescuentoFront} ${context.resources.getString(R.string.txt_disccount)}" +
                    "\t\t ${packageItem.totalDescuentoFront}"
            layout.findViewById<TextView>(R.id.totalPackageDialogWD).visibility = View.VISIBLE
            // The total after the discount is padded with five tabs so it lines up under the
            // discount amount.
            layout.findViewById<TextView>(R.id.totalPackageDialogWD).text = "${context.resources.getString(R.string.txt_disccount_total)}" +
                    "\t\t\t\t\t ${packageItem.totalFront}"

        }



        //Next button
        layout.findViewById<Button>(R.id.btnNextReserveDialogPackage).onClick { PackageInformationAction(dialog).run() }

        // Apart from the recycler, only the Next button acts on this dialog. The dialog is
        // non-cancelable, so it closes only through PackageInformationAction.
        dialog.show()
    }




    /**
    * Metodo para AGREGAR y ASOCIAR UNA RESERVACION
    * @param hoteles Item de ResponseGetHotel para mostrar en un Spinner
    * @param presenter Presentador desde donde nos mandaron a llamar
    * @param context Contexto donde sera llamado el Alert
    */
    fun addReservation(hoteles: List<ListaHotel>, presenter: FragmentMyReservationsContract.Presenter, context: Activity) {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        val layout = context.layoutInflater.inflate(R.layout.dialog_add_reservation, null)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //Lista de Hoteles para Spinner
        val items = ArrayList<String?>()
        // Names are added in the same order as hoteles, so a spinner position equals the index of
        // that hotel in hoteles, which is passed to the accept handler. An empty hoteles list
        // gives an empty spinner.
        for (hotel in hoteles) {
            items.add(hotel.nombre)
        }
        //Adaptador para Spinner de Hoteles
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)

        //Set Item Reservation
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinner = layout.findViewById<Spinner>(R.id.spinnerAddReservation)
        // This is the validation library's Spinner, so setAdapter is called on that widget rather
        // than on android.widget.Spinner.
        spinner.setAdapter(adapter)

        if(context is BaseActivity)
        {
            context as BaseActivity
            layout.findViewById<TextView>(R.id.relate_reservation_title).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.btnCancel).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.btnAccept).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.textSubTitle).typeface = context.getAvenirTP()
            // The TextInputLayout editText is nullable, so the typeface is applied only when the
            // layout contains an EditText.
            layout.findViewById<TextInputLayout>(R.id.addReserveMail).editText?.typeface = context.getAvenirTP()
            layout.findViewById<TextInputLayout>(R.id.addReserveNoReservation).editText?.typeface = context.getAvenirTP()
            layout.findViewById<TextInputLayout>(R.id.addReserveContract).editText?.typeface = context.getAvenirTP()
            layout.findViewById<CheckBox>(R.id.addReservationCheckContract).typeface = context.getAvenirTP()
        }

        //CheckBox Listener
        layout.findViewById<CheckBox>(R.id.addReservationCheckContract).setOnCheckedChangeListener(AddReservationContractToggleListener(layout))

        //Button cancel Reservation
        layout.findViewById<TextView>(R.id.btnCancel).onClick { dismissAddReservationDialog(dialog) }

        //Button Accept Reservation
        layout.findViewById<TextView>(R.id.btnAccept).onClick {
            // Accept gets the whole layout, so the handler reads the mail, reservation number,
            // contract and checkbox state when clicked, not when the dialog was built.
            submitAddReservation(layout, context, dialog, presenter, hoteles)
        }
        dialog.show()
    }



    /**
     * Metodo para mostrar y recibir la direccion del mail
     * @param context Contexto donde sera llamado el Alert
     */
    fun sendMail(context : Activity , listener : CallbackMail)
    {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // Reuses the addReserveMail input id from the add-reservation dialog for the address
        // field.
        val layout = context.layoutInflater.inflate(R.layout.dialog_send_mail_share, null)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if(context is BaseActivity)
        {
            context as BaseActivity
            layout.findViewById<TextView>(R.id.btnCancel).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.btnAccept).typeface = context.getAvenirTP()
            layout.findViewById<TextInputLayout>(R.id.addReserveMail).editText?.typeface = context.getAvenirTP()
        }


        //Button cancel
        layout.findViewById<TextView>(R.id.btnCancel).onClick { sendMailDismissHandler(dialog) }

        //Button Accept
        layout.findViewById<TextView>(R.id.btnAccept).onClick {
            // The accept handler gets the listener. The typed address reaches the caller only
            // through CallbackMail.sendMail.
            sendMailHandler(dialog, layout, listener, context)
        }
        dialog.show()
    }

    /**
    * Metodo para mostrar Alert para Forma de Pago de Carrito.
    * @param responseCredit Cantidad actual del Credito a mostrar
    * @param listener CallBack para decirnos que forma de pago seleccionaron
    * @param context Contexto donde sera llamado el Alert
    */
    fun payCartByCredit(responseCredit: ResponseGetCredit?, listener : CallBackPayByCredit , context : Activity)
    {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        val layout = context.layoutInflater.inflate(R.layout.dialog_select_payment_method, null)
        dialog.setContentView(layout)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if(context is BaseActivity)
        {
            context as BaseActivity
            layout.findViewById<TextView>(R.id.btnCancelPayment).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.btnAcceptPayment).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.select_method_title).typeface = context.getAvenirTP()
            layout.findViewById<RadioButton>(R.id.select_method_by_card).typeface = context.getAvenirTP()
            layout.findViewById<RadioButton>(R.id.select_method_by_charge).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.availableCreditTitle).typeface = context.getAvenirTP()
            layout.findViewById<TextView>(R.id.availableCreditText).typeface = context.getAvenirTP()
        }


        // montoCredito is shown as received. A null response or amount sets null text, which a
        // TextView shows as empty.
        layout.findViewById<TextView>(R.id.availableCreditText).text = responseCredit?.montoCredito


        // Card is pre-selected before the check listeners are attached, so this initial state does
        // not trigger them.
        layout.findViewById<RadioButton>(R.id.select_method_by_card).isChecked = true

        //CheckBox Listener
        layout.findViewById<RadioButton>(R.id.select_method_by_card).setOnCheckedChangeListener(PayCartUncheckChargeListener(layout))
        // Each radio button has its own listener, and both get the layout so either one can update
        // the other views when the selection changes.
        layout.findViewById<RadioButton>(R.id.select_method_by_charge).setOnCheckedChangeListener(PayCartUncheckCardListener(layout))
        //Button cancel Payment
        layout.findViewById<TextView>(R.id.btnCancelPayment).onClick { dismissPayCartDialog(dialog) }

        //Button Accept Payment
        layout.findViewById<TextView>(R.id.btnAcceptPayment).onClick {
            // The chosen method is reported to the caller through listener, i.e.
            // CallBackPayByCredit.payByCredit.
            payCartByCreditHandler(dialog, listener, layout)
        }
        dialog.show()
    }


    /**
     * Metodo CompartirEstancia
     * @param context Contexto donde sera llamado el Alert
     * @param acompanante Lista de Acomapanante a mostrar en un spinner
     * @param status Estado de donde se nos llamo
     * @param presenter Presentador o Fragmento de donde se nos llamo
     * @param noReservacion # de Reservacion donde se quiere Compartir
     * @param cveProyecto # Clave del Proyecto donde se quiere Compartir
     */
    fun showCompartirEstancia(context : Activity, acompanante : List<Acompanantes>, status : String,
                              presenter: FragmentMyReservationsContract.Presenter, noReservacion : String, cveProyecto : String )
    {
        //Estado, seleccion e invitados compartidos con los listeners
        val estado = Ref.IntRef()
        // The click handlers are separate functions, so they cannot change this method's locals.
        // The Ref boxes hold the step, the selected guest and the guest names, so a change made in
        // one handler is seen by the others. estado starts at 1.
        estado.element = 1
        val selectedInvitado = Ref.ObjectRef<String>()
        // The selection starts empty until CompartirEstanciaItemSelectedListener stores a guest.
        selectedInvitado.element = ""
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        val view = context.layoutInflater.inflate(R.layout.dialog_share_stay, null)
        dialog.setContentView(view)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val invitados = Ref.ObjectRef<ArrayList<String>>()
        // Each companion becomes one "nombre apellido_paterno apellido_materno" entry. The entries
        // keep the order of acompanante, so a spinner position maps back to the same index there.
        invitados.element = ArrayList()
        // With no companions the spinner stays hidden, and the dialog switches to search mode
        // below.
        if (!acompanante.isEmpty()){
            view.findViewById<Spinner>(R.id.spinnerInvitados).visibility = View.VISIBLE
            for (invitado in acompanante){
                invitados.element.add("${invitado.nombre} ${invitado.apellido_paterno} ${invitado.apellido_materno}")
            }
        }else view.findViewById<Spinner>(R.id.spinnerInvitados).visibility = View.GONE


        //AdaptadorInvitados
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, invitados.element)
        // The adapter wraps invitados.element itself. Handlers that change that list through the
        // Ref are changing the spinner's data.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val invitadosSpinner = view.findViewById<Spinner>(R.id.spinnerInvitados)
        invitadosSpinner.adapter = adapter


        //Control esta en resposnder pagos
        view.findViewById<CheckBox>(R.id.check_responder_cargos).isEnabled = view.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked
        // The charges checkbox starts enabled only if the room-charges box is already checked. The
        // selection listener gets the view, the companions and the selection Ref, so it can record
        // which guest was picked.
        invitadosSpinner.setOnItemSelectedListener(CompartirEstanciaItemSelectedListener(view, acompanante, selectedInvitado))

        // The same dialog has two modes. With companions it offers send, with the guest spinner
        // and both charge checkboxes. Without companions it offers search, with those views
        // hidden.
        if (!invitados.element.isEmpty()){
            view.findViewById<TextView>(R.id.relate_share_stay_title).text = "${context.resources.getString(R.string.txt_compartir_estancia)}"
            view.findViewById<Spinner>(R.id.spinnerInvitados).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.btnAcceptShare).text= "${context.resources.getString(R.string.txt_send_button)}"
            view.findViewById<CheckBox>(R.id.check_responder_cargos).visibility = View.VISIBLE
            view.findViewById<CheckBox>(R.id.check_cargos_habitacion).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.info_share_stay).visibility = View.VISIBLE
        }else{
            // In search mode the title and button text switch to the search strings, and the info
            // icon is hidden.
            view.findViewById<TextView>(R.id.relate_share_stay_title).text = "${context.resources.getString(R.string.txt_buscar_invitado)}"
            view.findViewById<Spinner>(R.id.spinnerInvitados).visibility = View.GONE
            view.findViewById<TextView>(R.id.btnAcceptShare).text = "${context.resources.getString(R.string.txt_search_button)}"
            view.findViewById<CheckBox>(R.id.check_responder_cargos).visibility = View.GONE
            view.findViewById<CheckBox>(R.id.check_cargos_habitacion).visibility = View.GONE
            view.findViewById<ImageView>(R.id.info_share_stay).visibility = View.GONE
        }


        //Check <- Responder_cargos
        view.findViewById<CheckBox>(R.id.check_cargos_habitacion).onClick{ compartirEstanciaCheckHandler(view) }

        // The info icon passes everything needed to rebuild this dialog, since showing the info
        // text closes this flow.
        view.findViewById<ImageView>(R.id.info_share_stay).onClick {compartirEstanciaStatusHandler(status, dialog, context, acompanante, presenter, noReservacion, cveProyecto)}

        //btnSend - btnSearch
        view.findViewById<TextView>(R.id.btnAcceptShare).onClick { showCompartirEstanciaAction(acompanante, status, invitados, view, estado, context, presenter, noReservacion, cveProyecto, selectedInvitado, dialog) }

        //btnCancel - btnBack
        view.findViewById<TextView>(R.id.btnCancelShare).onClick { compartirEstanciaDismissDialog(dialog, it) }

        //btnAcceptDialog
        view.findViewById<TextView>(R.id.okDialogButton).onClick { compartirEstanciaSubmit(status, estado, view, presenter, noReservacion, cveProyecto, selectedInvitado, dialog, it) }

        //btnCancelDialog
        view.findViewById<TextView>(R.id.cancelDialogButton).onClick { compartirEstanciaDismissDialogAlt(dialog, it) }

        // okDialogButton and cancelDialogButton belong to the confirmation part of
        // dialog_share_stay. Their handlers share estado and selectedInvitado with the send/search
        // button.
        dialog.show()
    }

    /**
     * Metodo showDatosAmigoEncontrado
     * @param context Contexto donde sera llamado el Alert
     * @param response Objeto que nos trae el JSON con todos los datos
     * @param noReservacion # de Reservacion donde se quiere Compartir
     * @param cveProyecto # Clave del Proyecto donde se quiere Compartir
     * @param presenter Presentador o Fragmento de donde se nos llamo
     */
    fun  showDatosAmigoEncontrado(context : Activity, response: ResponseBuscarAmigo, noReservacion: String,
                                   cveProyecto: String,presenter: FragmentMyReservationsContract.Presenter){
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // Shows the friend found by a search in the same share-stay controls, with the friend's
        // name prefilled.
        val view = context.layoutInflater.inflate(R.layout.dialog_show_datos_amigo, null)
        dialog.setContentView(view)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //Titulo de Compartir Estancia
        view.findViewById<TextView>(R.id.relate_share_stay_title).visibility = View.GONE

        //Habilitar
        view.findViewById<TextInputLayout>(R.id.input_nombre_invitado).visibility = View.VISIBLE

        //Control esta en resposnder pagos
        view.findViewById<CheckBox>(R.id.check_responder_cargos).isEnabled = view.findViewById<CheckBox>(R.id.check_cargos_habitacion).isChecked

        //Nombre Amigo
        val nameFriend = view.findViewById<EditText>(R.id.edit_nombre_invitado)
        // response.directorio must be present. Each name part is read directly from it, joined by
        // single spaces.
        nameFriend.setText("${response.directorio.nombre} ${response.directorio.apellido_paterno} ${response.directorio.apellido_materno}")

        //Check <- Responder_cargos
        view.findViewById<CheckBox>(R.id.check_cargos_habitacion).onClick { datosAmigoEncontradoEnable(view, it) }

        //btnSend - btnSearch
        view.findViewById<TextView>(R.id.btnAcceptShare).onClick { DatosAmigoEncontradoAction(view, presenter, noReservacion, cveProyecto, response, dialog).run() }

        // No cancel button is wired here, so accepting through DatosAmigoEncontradoAction is the only way to
        // close this non-cancelable dialog.
        dialog.show()
    }

    /**
     * Metodo showCodigoQR
     * @param context Contexto donde sera llamado el Alert
     * @param response Objeto que nos trae el JSON con todos los datos
     */
    fun showCodigoQR(context : Activity, response: ResponseReservationQR){
        // This dialog keeps the default window background because it never calls
        // setBackgroundDrawable.
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        val view = context.layoutInflater.inflate(R.layout.dialog_reservation_qr, null)
        dialog.setContentView(view)


        //Clear title image
        view.findViewById<ImageView>(R.id.img_txt).setImageDrawable(null)

        //Imagen QR
        Glide.with(context)
                .load(response.urlQR)
                .listener(CodigoQrRequestListener(view))
                .into(view.findViewById<ImageView>(R.id.imgFirst))


        // Accept only closes the dialog through CodigoQrCloseListener. The QR image keeps loading
        // through Glide independently.
        view.findViewById<TextView>(R.id.bAccept).setOnClickListener(CodigoQrCloseListener(dialog))
        dialog.show()
    }


    /**
     * Metodo showMensajeInformativoCompartirEstancia
     * @param context Contexto donde sera llamado el Alert
     * @param response Objeto que nos trae el JSON con todos los datos
     * @param presenter FragmentCotnract o de donde nos llamaron
     */
    fun showMensajeInformativoCompartirEstancia(context : Activity, response: ResponseGeneric,
                                                presenter: FragmentMyReservationsContract.Presenter){
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // Reuses the friend-data layout: layout_info is shown and layout_init is hidden, which
        // turns it into a one-button message dialog.
        val view = context.layoutInflater.inflate(R.layout.dialog_show_datos_amigo, null)
        dialog.setContentView(view)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //Ocultar Layout previo
        view.findViewById<LinearLayout>(R.id.layout_info).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.layout_init).visibility = View.GONE
        view.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
        // Only OK is visible, and the dialog is non-cancelable, so MensajeInformativoCompartirEstanciaAction is the only
        // exit.
        view.findViewById<TextView>(R.id.okDialogButton).visibility = View.VISIBLE

        //Textview title it's need hide
        view.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE
        // The server's mensaje is shown as is, with the generic title hidden.
        view.findViewById<TextView>(R.id.txtDialogGeneric).text = response.mensaje
        // OK gets the presenter and context, so closing the message can continue the reservation
        // flow.
        view.findViewById<TextView>(R.id.okDialogButton).onClick { MensajeInformativoCompartirEstanciaAction(presenter, context, dialog).run() }
        dialog.show()
    }

    /**
     * Metodo showErrorPrecheckin
     * @param context Contexto donde sera llamado el Alert
     * @param mensaje Mensaje Informativo
     */
    fun showMensajeErrorPreCheckIn(context : Activity, mensaje: String) {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // Same one-button message setup as above, but OK only closes the dialog through
        // MensajeErrorPreCheckInAction.
        val view = context.layoutInflater.inflate(R.layout.dialog_show_datos_amigo, null)
        dialog.setContentView(view)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //Ocultar Layout previo
        view.findViewById<LinearLayout>(R.id.layout_info).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.layout_init).visibility = View.GONE
        view.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
        view.findViewById<TextView>(R.id.okDialogButton).visibility = View.VISIBLE
        //Textview title it's need hide
        view.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE
        view.findViewById<TextView>(R.id.txtDialogGeneric).text = mensaje
        view.findViewById<TextView>(R.id.okDialogButton).onClick { MensajeErrorPreCheckInAction(dialog).run() }
        dialog.show()
    }

    /**
     * Metodo showDiaglogInfo
     * @param context Contexto donde sera llamado el Alert
     * @param acompanante Lista de Acomapanantes a mostrar en un spinner
     * @param status Estado de donde se nos llamo
     * @param presenter Presentador o Fragmento de donde se nos llamo
     * @param noReservacion # de Reservacion donde se quiere Compartir
     * @param cveProyecto # Clave del Proyecto donde se quiere Compartir
     */

    fun showDialogInfo(context : Activity, acompanante : List<Acompanantes>, status : String,
                            presenter: FragmentMyReservationsContract.Presenter, noReservacion : String, cveProyecto : String){
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // Same info-mode setup of dialog_show_datos_amigo. okDialogButton keeps the visibility it
        // has in the layout.
        val dialogInfo = context.layoutInflater.inflate(R.layout.dialog_show_datos_amigo, null)
        dialog.setContentView(dialogInfo)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        //Ocultar Layout previo
        dialogInfo.findViewById<LinearLayout>(R.id.layout_info).visibility = View.VISIBLE
        dialogInfo.findViewById<LinearLayout>(R.id.layout_init).visibility = View.GONE
        dialogInfo.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE

        //Textview title it's need hide
        dialogInfo.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE
        // Shows the fixed txt_info_share_stay explanation rather than a server message.
        dialogInfo.findViewById<TextView>(R.id.txtDialogGeneric).text = context.resources.getString(R.string.txt_info_share_stay)

        // OK gets every share-stay argument, so ShowDialogInfoAction has what it needs to continue
        // into the share-stay dialog.
        dialogInfo.findViewById<TextView>(R.id.okDialogButton).onClick { ShowDialogInfoAction(dialog, context, acompanante, status, presenter, noReservacion, cveProyecto).run()}
        dialog.show()
    }

    /**
     * Metodo showDiaglogInfo
     * @param context Contexto donde sera llamado el Alert
     * @param message Mensaje Informativo
     */
    fun showDialogInfo(context : Activity, message : String){

    }


    /**
     * Reports the payment method chosen in payCartByCredit as a single Boolean.
     */
    interface CallBackPayByCredit
    {
        fun payByCredit(byCredit : Boolean)
    }
}
