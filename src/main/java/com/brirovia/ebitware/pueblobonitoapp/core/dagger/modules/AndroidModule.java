/*
 * Builds the app's Dagger object graph. It turns the application object into shared Android
 * services (context, resources, default preferences and an ORMLite database helper) and wraps them
 * in the interactors that the presenters use. Singleton providers create one instance per
 * component. The web-service interactor is unscoped, so Dagger builds a fresh one for every
 * dependency that asks for it, and each build also reapplies the stored language to the app's
 * locale. Each presenter provider constructs its presenter around a web-service interactor, the
 * shared database interactor and the shared preferences interactor, then registers the presenter
 * as that interactor's callback and gives the interactor the services manager.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication;
import com.brirovia.ebitware.pueblobonitoapp.R;
import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils;
import com.brirovia.ebitware.pueblobonitoapp.model.database.DBHelper;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.AppInfo;
import com.brirovia.ebitware.pueblobonitoapp.presenter.BaseActivityPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.CheckInFragmentPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.ConfirmDataReservePresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.ConfirmOwnerAccountPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.ConfirmarCuentaPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.CreateClientAccountPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FAQsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FASE3.LoginSplashPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FASE3.VerificaInformacionPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentAccountPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentBookNowPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentChangePasswordPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentChatPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentCheckOutPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentContactUsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentDailyActivitiePresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentIMapPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentGolfPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentHotelsDetailsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentHotelsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentMealPlanPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentMyReservationsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentNotificationsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentPreCheckinPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentPreCheckinPresenterThree;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentPreCheckinPresenterTwo;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentProfileDetailsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentProfileMoreDetailsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentPromotionsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentRegisterUserTwoPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentReservationPbMemberPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentRestaurantDetailsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentRestaurantMenuPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentRestaurantReservationsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentRestaurantReservePresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentRestaurantSeeMorePresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentRestaurantsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentRoomDetailsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentRoomsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentSelectRoomByPointsPbMemberPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentSelectWeekPbMemberPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentServicesPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentShoppingCartPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentShuttlePresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentSpasPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.FragmentTransportationPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.IniciarSesionPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.LoginPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.MainPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.OwnerAccountPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.PreCheckinPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.QRReaderPromoPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.RecoveryPasswordPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.RegistroPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.ReservationFixedWeeksPbPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.TermsAndConditionsPresenter;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.CheckInFragmentContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmDataReserveContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmOwnerAccountContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmarCuentaContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.CreateClientAccountContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FAQsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3.LoginSplashContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3.VerificaInformacionContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentAccountContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentBookNowContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentChangePasswordContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentChatContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentCheckOutContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentContactUsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentDailyActivitieContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentIMapContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsDetailsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMealPlanContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentNotificationsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckInContractThree;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckInContractTwo;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckinContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentProfileDetailsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentProfileMoreDetailsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPromotionsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRegisterUserTwoContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentReservationPbMemberContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantDetailsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantMenuContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantReservationsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantSeeMoreContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantsReserveContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRoomDetailsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRoomsContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSelectRoomByPointsPbMemberContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSelectWeekPbMemberContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentServicesContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentShoppingCartContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentShuttleContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSpasContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentTransportationContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.IniciarSesionContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.LoginContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.MainContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.PreCheckinContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.QRPromoContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RecoveryPasswordContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ReservationFixedWeeksPbContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.SearchAccountOwnerContract;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.TermsAndConditionsContract;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Singleton;

@Module
public class AndroidModule {
    /**
     * The application instance that every provider here derives its Android objects from. It is
     * set only by the constructor, and the providers dereference it without checks, so the module
     * must be created with a non-null application before the component resolves anything.
     */
    private BriroViaApplication application;
    /**
     * Only stores the application. No Android service is looked up here, so creating the module is
     * cheap, and all lookups happen later, when Dagger calls a provider.
     */
    public AndroidModule(BriroViaApplication application) {
        this.application = application;
    }

    /**
     * Hands out the application-level context rather than an activity's, so singletons built from
     * it, such as the AppInfo below, do not depend on any screen's lifetime.
     */
    @Provides @Singleton
    Context provideContext() {
        return application.getApplicationContext();
    }


    /**
     * As a singleton, this is fetched once per component. The locale change in
     * provideWebServiceInteractor calls application.getResources() directly rather than going
     * through this binding.
     */
    @Provides @Singleton
    Resources provideResources() {
        return application.getResources();
    }

    /**
     * Builds the single AppInfo that every WebServiceInteractor built below is constructed with.
     * Because it is a singleton, the version and device values are read once per component, and
     * all those interactors share this same object.
     */
    @Provides @Singleton
    AppInfo provideAppInfo(Context ctx){
        // versionCode holds what MyUtils.getVersionAndroid returns, while versionName needs the
        // context for getAppVersion. The AppInfo constructor takes versionName first and
        // versionCode second, so swapping the arguments would swap the two values inside the
        // object.
        String versionCode = MyUtils.getVersionAndroid();
        String versionName = MyUtils.getAppVersion(ctx);
        AppInfo appInfo = new AppInfo(versionName,versionCode);
        // Model and manufacturer come from android.os.Build and are set through setters after
        // construction instead of through the constructor. These values do not change while the
        // process runs, so reading them once for a singleton loses nothing.
        appInfo.setModelo(Build.MODEL);
        appInfo.setMarca(Build.MANUFACTURER);
        return appInfo;
    }

    /**
     * Exposes the application's default SharedPreferences as a singleton.
     * provideSharedPreferencesUtils wraps this same object, so presenters reading through their
     * injected SharePreferencesInteractor see what is stored here.
     */
    @Provides @Singleton
    SharedPreferences provideSharedPreferences() {
        // The app's default preferences file, which the screens also read LENGUAGE_CONFIG from.
        // provideWebServiceInteractor opens the same file, so any change here must be made in both
        // places.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * Gets the ORMLite helper through OpenHelperManager, which keeps a usage count per helper
     * class. Because this provider is scoped, getHelper is called once per component, and the one
     * helper is shared by the DataBaseInteractor given to every presenter.
     */
    @Provides @Singleton
    DBHelper provideDBHelper() {
        return OpenHelperManager.getHelper(application, DBHelper.class);
    }

    /**
     * Wraps the singleton SharedPreferences in the interactor that every presenter provider below
     * receives, as one shared instance per component. It is a different object from the wrapper
     * that provideWebServiceInteractor builds, even though both read the same file.
     */
    @Provides @Singleton
    SharePreferencesInteractor provideSharedPreferencesUtils(SharedPreferences sharedPreferences) {
        return new SharePreferencesInteractor(sharedPreferences);
    }

    /**
     * Wraps the shared DBHelper in one DataBaseInteractor per component. All presenters get this
     * same instance, so their database work goes through one helper.
     */
    @Provides @Singleton
    DataBaseInteractor provideBaseInteractor(DBHelper dbHelper) {
        return new DataBaseInteractor(dbHelper);
    }

    @Provides
    WebServiceInteractor provideWebServiceInteractor(AppInfo appInfo) {
        // This builds a second SharePreferencesInteractor over the same preference file as
        // provideSharedPreferences instead of taking the singleton. Android hands out one
        // SharedPreferences object per name within a process, so values stored through either
        // interactor are visible to the other. This instance is the one given to the web-service
        // interactor at the end.
        SharePreferencesInteractor sharePreferencesInteractor = new SharePreferencesInteractor(PreferenceManager
                .getDefaultSharedPreferences(application));
        // The language stored in preferences, for example "es". An empty string means nothing was
        // saved, and in that case the current locale is left untouched.
        String lenguaje = sharePreferencesInteractor.getLenguageConfig();

        // Only a non-empty code changes anything. With "en", the default Locale becomes en and the
        // application's resources are reconfigured, so later string lookups, including
        // R.string.language below, resolve from the matching resource set.
        if(!lenguaje.isEmpty()){
            Locale locale = new Locale(lenguaje);
            // Locale.setDefault changes the JVM-wide default, which getISO3Language reads further
            // down. The Configuration update after it is a separate step that affects only Android
            // resource lookups.
            Locale.setDefault(locale);
            // A fresh Configuration carries only the chosen locale. updateConfiguration applies it
            // to the application's Resources together with their current display metrics.
            Configuration config = new Configuration();
            config.locale = locale;
            application.getResources().updateConfiguration(config,application.getResources().getDisplayMetrics());
        }

        // The interactor is built around the shared AppInfo singleton. Language and preferences
        // are assigned afterwards, so it is not fully set up until this method returns.
        WebServiceInteractor webServiceInteractor = new WebServiceInteractor(appInfo);
        Locale langConfig = application.getResources().getConfiguration().locale;
        String iso3LanguageConfig = Locale.getDefault().getISO3Language();
        // Writes the three-letter code of the default locale to standard output, which Android
        // routes to the system log. For example, a stored "es" yields "spa", and "en" yields
        // "eng".
        System.out.println("---------------------->ISO3-LenguageKey: " + iso3LanguageConfig);
        // The language resource is read after the configuration update, so a stored language takes
        // effect here. A value equal to "es" in any letter case, such as "ES", gives "Esp";
        // anything else, such as "en" or "fr", gives "Eng".
        webServiceInteractor.setLenguage(application.getResources().getString(R.string.language).equalsIgnoreCase("es") ? "Esp" : "Eng");
        // The interactor keeps this method's own preferences wrapper. The presenter later built
        // around it receives the singleton wrapper instead, so the two hold different wrapper
        // objects over the same file.
        webServiceInteractor.setSharePreferencesInteractor(sharePreferencesInteractor);

        return webServiceInteractor;
    }

    /**
     * Binds MainContract.Presenter to one MainPresenter per component. Dagger resolves the four
     * parameters first; resolving the WebServiceInteractor runs provideWebServiceInteractor, so
     * the stored language is applied before this presenter exists. The parameter named appInfo is
     * that fresh WebServiceInteractor, not the AppInfo singleton.
     */
    @Provides @Singleton
    MainContract.Presenter  provideMainContractPresenter(ServicesManager apiManager,
                                                         DataBaseInteractor
                                                           dataBaseInteractor,
                                                         SharePreferencesInteractor
                                                                   sharePreferencesInteractor,
                                                         WebServiceInteractor
                                                                   appInfo){
        // The presenter receives the web-service interactor, the shared database interactor and
        // the shared preferences interactor, in that order. Every presenter provider below uses
        // this same constructor shape.
        MainPresenter presenter = new MainPresenter(appInfo, dataBaseInteractor,
                sharePreferencesInteractor);
        // Registers the presenter with its own interactor only after construction, so anything the
        // presenter's constructor does with the interactor runs while no callback is set yet.
        appInfo.setCallBack(presenter);
        // The services manager is assigned last. Until this line the interactor has no
        // ServicesManager, so it must not be used for calls before the provider returns.
        appInfo.setServicesManager(apiManager);
        // Returned under the contract type, which is the key Dagger binds. A class that injects
        // MainPresenter by its concrete type is not served by this method.
        return presenter;
    }

    /**
     * FragmentHotelsPresenter is scoped, so whatever injects FragmentHotelsContract.Presenter
     * again within the same component gets this same object, along with any state it kept and the
     * interactor whose callback it is.
     */
    @Provides @Singleton
    FragmentHotelsContract.Presenter  provideFragmentHotelsContractPresenter(ServicesManager apiManager,
                                                                             DataBaseInteractor
                                                           dataBaseInteractor,
                                                                             SharePreferencesInteractor
                                                                   sharePreferencesInteractor,
                                                                             WebServiceInteractor
                                                                   appInfo){
        FragmentHotelsPresenter presenter = new FragmentHotelsPresenter(appInfo, dataBaseInteractor,
                sharePreferencesInteractor);
        // The interactor created for this call is tied to the hotels presenter alone; the main
        // presenter's interactor is a separate object and keeps its own callback.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Builds FragmentRegisterUserTwoPresenter. The AppInfo singleton reaches it only indirectly,
     * through the WebServiceInteractor constructed from it, because this provider takes no AppInfo
     * parameter.
     */
    @Provides @Singleton
    FragmentRegisterUserTwoContract.Presenter  provideFragmentRegisterUserTwoContractPresenter(ServicesManager apiManager,
                                                                             DataBaseInteractor
                                                                                     dataBaseInteractor,
                                                                             SharePreferencesInteractor
                                                                                     sharePreferencesInteractor,
                                                                             WebServiceInteractor
                                                                                     appInfo){
        FragmentRegisterUserTwoPresenter presenter = new FragmentRegisterUserTwoPresenter(appInfo, dataBaseInteractor,
                sharePreferencesInteractor);
        // Callback first, services manager second: the same order as the other providers, so the
        // interactor is complete only after both calls.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentNotificationsPresenter. The first injection of this contract calls
     * provideWebServiceInteractor, which may reset the default Locale from preferences, so
     * injecting it can change the app's language as a side effect.
     */
    @Provides @Singleton
    FragmentNotificationsContract.Presenter  provideFragmentNotificationsContractPresenter(ServicesManager apiManager,
                                                                             DataBaseInteractor
                                                           dataBaseInteractor,
                                                                             SharePreferencesInteractor
                                                                   sharePreferencesInteractor,
                                                                             WebServiceInteractor
                                                                   appInfo){
        // Uses the same DataBaseInteractor instance as every other presenter, so database state
        // written by another presenter is visible here.
        FragmentNotificationsPresenter presenter = new FragmentNotificationsPresenter(appInfo, dataBaseInteractor,
                sharePreferencesInteractor);
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies FragmentPromotionsPresenter under its contract. Since the binding is scoped, the
     * interactor registered below stays attached to this presenter for the component's lifetime.
     */
    @Provides @Singleton
    FragmentPromotionsContract.Presenter  provideFragmentPromotionsContractPresenter(ServicesManager apiManager,
                                                                                   DataBaseInteractor
                                                           dataBaseInteractor,
                                                                                   SharePreferencesInteractor
                                                                   sharePreferencesInteractor,
                                                                                   WebServiceInteractor
                                                                   appInfo){
        FragmentPromotionsPresenter presenter = new FragmentPromotionsPresenter(appInfo, dataBaseInteractor,
                sharePreferencesInteractor);
        // Ties this presenter to its own interactor, so registering other presenters later does
        // not displace it as this interactor's callback.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies FragmentHotelsDetailsPresenter. It shares the database and preferences interactors
     * with FragmentHotelsPresenter but gets a different web-service interactor.
     */
    @Provides @Singleton
    FragmentHotelsDetailsContract.Presenter  provideFragmentHotelsDetailsContractPresenter(ServicesManager apiManager,
                                                                                     DataBaseInteractor
                                                           dataBaseInteractor,
                                                                                     SharePreferencesInteractor
                                                                   sharePreferencesInteractor,
                                                                                     WebServiceInteractor
                                                                   appInfo){
        FragmentHotelsDetailsPresenter presenter = new FragmentHotelsDetailsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // After this, responses from this interactor go to the hotel-details presenter only.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentBookNowContract.Presenter. Whatever injects the concrete
     * FragmentBookNowPresenter type instead would not be served, because Dagger matches only the
     * declared return type.
     */
    @Provides @Singleton
    FragmentBookNowContract.Presenter  provideFragmentBookNowContractPresenter(ServicesManager apiManager,
                                                                                   DataBaseInteractor
                                                           dataBaseInteractor,
                                                                                   SharePreferencesInteractor
                                                                   sharePreferencesInteractor,
                                                                                   WebServiceInteractor
                                                                   appInfo){
        FragmentBookNowPresenter presenter = new FragmentBookNowPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The interactor holds the presenter from here on, and because both are scoped through
        // this binding, the pair lives as long as the component.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * The key here is SearchAccountOwnerContract.Presenter, but the object built is an
     * OwnerAccountPresenter. Whatever injects it must ask for the SearchAccountOwner contract, not
     * an OwnerAccount one.
     */
    @Provides @Singleton
    SearchAccountOwnerContract.Presenter  provideOwnerAccountContractPresenter(ServicesManager apiManager,
                                                                                   DataBaseInteractor
                                                           dataBaseInteractor,
                                                                                   SharePreferencesInteractor
                                                                   sharePreferencesInteractor,
                                                                                   WebServiceInteractor
                                                                   appInfo){
        OwnerAccountPresenter presenter = new OwnerAccountPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Attaches the OwnerAccountPresenter to its dedicated interactor before the services
        // manager is set, following the order used throughout this module.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides ConfirmOwnerAccountPresenter with its own web-service interactor. The stored
     * language is applied when that interactor is built, not when the presenter is used.
     */
    @Provides @Singleton
    ConfirmOwnerAccountContract.Presenter  provideConfirmOwnerAccountContractPresenter(ServicesManager apiManager,
                                                                               DataBaseInteractor
                                                                                       dataBaseInteractor,
                                                                               SharePreferencesInteractor
                                                                                       sharePreferencesInteractor,
                                                                               WebServiceInteractor
                                                                                       appInfo){
        ConfirmOwnerAccountPresenter presenter = new ConfirmOwnerAccountPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Registration happens after construction, so the presenter's constructor can rely on the
        // interactor object but not on its callback or services manager.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds CreateClientAccountContract.Presenter to a single CreateClientAccountPresenter.
     * Preferences it writes go through the shared SharePreferencesInteractor, the same one the
     * other presenters read.
     */
    @Provides @Singleton
    CreateClientAccountContract.Presenter  provideCreateClientAccountContractPresenter(ServicesManager apiManager,
                                                                                        DataBaseInteractor
                                                                                       dataBaseInteractor,
                                                                                        SharePreferencesInteractor
                                                                                       sharePreferencesInteractor,
                                                                                        WebServiceInteractor
                                                                                appInfo){
        CreateClientAccountPresenter presenter = new CreateClientAccountPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The interactor built for this call serves only the client-account presenter; later
        // providers receive their own.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides LoginPresenter. Its interactor's language was fixed from R.string.language at build
     * time, so a language change stored afterwards reaches it only if a new interactor is built,
     * which the scoped binding does not do within the same component.
     */
    @Provides @Singleton
    LoginContract.Presenter  provideLoginContractPresenter(ServicesManager apiManager,
                                                           DataBaseInteractor
                                                                   dataBaseInteractor,
                                                           SharePreferencesInteractor
                                                                   sharePreferencesInteractor,
                                                           WebServiceInteractor
                                                                   appInfo){
        LoginPresenter presenter = new LoginPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Makes this presenter the receiver for its interactor; the two stay linked as long as the
        // component keeps the scoped presenter.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies BaseActivityPresenter under BaseActivityContract.Presenter. Because it is scoped,
     * whatever injects that contract shares one presenter and therefore one interactor per
     * component.
     */
    @Provides @Singleton
    BaseActivityContract.Presenter  provideBaseActivityContractPresenter(ServicesManager apiManager,
                                                           DataBaseInteractor
                                                                   dataBaseInteractor,
                                                           SharePreferencesInteractor
                                                                   sharePreferencesInteractor,
                                                           WebServiceInteractor
                                                                   appInfo){
        BaseActivityPresenter presenter = new BaseActivityPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // With one shared presenter, this single callback registration serves all the places that
        // inject the base-activity contract.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies TermsAndConditionsPresenter. Building it resolves a new WebServiceInteractor, which
     * re-reads the stored language and may update the application's resources again.
     */
    @Provides @Singleton
    TermsAndConditionsContract.Presenter  provideTermsAndConditionsPresenter(ServicesManager apiManager,
                                                                     DataBaseInteractor
                                                                             dataBaseInteractor,
                                                                     SharePreferencesInteractor
                                                                             sharePreferencesInteractor,
                                                                     WebServiceInteractor
                                                                             appInfo){
        TermsAndConditionsPresenter presenter = new TermsAndConditionsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The interactor passed in is unique to this presenter, so this callback does not conflict
        // with the other presenters' registrations.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FAQsPresenter with the three interactors every presenter here receives. The "Esp"
     * or "Eng" value on its interactor depends on the application's resources at the moment of
     * injection.
     */
    @Provides @Singleton
    FAQsContract.Presenter  provideFAQsPresenter(ServicesManager apiManager,
                                             DataBaseInteractor
                                                     dataBaseInteractor,
                                             SharePreferencesInteractor
                                                     sharePreferencesInteractor,
                                             WebServiceInteractor
                                                     appInfo){
        FAQsPresenter presenter = new FAQsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Registration comes after construction and before the services manager, as in the other
        // providers.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds QRPromoContract.Presenter to a QRReaderPromoPresenter; the contract name and the
     * presenter name differ, and Dagger goes only by the contract type.
     */
    @Provides @Singleton
    QRPromoContract.Presenter  provideQRReaderPromoPresenter(ServicesManager apiManager,
                                                              DataBaseInteractor
                                                                      dataBaseInteractor,
                                                              SharePreferencesInteractor
                                                                      sharePreferencesInteractor,
                                                              WebServiceInteractor
                                                                      appInfo){
        QRReaderPromoPresenter presenter = new QRReaderPromoPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The reader presenter becomes the callback of its own interactor, leaving other
        // presenters' interactors unaffected.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentRoomsPresenter once per component. Reinjecting the contract returns the
     * same presenter instead of constructing a new one, so state it held earlier carries over.
     */
    @Provides @Singleton
    FragmentRoomsContract.Presenter  provideFragmentRoomsPresenter(ServicesManager apiManager,
                                                                    DataBaseInteractor
                                                                            dataBaseInteractor,
                                                                    SharePreferencesInteractor
                                                                            sharePreferencesInteractor,
                                                                    WebServiceInteractor
                                                                            appInfo){
        FragmentRoomsPresenter presenter = new FragmentRoomsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The rooms presenter and its interactor are linked here and stay linked while the scoped
        // presenter lives.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentRoomDetailsPresenter. Like the rooms presenter, it shares the database and
     * preferences interactors but has a separate web-service interactor.
     */
    @Provides @Singleton
    FragmentRoomDetailsContract.Presenter  provideFragmentRoomDetailsPresenter(ServicesManager apiManager,
                                                                     DataBaseInteractor
                                                                             dataBaseInteractor,
                                                                     SharePreferencesInteractor
                                                                             sharePreferencesInteractor,
                                                                     WebServiceInteractor
                                                                             appInfo){
        FragmentRoomDetailsPresenter presenter = new FragmentRoomDetailsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Its interactor reports to the room-details presenter alone.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies RecoveryPasswordPresenter. Because the preferences interactor is shared, anything
     * it stores is visible to LoginPresenter and the other presenters through the same instance.
     */
    @Provides @Singleton
    RecoveryPasswordContract.Presenter  provideRecoveryPasswordPresenter(ServicesManager apiManager,
                                                                   DataBaseInteractor
                                                                           dataBaseInteractor,
                                                                   SharePreferencesInteractor
                                                                           sharePreferencesInteractor,
                                                                   WebServiceInteractor
                                                                           appInfo){
        RecoveryPasswordPresenter presenter = new RecoveryPasswordPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The callback is set before the services manager, so both are in place when the provider
        // returns.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentRestaurantsContract.Presenter to FragmentRestaurantsPresenter. The
     * restaurant-related presenters that follow each get their own interactor from a separate call
     * to provideWebServiceInteractor.
     */
    @Provides @Singleton
    FragmentRestaurantsContract.Presenter  provideFragmentRestaurantsContractPresenter(ServicesManager
                                                                                               apiManager,
                                                                           DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                           SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                           WebServiceInteractor
                                                                                               appInfo){
        FragmentRestaurantsPresenter presenter = new FragmentRestaurantsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Only this presenter is the callback for the interactor built for this call.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }


    /**
     * The key is FragmentRestaurantsReserveContract.Presenter (plural "Restaurants"), while the
     * object is a FragmentRestaurantReservePresenter (singular). Whatever injects it must use the
     * plural contract name.
     */
    @Provides @Singleton
    FragmentRestaurantsReserveContract.Presenter  provideFragmentRestaurantsReserveContractPresenter(ServicesManager
                                                                                               apiManager,
                                                                                        DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                        SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                        WebServiceInteractor
                                                                                               appInfo){
        FragmentRestaurantReservePresenter presenter = new FragmentRestaurantReservePresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The reserve presenter is attached to its interactor after construction, following the
        // same order as the other bindings.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides ConfirmDataReservePresenter. It sees the same DataBaseInteractor as the reserve
     * presenter above, so data saved by one is readable by the other through that shared helper.
     */
    @Provides @Singleton
    ConfirmDataReserveContract.Presenter  provideConfirmDataReserveContractPresenter(ServicesManager
                                                                                               apiManager,
                                                                                        DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                        SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                        WebServiceInteractor
                                                                                               appInfo){
        ConfirmDataReservePresenter presenter = new ConfirmDataReservePresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Registration links this presenter to its own interactor, independent of the reserve
        // presenter's interactor.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentPreCheckinContract.Presenter. It is a different key from
     * PreCheckinContract.Presenter and the numbered pre-checkin contracts below, so each resolves
     * to its own presenter.
     */
    @Provides @Singleton
    FragmentPreCheckinContract.Presenter  provideFragmentPreCheckinContractPresenter(ServicesManager
                                                                                               apiManager,
                                                                                        DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                        SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                        WebServiceInteractor
                                                                                               appInfo){
        FragmentPreCheckinPresenter presenter = new FragmentPreCheckinPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The callback set here belongs to the FragmentPreCheckinPresenter alone.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentRestaurantDetailsPresenter. Building it once per component means the stored
     * language is applied for this binding only on first injection.
     */
    @Provides @Singleton
    FragmentRestaurantDetailsContract.Presenter  provideFragmentRestaurantDetailsContractPresenter(ServicesManager
                                                                                               apiManager,
                                                                                        DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                        SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                        WebServiceInteractor
                                                                                               appInfo){
        FragmentRestaurantDetailsPresenter presenter = new FragmentRestaurantDetailsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Callback and services manager are both set before return, so the presenter's interactor
        // is complete when whatever injects it receives it.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies FragmentRestaurantMenuPresenter with the shared database and preferences
     * interactors and a dedicated web-service interactor.
     */
    @Provides @Singleton
    FragmentRestaurantMenuContract.Presenter  provideFragmentRestaurantMenuContractPresenter(ServicesManager
                                                                                               apiManager,
                                                                                              DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                              SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                              WebServiceInteractor
                                                                                               appInfo){
        FragmentRestaurantMenuPresenter presenter = new FragmentRestaurantMenuPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The menu presenter becomes its interactor's callback; no other binding uses this
        // interactor.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds PreCheckinContract.Presenter to PreCheckinPresenter, separate from the
     * FragmentPreCheckin binding above even though the names are close.
     */
    @Provides @Singleton
    PreCheckinContract.Presenter  providePreCheckinContractPresenter(ServicesManager
                                                                                               apiManager,
                                                                                      DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                      SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                      WebServiceInteractor
                                                                                               appInfo){
        PreCheckinPresenter presenter = new PreCheckinPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Registration follows construction, as everywhere else in this module.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * The contract class is FragmentPreCheckInContractTwo (capital I), while the presenter class
     * is FragmentPreCheckinPresenterTwo. The key is the contract, so the spelling in the injection
     * point must match it.
     */
    @Provides @Singleton
    FragmentPreCheckInContractTwo.Presenter  provideFragmentPreCheckinContractTwoPresenter(ServicesManager
                                                                                     apiManager,
                                                                             DataBaseInteractor
                                                                                     dataBaseInteractor,
                                                                             SharePreferencesInteractor
                                                                                     sharePreferencesInteractor,
                                                                             WebServiceInteractor
                                                                                     appInfo){
        FragmentPreCheckinPresenterTwo presenter = new FragmentPreCheckinPresenterTwo(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // This second-step presenter gets its own interactor, so its callback is separate from the
        // first pre-checkin presenter's.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Same pattern for step three: the key is FragmentPreCheckInContractThree.Presenter and the
     * object is a FragmentPreCheckinPresenterThree, one per component.
     */
    @Provides @Singleton
    FragmentPreCheckInContractThree.Presenter  provideFragmentPreCheckinContractThreePresenter(ServicesManager
                                                                                               apiManager,
                                                                                               DataBaseInteractor
                                                                                                       dataBaseInteractor,
                                                                                               SharePreferencesInteractor
                                                                                                       sharePreferencesInteractor,
                                                                                               WebServiceInteractor
                                                                                                       appInfo){
        FragmentPreCheckinPresenterThree presenter = new FragmentPreCheckinPresenterThree
                (appInfo,
                        dataBaseInteractor,
                        sharePreferencesInteractor);
        // The step-three presenter is the only receiver for the interactor built for this call.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentRestaurantReservationsPresenter. It is a separate binding from the reserve
     * and confirm presenters, though all three share the database and preferences interactors.
     */
    @Provides @Singleton
    FragmentRestaurantReservationsContract.Presenter  provideFragmentRestaurantReservationsPresenter(ServicesManager
                                                                                               apiManager,
                                                                                                DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                                SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                                WebServiceInteractor
                                                                                               appInfo){
        FragmentRestaurantReservationsPresenter presenter = new
                FragmentRestaurantReservationsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The reservations presenter is attached to its own interactor here.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies FragmentServicesPresenter. The services manager set below is the same injected
     * ServicesManager every presenter's interactor receives.
     */
    @Provides @Singleton
    FragmentServicesContract.Presenter  provideFragmentServicesPresenter(ServicesManager
                                                                                               apiManager,
                                                                                                DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                                SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                                WebServiceInteractor
                                                                                               appInfo){
        FragmentServicesPresenter presenter = new
                FragmentServicesPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // After this call, this interactor reports to the services presenter.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentAccountContract.Presenter. Because the preferences interactor is shared,
     * account data stored through it is what the profile and login presenters read too.
     */
    @Provides @Singleton
    FragmentAccountContract.Presenter  provideFragmentAccountPresenter(ServicesManager
                                                                                               apiManager,
                                                                                                DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                                SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                                WebServiceInteractor
                                                                                               appInfo){
        FragmentAccountPresenter presenter = new
                FragmentAccountPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The account presenter becomes the callback of its dedicated interactor.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentCheckOutPresenter once per component with a newly built web-service
     * interactor, whose language is "Esp" or "Eng" depending on the resources at build time.
     */
    @Provides @Singleton
    FragmentCheckOutContract.Presenter  provideFragmentCheckOutPresenter(ServicesManager
                                                                                               apiManager,
                                                                                                DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                                SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                                WebServiceInteractor
                                                                                               appInfo){
        FragmentCheckOutPresenter presenter = new
                FragmentCheckOutPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Registration links checkout to its own interactor without touching the others.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies FragmentContactUsPresenter. Constructing it triggers the locale step in
     * provideWebServiceInteractor once, on first injection of this contract.
     */
    @Provides @Singleton
    FragmentContactUsContract.Presenter  provideFragmentContactUsPresenter(ServicesManager
                                                                                               apiManager,
                                                                                                DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                                SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                                WebServiceInteractor
                                                                                               appInfo){
        FragmentContactUsPresenter presenter = new
                FragmentContactUsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The contact presenter is attached only after it is fully constructed.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentShuttleContract.Presenter to FragmentShuttlePresenter, scoped so reinjection
     * returns the same object.
     */
    @Provides @Singleton
    FragmentShuttleContract.Presenter  provideFragmentShuttlePresenter(ServicesManager
                                                                                               apiManager,
                                                                                                DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                                SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                                WebServiceInteractor
                                                                                               appInfo){
        FragmentShuttlePresenter presenter = new
                FragmentShuttlePresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The shuttle presenter becomes this interactor's sole callback.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentProfileDetailsPresenter. It shares the preferences and database interactors
     * with FragmentProfileMoreDetailsPresenter at the end of this module, so both read the same
     * stored data.
     */
    @Provides @Singleton
    FragmentProfileDetailsContract.Presenter  provideFragmentProfileDetailsPresenter(ServicesManager
                                                                                               apiManager,
                                                                                      DataBaseInteractor
                                                                                               dataBaseInteractor,
                                                                                      SharePreferencesInteractor
                                                                                               sharePreferencesInteractor,
                                                                                      WebServiceInteractor
                                                                                               appInfo){
        FragmentProfileDetailsPresenter presenter = new
                FragmentProfileDetailsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Its interactor reports only to the profile-details presenter.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies FragmentChangePasswordPresenter with a dedicated web-service interactor and the
     * shared preferences interactor.
     */
    @Provides @Singleton
    FragmentChangePasswordContract.Presenter  provideFragmentChangePasswordContractPresenter(ServicesManager
                                                                                                     apiManager,
                                                                                             DataBaseInteractor
                                                                                                     dataBaseInteractor,
                                                                                             SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                                             WebServiceInteractor
                                                                                                     appInfo){
        FragmentChangePasswordPresenter presenter = new
                FragmentChangePasswordPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Callback registration precedes assigning the services manager, as in the other
        // providers.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentReservationPbMemberContract.Presenter. The member-reservation presenters that
     * follow share the database interactor, so reservation data saved by one is readable by the
     * others.
     */
    @Provides @Singleton
    FragmentReservationPbMemberContract.Presenter  provideFragmentReservationPbMemberContractPresenter(ServicesManager
                                                                                                     apiManager,
                                                                                           DataBaseInteractor
                                                                                                     dataBaseInteractor,
                                                                                           SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                                           WebServiceInteractor
                                                                                                     appInfo){
        FragmentReservationPbMemberPresenter presenter = new
                FragmentReservationPbMemberPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // This presenter is the callback for its own interactor only.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentSelectWeekPbMemberPresenter as a scoped instance, built the first time its
     * contract is injected.
     */
    @Provides @Singleton
    FragmentSelectWeekPbMemberContract.Presenter  provideFragmentSelectWeekPbMemberContractPresenter(ServicesManager
                                                                                                     apiManager,
                                                                                           DataBaseInteractor
                                                                                                     dataBaseInteractor,
                                                                                           SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                                           WebServiceInteractor
                                                                                                     appInfo){
        FragmentSelectWeekPbMemberPresenter presenter = new
                FragmentSelectWeekPbMemberPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The week-selection presenter is linked to a separate interactor from the reservation
        // presenter above.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies FragmentSelectRoomByPointsPbMemberPresenter. Its interactor, like every other, is
     * built from the one shared AppInfo.
     */
    @Provides @Singleton
    FragmentSelectRoomByPointsPbMemberContract.Presenter  provideFragmentSelectRoomByPointsPbMemberContractPresenter(ServicesManager
                                                                                                     apiManager,
                                                                                                     DataBaseInteractor
                                                                                                     dataBaseInteractor,
                                                                                                     SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                                                     WebServiceInteractor
                                                                                                     appInfo){
        FragmentSelectRoomByPointsPbMemberPresenter presenter = new
                FragmentSelectRoomByPointsPbMemberPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // After this, responses from this interactor go to the room-by-points presenter.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentShoppingCartContract.Presenter. Because the presenter is scoped, its state
     * persists for the component's lifetime unless the presenter clears it.
     */
    @Provides @Singleton
    FragmentShoppingCartContract.Presenter  provideFragmentShoppingCartContractPresenter(ServicesManager
                                                                                                     apiManager,
                                                                                         DataBaseInteractor
                                                                                                     dataBaseInteractor,
                                                                                         SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                                         WebServiceInteractor
                                                                                                     appInfo){
        FragmentShoppingCartPresenter presenter = new
                FragmentShoppingCartPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The cart presenter is registered as its interactor's callback.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides ReservationFixedWeeksPbPresenter, keyed by
     * ReservationFixedWeeksPbContract.Presenter and built once per component.
     */
    @Provides @Singleton
    ReservationFixedWeeksPbContract.Presenter  provideReservationFixedWeeksPbContractPresenter(ServicesManager
                                                                                                     apiManager,
                                                                            DataBaseInteractor
                                                                                                     dataBaseInteractor,
                                                                            SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                            WebServiceInteractor
                                                                                                     appInfo){
        ReservationFixedWeeksPbPresenter presenter = new
                ReservationFixedWeeksPbPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The fixed-weeks presenter is attached to its own interactor, separate from the other
        // member-reservation presenters' interactors.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds CheckInFragmentContract.Presenter to CheckInFragmentPresenter, which is separate from
     * the pre-checkin presenters above.
     */
    @Provides @Singleton
    CheckInFragmentContract.Presenter  provideCheckInFragmentContractPresenter(ServicesManager
                                                                                                     apiManager,
                                                                                         DataBaseInteractor
                                                                                                     dataBaseInteractor,
                                                                                         SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                                         WebServiceInteractor
                                                                                                     appInfo){
        CheckInFragmentPresenter presenter = new
                CheckInFragmentPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // Registration links the check-in presenter to its interactor after construction.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies FragmentChatPresenter with a dedicated web-service interactor, whose language was
     * set while that interactor was built.
     */
    @Provides @Singleton
    FragmentChatContract.Presenter  provideFragmentChatContractPresenter(ServicesManager
                                                                                                     apiManager,
                                                                                  DataBaseInteractor
                                                                                                     dataBaseInteractor,
                                                                                  SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                                  WebServiceInteractor
                                                                                                     appInfo){
        FragmentChatPresenter presenter = new
                FragmentChatPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The chat presenter becomes the only callback of this interactor.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentTransportationPresenter, separate from FragmentShuttlePresenter even though
     * both share the database and preferences interactors.
     */
    @Provides @Singleton
    FragmentTransportationContract.Presenter  provideFragmentTransportationContractPresenter(ServicesManager
                                                                                                     apiManager,
                                                                                  DataBaseInteractor
                                                                                                     dataBaseInteractor,
                                                                                  SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                                  WebServiceInteractor
                                                                                                     appInfo){
        FragmentTransportationPresenter presenter = new
                FragmentTransportationPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The transportation presenter is attached to the interactor created for this call.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentSpasContract.Presenter to a single FragmentSpasPresenter per component.
     */
    @Provides @Singleton
    FragmentSpasContract.Presenter  provideFragmentSpasContractPresenter(ServicesManager
                                                                         apiManager,
                                                                         DataBaseInteractor dataBaseInteractor,
                                                                         SharePreferencesInteractor
                                                                         sharePreferencesInteractor,
                                                                         WebServiceInteractor
                                                                         appInfo){
        FragmentSpasPresenter presenter = new
                FragmentSpasPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // This interactor reports to the spas presenter alone.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentMealPlanPresenter, built on first injection and reused afterwards.
     */
    @Provides @Singleton
    FragmentMealPlanContract.Presenter  provideFragmentMealPlanContractPresenter(ServicesManager
                                                                         apiManager,
                                                                         DataBaseInteractor dataBaseInteractor,
                                                                         SharePreferencesInteractor
                                                                         sharePreferencesInteractor,
                                                                         WebServiceInteractor
                                                                         appInfo){
        FragmentMealPlanPresenter presenter = new
                FragmentMealPlanPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The meal-plan presenter is registered as the callback before the services manager is
        // assigned.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Supplies FragmentGolfPresenter with the standard three interactors.
     */
    @Provides @Singleton
    FragmentGolfContract.Presenter  provideFragmentGolfContractPresenter(ServicesManager
                                                                                 apiManager,
                                                                                 DataBaseInteractor dataBaseInteractor,
                                                                                 SharePreferencesInteractor
                                                                                         sharePreferencesInteractor,
                                                                                 WebServiceInteractor
                                                                                         appInfo){
        FragmentGolfPresenter presenter = new
                FragmentGolfPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The golf presenter's interactor is its own, so this callback does not replace any other
        // presenter's.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentDailyActivitieContract.Presenter; the parameter list starts on the following
     * line, but Dagger treats it the same as the other providers.
     */
    @Provides @Singleton
    FragmentDailyActivitieContract.Presenter  provideFragmentDailyActivitieContractPresenter
                                                                                  (ServicesManager
                                                                         apiManager,
                                                                         DataBaseInteractor dataBaseInteractor,
                                                                         SharePreferencesInteractor
                                                                         sharePreferencesInteractor,
                                                                         WebServiceInteractor
                                                                         appInfo){
        FragmentDailyActivitiePresenter presenter = new
                FragmentDailyActivitiePresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The daily-activity presenter is attached to its interactor here.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentIMapContract.Presenter to a single FragmentIMapPresenter (hotel map, module 13).
     */
    @Provides @Singleton
    FragmentIMapContract.Presenter  provideFragmentIMapContractPresenter(ServicesManager
                                                                                 apiManager,
                                                                         DataBaseInteractor dataBaseInteractor,
                                                                         SharePreferencesInteractor
                                                                         sharePreferencesInteractor,
                                                                         WebServiceInteractor
                                                                         appInfo){
        // Builds the map presenter with the same three interactors as the others; its web-service
        // interactor was created for this call alone.
        FragmentIMapPresenter presenter = new
                FragmentIMapPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // From here on, this interactor reports to the map presenter only.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentMyReservationsPresenter. It reads the same DataBaseInteractor the
     * reservation presenters above write through.
     */
    @Provides @Singleton
    FragmentMyReservationsContract.Presenter  provideFragmentMyReservationsContractPresenter
            (ServicesManager
             apiManager,
             DataBaseInteractor dataBaseInteractor,
             SharePreferencesInteractor
             sharePreferencesInteractor,
             WebServiceInteractor
             appInfo){
        FragmentMyReservationsPresenter presenter = new
                FragmentMyReservationsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The my-reservations presenter becomes this interactor's callback.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds FragmentRestaurantSeeMoreContract.Presenter to a scoped
     * FragmentRestaurantSeeMorePresenter that shares storage with the other restaurant presenters.
     */
    @Provides @Singleton
    FragmentRestaurantSeeMoreContract.Presenter  provideFragmentRestaurantSeeMoreContractPresenter(ServicesManager
                                                                              apiManager,
                                                                              DataBaseInteractor dataBaseInteractor,
                                                                              SharePreferencesInteractor
                                                                              sharePreferencesInteractor,
                                                                              WebServiceInteractor
                                                                              appInfo){
        FragmentRestaurantSeeMorePresenter presenter = new
                FragmentRestaurantSeeMorePresenter(appInfo,
															                     dataBaseInteractor,
															                     sharePreferencesInteractor);
        // Registration links the see-more presenter to its own interactor.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * The key is ConfirmarCuentaContract.Presenter, served by ConfirmarCuentaPresenter, despite
     * the method's own name. Dagger ignores method names, so only the return type matters.
     */
    @Provides @Singleton
    ConfirmarCuentaContract.Presenter  provideActivityAccountConfirmContractPresenter(ServicesManager
                                                                              apiManager,
                                                                              DataBaseInteractor dataBaseInteractor,
                                                                              SharePreferencesInteractor
                                                                              sharePreferencesInteractor,
                                                                              WebServiceInteractor
                                                                              appInfo){
        ConfirmarCuentaPresenter presenter = new
                ConfirmarCuentaPresenter(appInfo,
				dataBaseInteractor,
				sharePreferencesInteractor);
        // The account-confirmation presenter is attached to its dedicated interactor.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides IniciarSesionPresenter under IniciarSesionContract.Presenter. It is a separate
     * binding from LoginContract.Presenter, so the two get different presenters and interactors.
     */
    @Provides @Singleton
    IniciarSesionContract.Presenter  provideActivityIniciarSesionPresenter(ServicesManager
                                                                              apiManager,
                                                                                      DataBaseInteractor dataBaseInteractor,
                                                                                      SharePreferencesInteractor
                                                                              sharePreferencesInteractor,
                                                                                      WebServiceInteractor
                                                                              appInfo){
        IniciarSesionPresenter presenter = new
                IniciarSesionPresenter(appInfo,
                                               dataBaseInteractor,
                                               sharePreferencesInteractor);
        // The presenter is registered as its interactor's callback after construction.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds RegistroContract.Presenter to RegistroPresenter. It shares the preferences interactor
     * with IniciarSesionPresenter, so values stored by one can be read by the other.
     */
    @Provides @Singleton
    RegistroContract.Presenter  provideActivityRegistroSesionPresenter(ServicesManager
                                                                                                 apiManager,
                                                                       DataBaseInteractor dataBaseInteractor,
                                                                       SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                       WebServiceInteractor
                                                                                                     appInfo){
        RegistroPresenter presenter = new
                RegistroPresenter(appInfo,
                                   dataBaseInteractor,
                                   sharePreferencesInteractor);
        // The registro presenter becomes the only receiver of this interactor.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides LoginSplashPresenter. When this is the first contract injected, its interactor's
     * construction is the first to apply the stored language to the app.
     */
    @Provides @Singleton
    LoginSplashContract.Presenter  provideActivityLoginSplashPresenter(ServicesManager
                                                                                                 apiManager,
                                                                       DataBaseInteractor dataBaseInteractor,
                                                                       SharePreferencesInteractor
                                                                                                     sharePreferencesInteractor,
                                                                       WebServiceInteractor
                                                                                                     appInfo){
        LoginSplashPresenter presenter = new
                LoginSplashPresenter(appInfo,
                                   dataBaseInteractor,
                                   sharePreferencesInteractor);
        // The splash presenter is attached to the interactor built for it.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Binds VerificaInformacionContract.Presenter to a scoped VerificaInformacionPresenter with
     * the standard interactors.
     */
    @Provides @Singleton
    VerificaInformacionContract.Presenter  provideActiviryVerificaInformacionPresenter(ServicesManager
                                                                                                         apiManager,
                                                                                                       DataBaseInteractor dataBaseInteractor,
                                                                                                       SharePreferencesInteractor
                                                                                                                                     sharePreferencesInteractor,
                                                                                                       WebServiceInteractor
                                                                                                                                     appInfo){
        VerificaInformacionPresenter presenter = new
                VerificaInformacionPresenter(appInfo,
                                   dataBaseInteractor,
                                   sharePreferencesInteractor);
        // This interactor reports to the verification presenter alone.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }

    /**
     * Provides FragmentProfileMoreDetailsPresenter. It shares the preferences and database
     * interactors with FragmentProfileDetailsPresenter but uses its own web-service interactor.
     */
    @Provides @Singleton
    FragmentProfileMoreDetailsContract.Presenter  provideFragmentProfileMoreDetailsPresenter(ServicesManager
                                                                              apiManager,
                                                                              DataBaseInteractor dataBaseInteractor,
                                                                              SharePreferencesInteractor
                                                                              sharePreferencesInteractor,
                                                                              WebServiceInteractor
                                                                              appInfo){
        FragmentProfileMoreDetailsPresenter presenter = new
                FragmentProfileMoreDetailsPresenter(appInfo,
                dataBaseInteractor,
                sharePreferencesInteractor);
        // The callback is set here and the services manager next, so the interactor is complete
        // only when the provider returns.
        appInfo.setCallBack(presenter);
        appInfo.setServicesManager(apiManager);
        return presenter;
    }
}
