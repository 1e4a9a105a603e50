/*
 * Runs a two-step client sign-up screen. Creation asks the presenter for the country list, then
 * two registration fragments take turns in one container. Step one's form is checked and read
 * through CallBackFragmentRegisterOne. Step two calls back registerClient with address fields,
 * which are merged into the stored Usuario and sent to the presenter. currentPage drives the next
 * and back buttons, the step indicator icons and the back-press handling. Moving forward is
 * blocked until setArrayPaises has stored the countries.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.CreateClientAccountContract
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRegisterUserOne
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRegisterUserTwo

import javax.inject.Inject

import kotlinx.android.synthetic.main.create_client_account_activity.*

import org.jetbrains.anko.sdk25.coroutines.onClick

class CreateClientAccountActivity : BaseActivity(),
        CreateClientAccountContract.View,
        FragmentRegisterUserTwo.CallBackActivity {

    private lateinit var fManager: FragmentManager
    private lateinit var fragmentRegisterOne: FragmentRegisterUserOne
    private lateinit var fragmentRegisterTwo: FragmentRegisterUserTwo
    @Inject
    lateinit var presenter: CreateClientAccountContract.Presenter
    private var usuario: Usuario? = null
    private var listaPaisesData: ResponseGetPaises? = null
    /**
     * Holds 1 or 2, because selectPage only assigns it for those values.
     */
    private var currentPage = 1
    /**
     * Assigned in attachFragment, either from a step-one fragment found by tag or from a newly
     * built one. Click handlers read it after selectPage(1) has run.
     */
    private lateinit var callBackFragmentRegisterOne: CallBackFragmentRegisterOne

    /**
     * The step-one fragment is assigned to this type, so the activity can check and read its form
     * without touching its views.
     */
    interface CallBackFragmentRegisterOne {
        fun isValidData(): Boolean
        fun getDataForm(): Usuario
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx = this
        val v = View.inflate(ctx, R.layout.create_client_account_activity, null)

        initView(v)
        createProgressDialog(ctx)
        presenter.bind(this)
        // The countries come back later through setArrayPaises. Until then listaPaisesData stays
        // null and the next button does nothing.
        presenter.getPaises()

        basePresenter.bind(this)
    }


    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)
        fManager = supportFragmentManager

        selectPage(1)

        nextPage.onClick {
            // The conditions are checked left to right. The form is only checked when step one is
            // showing and the countries are loaded.
            if (currentPage == 1 && listaPaisesData != null && callBackFragmentRegisterOne.isValidData()) {
                // The snapshot is kept so that registerClient can add the address to it. A rebuilt
                // step-one fragment is also prefilled from it.
                usuario = callBackFragmentRegisterOne.getDataForm()
                println("----->User: $usuario")
                selectPage(2)
            }
        }

        btnBefore.onClick {
            if (currentPage == 2) {
                selectPage(1)
            }
        }

        // Tapping an indicator reuses the button handlers, so the same guards apply.
        itemOne.onClick {
            btnBefore.performClick()
        }

        itemTwo.onClick {
            nextPage.performClick()
        }
    }

    private fun initToolbar(v: View) {

        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        toolbar.title = ""
        val myText = v.findViewById<TextView>(R.id.mytext)
        setTypeFaceCaslon(myText)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
    }

    /**
     * Puts a placeholder entry named by R.string.txt_country in front of the real countries. For
     * example, a response of 3 countries becomes a list of 4, with the prompt at index 0. The
     * response object is changed in place before it is stored.
     */
    override fun setArrayPaises(data: ResponseGetPaises) {
        val listaTemporal: MutableList<ResponseGetPaises.ListaPaises> = mutableListOf()
        val seleccionPais = ResponseGetPaises.ListaPaises()

        seleccionPais.nombrePais = getString(R.string.txt_country)

        listaTemporal.add(seleccionPais)

        listaTemporal.addAll(data.listaPaises as Collection<ResponseGetPaises.ListaPaises>)

        data.listaPaises = listaTemporal

        listaPaisesData = data
        fragmentRegisterTwo = FragmentRegisterUserTwo.newInstance(listaPaisesData!!)
    }

    /**
     * Any value other than 1 or 2 changes nothing.
     */
    fun selectPage(pag: Int) {

        when (pag) {
            1 -> {
                currentPage = pag
                attachFragment("FragmentRegisterOne")
                itemOne.setImageDrawable(resources.getDrawable(R.drawable.dark_one))
                itemTwo.setImageDrawable(resources.getDrawable(R.drawable.gray_two))

            }
            2 -> {
                currentPage = pag
                attachFragment("FragmentRegisterUserTwo")
                itemOne.setImageDrawable(resources.getDrawable(R.drawable.gray_one))
                itemTwo.setImageDrawable(resources.getDrawable(R.drawable.dark_two))
            }
        }
    }

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * Reuses a fragment already registered under the tag and builds one only when none exists. It
     * returns early if that fragment is already visible. replace then swaps out whatever the
     * container held.
     */
    fun attachFragment(tag: String) {
        (fManager.findFragmentByTag(tag) as? CallBackFragmentRegisterOne)?.let { callBackFragmentRegisterOne = it }
        if (fManager.findFragmentByTag(tag) != null) {
            if (fManager.findFragmentByTag(tag)!!.isVisible) return
        }

        var fragment = fManager.findFragmentByTag(tag)

        val transaction = fManager.beginTransaction()

        if (fragment == null) {
            when (tag) {
                "FragmentRegisterOne" -> {
                    // After the user has moved forward once, usuario is set, so a rebuilt step one
                    // gets the earlier entries.
                    fragmentRegisterOne = if (usuario != null) {
                        FragmentRegisterUserOne.newInstance(usuario!!)
                    } else {
                        FragmentRegisterUserOne.newInstance()
                    }

                    callBackFragmentRegisterOne = fragmentRegisterOne
                    fragment = fragmentRegisterOne
                    itemOne.setImageDrawable(resources.getDrawable(R.drawable.dark_one))
                    itemTwo.setImageDrawable(resources.getDrawable(R.drawable.gray_two))
                }

                "FragmentRegisterUserTwo" -> {
                    // The next-button guard only opens step two once listaPaisesData is non-null.
                    fragmentRegisterTwo = FragmentRegisterUserTwo.newInstance(listaPaisesData!!)
                    fragment = fragmentRegisterTwo
                    itemOne.setImageDrawable(resources.getDrawable(R.drawable.gray_one))
                    itemTwo.setImageDrawable(resources.getDrawable(R.drawable.dark_two))
                }
            }
        }

        transaction.setCustomAnimations(
                R.anim.abc_fade_in, R.anim.abc_fade_out,
                R.anim.abc_fade_in, R.anim.abc_fade_out
        )
        transaction.replace(R.id.containerFragment, fragment!!, tag).commit()
    }

    /**
     * On step two, the back press and the toolbar arrow return to step one instead of closing the
     * screen.
     */
    override fun onBackPressed() {
        if (currentPage == 1) {
            finish()
        } else {
            fManager.popBackStackImmediate()
            selectPage(1)
        }
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    /**
     * Merges the step-two fields into the Usuario captured when leaving step one. The country is
     * stored by its isopais code.
     */
    override fun registerClient(pais: ResponseGetPaises.ListaPaises, adress: String, city: String, state: String, postalCode: String) {
        usuario?.pais = pais.isopais
        usuario?.adress = adress
        usuario?.city = city
        usuario?.state = state
        usuario?.zipCode = postalCode

        presenter.registerClient(isOnline(this), usuario)
    }

    override fun showDialogRegisterSuccess(mensaje: String) {
        // Confirming the success dialog dismisses it and then calls refreshApp.
        showMessageDialog(getString(R.string.txt_title_dialog_register_user), mensaje, false, null, true, View.OnClickListener {
            dismissDialogMessage()
            refreshApp()
        })
    }
}
