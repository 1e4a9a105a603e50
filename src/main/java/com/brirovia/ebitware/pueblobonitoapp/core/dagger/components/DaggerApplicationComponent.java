/*
 * Builds the app's dependency graph with Dagger providers and hands the screens their
 * dependencies. The Builder collects three modules, and the constructor runs initialize and then
 * initialize2. Those methods chain factory providers into a network stack (Gson, converter,
 * OkHttpClient, Retrofit, ServicesManager), database and shared-preference helpers, and one
 * presenter provider per screen contract. From these they build one MembersInjector per screen.
 * Every provider except the base URL and the web service interactor is wrapped in ScopedProvider,
 * so it yields one instance per component, and screens given the same provider share that
 * instance. Each inject overload passes its screen to the matching injector, so a screen can only
 * be injected after build has returned.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideActiviryVerificaInformacionPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideActivityAccountConfirmContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideActivityIniciarSesionPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideActivityLoginSplashPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideActivityRegistroSesionPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideAppInfoFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideBaseActivityContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideBaseInteractorFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideCheckInFragmentContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideConfirmDataReserveContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideConfirmOwnerAccountContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideContextFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideCreateClientAccountContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideDBHelperFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFAQsPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentAccountPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentBookNowContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentChangePasswordContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentChatContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentCheckOutPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentContactUsPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentDailyActivitieContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentIMapContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentGolfContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentHotelsContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentHotelsDetailsContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentMealPlanContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentMyReservationsContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentNotificationsContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentPreCheckinContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentPreCheckinContractThreePresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentPreCheckinContractTwoPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentProfileDetailsPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentProfileMoreDetailsPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentPromotionsContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentRegisterUserTwoContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentReservationPbMemberContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentRestaurantDetailsContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentRestaurantMenuContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentRestaurantReservationsPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentRestaurantSeeMoreContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentRestaurantsContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentRestaurantsReserveContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentRoomDetailsPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentRoomsPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentSelectRoomByPointsPbMemberContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentServicesPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentShoppingCartContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentShuttlePresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentSpasContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideFragmentTransportationContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideLoginContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideMainContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideOwnerAccountContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvidePreCheckinContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideQRReaderPromoPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideRecoveryPasswordPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideReservationFixedWeeksPbContractPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideResourcesFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideSharedPreferencesFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideSharedPreferencesUtilsFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideTermsAndConditionsPresenterFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule_ProvideWebServiceInteractorFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ApplicationModule;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ApplicationModule_ProvideBaseUrlFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ApplicationModule_ProvideNetworkTimeoutInSecondsFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ClientModule;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ClientModule_ProvideGsonConverterFactoryFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ClientModule_ProvideGsonFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ClientModule_ProvideLoginInterceptorFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ClientModule_ProvideOkHttpClientFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ClientModule_ProvideRetrofitFactory;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ClientModule_ProvideServiceManagerFactory;
import com.brirovia.ebitware.pueblobonitoapp.model.database.DBHelper;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.AppInfo;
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
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.AccountConfirmActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.AccountConfirmActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.ConfirmOwnerAccount;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.ConfirmOwnerAccount_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.CreateAccountActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.CreateAccountActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.CreateClientAccountActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.CreateClientAccountActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.ExampleCoordinatorLayoutRestaurantActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.ExampleCoordinatorLayoutRestaurantActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.CuentaPropietarioActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.CuentaPropietarioActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.IniciarSesionActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.IniciarSesionActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroHoteleroActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroHoteleroActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroPBMemberActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroPBMemberActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroReservacionActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroReservacionActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.VerificarInformacionRedesActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.VerificarInformacionRedesActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.QRReadActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.QRReadActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.RegistrarmeActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.RegistrarmeActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.VerificaInformacionActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.VerificaInformacionActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FormPreCheckIn;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FormPreCheckIn_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.Login;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.Login_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.PasswordRecovery;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.PasswordRecoveryMail;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.PasswordRecoveryMail_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.PasswordRecoverySms;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.PasswordRecoverySms_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.PasswordRecovery_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.QRReadPromo;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.QRReadPromo_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SearchAccountOwner;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SearchAccountOwner_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.TermsAndConditions;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.TermsAndConditions_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ChangePasswordFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ChangePasswordFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ChatFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ChatFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckInFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckInFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckInOkFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckInOkFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckOutFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckOutFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ConfirmDataReserveFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ConfirmDataReserveFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ContactUsFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ContactUsFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.CuentaReservacionesFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.CuentaReservacionesFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentMiPerfilPasos;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentMiPerfilPasos_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentMisContratos;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentMisContratos_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentPagoMantenimiento;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentPagoMantenimiento_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentPaquetesServicios;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentPaquetesServicios_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservacionesGolfFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservacionesGolfFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservacionesSpaFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservacionesSpaFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservarSpaFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservarSpaFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.UpdateHotelUserAddresFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.UpdateHotelUserAddresFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentAccount;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentAccount_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentBookNow;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentBookNow_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentCategorys;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentCategorys_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentConfirmSpa;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentConfirmSpa_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentActivities;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentActivities_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDailyActivitie;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDailyActivitie_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentGallery;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentGallery_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDetailGolf;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDetailGolf_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentFAQs;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentFAQs_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentGolf;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentGolf_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotelDetails;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotelDetails_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotels;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotels_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMap;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMap_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMealPlan;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMealPlan_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMoreMenu;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMoreMenu_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentNotifications;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentNotifications_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInOneNOSEUSA;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInOneNOSEUSA_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInThreeNOSEUSA;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInThreeNOSEUSA_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInTwoNOSEUSA;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInTwoNOSEUSA_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPromotionPolicies;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPromotionPolicies_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPromotions;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPromotions_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRegisterUserOne;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRegisterUserOne_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRegisterUserTwo;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRegisterUserTwo_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationPbMember;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationPbMember_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantDetails;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantDetails_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantReservations;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantReservations_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantSeeMore;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantSeeMore_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurants;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsInformation;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsInformation_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsMenu;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsMenu_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsReserve;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsReserve_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurants_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRoomDetailsNoSeUsa;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRoomDetailsNoSeUsa_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRooms;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRooms_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSelectRoomByPointsPbMemberNOSEUSA;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSelectRoomByPointsPbMemberNOSEUSA_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSelectWeekNOSEUSA;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSelectWeekNOSEUSA_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentServices;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentServices_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSettings;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSettings_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentShoppingCart_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSpaServices;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSpaServices_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSpas;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSpas_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentTransportation;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentTransportationDataFlight;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentTransportationDataFlight_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentTransportation_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ProfileDetailsFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ProfileDetailsFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ProfileMoreDetailsFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ProfileMoreDetailsFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ReservationFixedOrFloatPbFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ReservationFixedOrFloatPbFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ReservationPointsPbFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ReservationPointsPbFragment_MembersInjector;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ShuttleFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ShuttleFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Supplies the base URL from ApplicationModule. It is not wrapped in ScopedProvider, so the
   * component keeps no cached value for it; in this component it is passed only to the Retrofit
   * provider, which is scoped.
   */
  private Provider<String> provideBaseUrlProvider;

  /**
   * Scoped Gson. It is handed out as one instance per component, and the converter factory
   * provider below is built on top of it.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Retrofit converter factory derived from the scoped Gson provider. JSON conversion for every
   * request through this component's Retrofit therefore goes through the Gson instance that
   * provideGsonProvider holds.
   */
  private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

  /**
   * Integer from ApplicationModule that, with the interceptor provider, is passed into the
   * OkHttpClient factory. It is scoped, so once read it stays fixed for the life of the component.
   */
  private Provider<Integer> provideNetworkTimeoutInSecondsProvider;

  /**
   * Holds the HttpLoggingInterceptor named by its type. In this file it is passed only to the
   * OkHttpClient provider, so it affects only traffic through that client.
   */
  private Provider<HttpLoggingInterceptor> provideLoginInterceptorProvider;

  /**
   * Scoped OkHttpClient built from the timeout and interceptor providers. All Retrofit traffic of
   * this component shares this one client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Scoped Retrofit combining the base URL, the converter factory and the OkHttpClient. In this
   * file it is passed only to the ServicesManager provider.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * ServicesManager built from Retrofit. It is the first of the four shared inputs that every
   * presenter provider in this component receives, which gives all presenters one ServicesManager.
   */
  private Provider<ServicesManager> provideServiceManagerProvider;

  /**
   * Scoped DBHelper from AndroidModule. Its only consumer in this file is the DataBaseInteractor
   * provider, so one helper object backs every presenter's database access here.
   */
  private Provider<DBHelper> provideDBHelperProvider;

  /**
   * DataBaseInteractor over the scoped DBHelper. It is the second shared presenter input. Its
   * field name says BaseInteractor, but the type shows it is the database interactor.
   */
  private Provider<DataBaseInteractor> provideBaseInteractorProvider;

  /**
   * Scoped SharedPreferences from AndroidModule. In this file only the SharePreferencesInteractor
   * provider reads it.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Scoped SharePreferencesInteractor, the third shared presenter input. It is also injected
   * directly into TermsAndConditions, FragmentSettings and FragmentMoreMenu, so those screens and
   * the presenters all see the same object.
   */
  private Provider<SharePreferencesInteractor> provideSharedPreferencesUtilsProvider;

  /**
   * Scoped Context from AndroidModule. It feeds AppInfo and is passed to every injector that also
   * takes the BaseActivity presenter.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Scoped AppInfo derived from the Context provider. It is the only input of the web service
   * interactor provider.
   */
  private Provider<AppInfo> provideAppInfoProvider;

  /**
   * WebServiceInteractor, the fourth shared presenter input. It is not wrapped in ScopedProvider,
   * so the component holds no single instance of it; whether presenters end up sharing one depends
   * on what AndroidModule returns per call.
   */
  private Provider<WebServiceInteractor> provideWebServiceInteractorProvider;

  /**
   * Scoped BaseActivityContract presenter. Every injector that takes Context also takes this
   * provider first, so all those activities receive one presenter object for the life of the
   * component.
   */
  private Provider<BaseActivityContract.Presenter> provideBaseActivityContractPresenterProvider;

  /**
   * Scoped Resources from AndroidModule. Every MembersInjector in this component receives this
   * provider, so every screen shares one Resources object.
   */
  private Provider<Resources> provideResourcesProvider;

  /**
   * Scoped main presenter. Both MainActivity and SecondaryActivity are given this provider, so the
   * two screens receive the same instance.
   */
  private Provider<MainContract.Presenter> provideMainContractPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Scoped presenter typed TermsAndConditionsContract. It is shared by the TermsAndConditions
   * activity and FragmentPromotionPolicies, so any state it keeps is seen by both screens.
   */
  private Provider<TermsAndConditionsContract.Presenter> provideTermsAndConditionsPresenterProvider;

  private MembersInjector<TermsAndConditions> termsAndConditionsMembersInjector;

  /**
   * Scoped QRPromoContract presenter. In this file only the QRReadPromo injector takes it.
   */
  private Provider<QRPromoContract.Presenter> provideQRReaderPromoPresenterProvider;

  private MembersInjector<QRReadPromo> qRReadPromoMembersInjector;

  private Provider<FragmentHotelsContract.Presenter> provideFragmentHotelsContractPresenterProvider;

  private MembersInjector<FragmentHotels> fragmentHotelsMembersInjector;

  private Provider<FragmentNotificationsContract.Presenter> provideFragmentNotificationsContractPresenterProvider;

  private MembersInjector<FragmentNotifications> fragmentNotificationsMembersInjector;

  private Provider<FragmentPromotionsContract.Presenter> provideFragmentPromotionsContractPresenterProvider;

  private MembersInjector<FragmentPromotions> fragmentPromotionsMembersInjector;

  /**
   * Injector for SecondaryActivity. It is built from exactly the same four providers as
   * mainActivityMembersInjector, so the two screens get identical dependencies.
   */
  private MembersInjector<SecondaryActivity> secondaryActivityMembersInjector;

  private Provider<CreateClientAccountContract.Presenter> provideCreateClientAccountContractPresenterProvider;

  private MembersInjector<CreateClientAccountActivity> createClientAccountActivityMembersInjector;

  /**
   * Injector for FragmentRegisterUserOne. It takes only Resources, while the second registration
   * step gets its own presenter through fragmentRegisterUserTwoMembersInjector.
   */
  private MembersInjector<FragmentRegisterUserOne> fragmentRegisterUserOneMembersInjector;

  private Provider<FragmentHotelsDetailsContract.Presenter> provideFragmentHotelsDetailsContractPresenterProvider;

  private MembersInjector<FragmentHotelDetails> fragmentHotelDetailsMembersInjector;

  private Provider<FragmentBookNowContract.Presenter> provideFragmentBookNowContractPresenterProvider;

  private MembersInjector<FragmentBookNow> fragmentBookNowMembersInjector;

  /**
   * Scoped presenter typed SearchAccountOwnerContract.Presenter. Despite the OwnerAccount name on
   * the provider, only the SearchAccountOwner injector receives it.
   */
  private Provider<SearchAccountOwnerContract.Presenter> provideOwnerAccountContractPresenterProvider;

  private MembersInjector<SearchAccountOwner> searchAccountOwnerMembersInjector;

  private Provider<ConfirmOwnerAccountContract.Presenter> provideConfirmOwnerAccountContractPresenterProvider;

  private MembersInjector<ConfirmOwnerAccount> confirmOwnerAccountMembersInjector;

  /**
   * Injector for CreateAccountActivity. It gets the BaseActivity presenter, Context and Resources
   * but no screen-specific presenter.
   */
  private MembersInjector<CreateAccountActivity> createAccountActivityMembersInjector;

  private Provider<LoginContract.Presenter> provideLoginContractPresenterProvider;

  private MembersInjector<Login> loginMembersInjector;

  /**
   * Injector for PasswordRecovery. Like CreateAccountActivity, it takes no screen presenter; the
   * SMS and mail screens are the ones given the recovery presenter.
   */
  private MembersInjector<PasswordRecovery> passwordRecoveryMembersInjector;

  /**
   * Scoped RecoveryPasswordContract presenter, shared by PasswordRecoverySms and
   * PasswordRecoveryMail, so a value one of them stores in it is visible to the other.
   */
  private Provider<RecoveryPasswordContract.Presenter> provideRecoveryPasswordPresenterProvider;

  private MembersInjector<PasswordRecoverySms> passwordRecoverySmsMembersInjector;

  private MembersInjector<PasswordRecoveryMail> passwordRecoveryMailMembersInjector;

  private Provider<FragmentRoomsContract.Presenter> provideFragmentRoomsPresenterProvider;

  private MembersInjector<FragmentRooms> fragmentRoomsMembersInjector;

  private Provider<FragmentRoomDetailsContract.Presenter> provideFragmentRoomDetailsPresenterProvider;

  private MembersInjector<FragmentRoomDetailsNoSeUsa> fragmentRoomDetailsNoSeUsaMembersInjector;

  /**
   * Injector for FragmentReservationHotelero. It takes only Resources, so it receives no presenter
   * from this component.
   */
  private MembersInjector<FragmentReservationHotelero> fragmentReservationHoteleroMembersInjector;

  private Provider<FragmentRestaurantsContract.Presenter> provideFragmentRestaurantsContractPresenterProvider;

  private MembersInjector<FragmentRestaurants> fragmentRestaurantsMembersInjector;

  /**
   * Injector for FragmentRestaurantsInformation. It takes only Resources, unlike the neighbouring
   * restaurant fragments that are given presenters.
   */
  private MembersInjector<FragmentRestaurantsInformation> fragmentRestaurantsInformationMembersInjector;

  /**
   * Injector for ExampleCoordinatorLayoutRestaurantActivity. It gets the three activity-wide
   * providers but no screen presenter.
   */
  private MembersInjector<ExampleCoordinatorLayoutRestaurantActivity> exampleCoordinatorLayoutRestaurantActivityMembersInjector;

  private Provider<FragmentRestaurantsReserveContract.Presenter> provideFragmentRestaurantsReserveContractPresenterProvider;

  private MembersInjector<FragmentRestaurantsReserve> fragmentRestaurantsReserveMembersInjector;

  /**
   * Scoped presenter for the first pre-check-in fragment. The second and third fragments each have
   * their own contract and provider, so these three steps share no presenter object.
   */
  private Provider<FragmentPreCheckinContract.Presenter> provideFragmentPreCheckinContractPresenterProvider;

  private MembersInjector<FragmentPreCheckInOneNOSEUSA> fragmentPreCheckInOneNOSEUSAMembersInjector;

  private Provider<FragmentPreCheckInContractTwo.Presenter> provideFragmentPreCheckinContractTwoPresenterProvider;

  private MembersInjector<FragmentPreCheckInTwoNOSEUSA> fragmentPreCheckInTwoNOSEUSAMembersInjector;

  private Provider<FragmentPreCheckInContractThree.Presenter> provideFragmentPreCheckinContractThreePresenterProvider;

  private MembersInjector<FragmentPreCheckInThreeNOSEUSA> fragmentPreCheckInThreeNOSEUSAMembersInjector;

  /**
   * Scoped PreCheckinContract presenter used only by FormPreCheckIn. It is separate from the three
   * fragment-level pre-check-in presenters.
   */
  private Provider<PreCheckinContract.Presenter> providePreCheckinContractPresenterProvider;

  private MembersInjector<FormPreCheckIn> formPreCheckInMembersInjector;

  /**
   * Injector for CheckInOkFragment. It takes only Resources.
   */
  private MembersInjector<CheckInOkFragment> checkInOkFragmentMembersInjector;

  private Provider<ConfirmDataReserveContract.Presenter> provideConfirmDataReserveContractPresenterProvider;

  private MembersInjector<ConfirmDataReserveFragment> confirmDataReserveFragmentMembersInjector;

  private Provider<FragmentRestaurantDetailsContract.Presenter> provideFragmentRestaurantDetailsContractPresenterProvider;

  private MembersInjector<FragmentRestaurantDetails> fragmentRestaurantDetailsMembersInjector;

  private Provider<FragmentRestaurantReservationsContract.Presenter> provideFragmentRestaurantReservationsPresenterProvider;

  private MembersInjector<FragmentRestaurantReservations> fragmentRestaurantReservationsMembersInjector;

  private Provider<FragmentServicesContract.Presenter> provideFragmentServicesPresenterProvider;

  private MembersInjector<FragmentServices> fragmentServicesMembersInjector;

  /**
   * Scoped FragmentAccountContract presenter. It is shared by FragmentAccount,
   * FragmentMisContratos, FragmentPagoMantenimiento, CuentaReservacionesFragment,
   * FragmentPaquetesServicios and FragmentMiPerfilPasos, which makes it the shared state for all
   * six screens.
   */
  private Provider<FragmentAccountContract.Presenter> provideFragmentAccountPresenterProvider;

  private MembersInjector<FragmentAccount> fragmentAccountMembersInjector;

  /**
   * Injector for FragmentSettings. It takes Resources and the SharePreferencesInteractor rather
   * than a presenter.
   */
  private MembersInjector<FragmentSettings> fragmentSettingsMembersInjector;

  /**
   * Injector for FragmentLanguage. It takes only Resources.
   */
  private MembersInjector<FragmentLanguage> fragmentLanguageMembersInjector;

  private Provider<FragmentCheckOutContract.Presenter> provideFragmentCheckOutPresenterProvider;

  private MembersInjector<CheckOutFragment> checkOutFragmentMembersInjector;

  private Provider<FragmentContactUsContract.Presenter> provideFragmentContactUsPresenterProvider;

  private MembersInjector<ContactUsFragment> contactUsFragmentMembersInjector;

  private Provider<FragmentShuttleContract.Presenter> provideFragmentShuttlePresenterProvider;

  private MembersInjector<ShuttleFragment> shuttleFragmentMembersInjector;

  private Provider<FragmentProfileDetailsContract.Presenter> provideFragmentProfileDetailsPresenterProvider;

  private MembersInjector<ProfileDetailsFragment> profileDetailsFragmentMembersInjector;

  private Provider<FragmentChangePasswordContract.Presenter> provideFragmentChangePasswordContractPresenterProvider;

  private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

  private Provider<FragmentRestaurantMenuContract.Presenter> provideFragmentRestaurantMenuContractPresenterProvider;

  private MembersInjector<FragmentRestaurantsMenu> fragmentRestaurantsMenuMembersInjector;

  private Provider<FragmentReservationPbMemberContract.Presenter> provideFragmentReservationPbMemberContractPresenterProvider;

  private MembersInjector<FragmentReservationPbMember> fragmentReservationPbMemberMembersInjector;

  /**
   * Injector for FragmentSelectWeekNOSEUSA. It takes only Resources.
   */
  private MembersInjector<FragmentSelectWeekNOSEUSA> fragmentSelectWeekNOSEUSAMembersInjector;

  private Provider<FragmentSelectRoomByPointsPbMemberContract.Presenter> provideFragmentSelectRoomByPointsPbMemberContractPresenterProvider;

  private MembersInjector<FragmentSelectRoomByPointsPbMemberNOSEUSA> fragmentSelectRoomByPointsPbMemberNOSEUSAMembersInjector;

  private Provider<FragmentShoppingCartContract.Presenter> provideFragmentShoppingCartContractPresenterProvider;

  private MembersInjector<FragmentShoppingCart> fragmentShoppingCartMembersInjector;

  private Provider<FragmentRegisterUserTwoContract.Presenter> provideFragmentRegisterUserTwoContractPresenterProvider;

  private MembersInjector<FragmentRegisterUserTwo> fragmentRegisterUserTwoMembersInjector;

  /**
   * Injector for FragmentMoreMenu. Like FragmentSettings, it receives the
   * SharePreferencesInteractor instead of a presenter.
   */
  private MembersInjector<FragmentMoreMenu> fragmentMoreMenuMembersInjector;

  /**
   * Scoped ReservationFixedWeeksPbContract presenter. It is shared by
   * ReservationFixedOrFloatPbFragment and ReservationPointsPbFragment.
   */
  private Provider<ReservationFixedWeeksPbContract.Presenter> provideReservationFixedWeeksPbContractPresenterProvider;

  private MembersInjector<ReservationFixedOrFloatPbFragment> reservationFixedOrFloatPbFragmentMembersInjector;

  private Provider<CheckInFragmentContract.Presenter> provideCheckInFragmentContractPresenterProvider;

  private MembersInjector<CheckInFragment> checkInFragmentMembersInjector;

  private MembersInjector<ReservationPointsPbFragment> reservationPointsPbFragmentMembersInjector;

  private Provider<FragmentChatContract.Presenter> provideFragmentChatContractPresenterProvider;

  private MembersInjector<ChatFragment> chatFragmentMembersInjector;

  private Provider<FragmentMealPlanContract.Presenter> provideFragmentMealPlanContractPresenterProvider;

  private MembersInjector<FragmentMealPlan> fragmentMealPlanMembersInjector;

  private Provider<FragmentIMapContract.Presenter> provideFragmentIMapContractPresenterProvider;

  private MembersInjector<FragmentMap> fragmentMapMembersInjector;

  /**
   * Scoped transportation presenter, shared by FragmentTransportation and
   * FragmentTransportationDataFlight. Data one of them leaves in the presenter is therefore
   * available to the other.
   */
  private Provider<FragmentTransportationContract.Presenter> provideFragmentTransportationContractPresenterProvider;

  private MembersInjector<FragmentTransportation> fragmentTransportationMembersInjector;

  private MembersInjector<FragmentTransportationDataFlight> fragmentTransportationDataFlightMembersInjector;

  /**
   * Scoped spas presenter, shared by six screens: FragmentSpas, FragmentCategorys,
   * FragmentSpaServices, FragmentConfirmSpa, ReservacionesSpaFragment and ReservarSpaFragment.
   */
  private Provider<FragmentSpasContract.Presenter> provideFragmentSpasContractPresenterProvider;

  private MembersInjector<FragmentSpas> fragmentSpasMembersInjector;

  private MembersInjector<FragmentCategorys> fragmentCategorysMembersInjector;

  private MembersInjector<FragmentSpaServices> fragmentSpaServicesMembersInjector;

  private MembersInjector<FragmentConfirmSpa> fragmentConfirmSpaMembersInjector;

  /**
   * Scoped golf presenter, shared by FragmentGolf, FragmentDetailGolf and
   * ReservacionesGolfFragment.
   */
  private Provider<FragmentGolfContract.Presenter> provideFragmentGolfContractPresenterProvider;

  private MembersInjector<FragmentGolf> fragmentGolfMembersInjector;

  private MembersInjector<FragmentDetailGolf> fragmentDetailGolfMembersInjector;

  /**
   * Scoped daily-activities presenter, given to both FragmentDailyActivitie and
   * FragmentActivities.
   */
  private Provider<FragmentDailyActivitieContract.Presenter> provideFragmentDailyActivitieContractPresenterProvider;

  private MembersInjector<FragmentDailyActivitie> fragmentDailyActivitieMembersInjector;

  private MembersInjector<FragmentActivities> fragmentActivitiesMembersInjector;

  private MembersInjector<FragmentGallery> fragmentGalleryMembersInjector;

  private Provider<FragmentMyReservationsContract.Presenter> provideFragmentMyReservationsContractPresenterProvider;

  private MembersInjector<FragmentMyReservations> fragmentMyReservationsMembersInjector;

  private Provider<FragmentRestaurantSeeMoreContract.Presenter> provideFragmentRestaurantSeeMoreContractPresenterProvider;

  private MembersInjector<FragmentRestaurantSeeMore> fragmentRestaurantSeeMoreMembersInjector;

  /**
   * Scoped presenter typed ConfirmarCuentaContract. Only AccountConfirmActivity receives it.
   */
  private Provider<ConfirmarCuentaContract.Presenter> provideActivityAccountConfirmContractPresenterProvider;

  private MembersInjector<AccountConfirmActivity> accountConfirmActivityMembersInjector;

  private Provider<FragmentProfileMoreDetailsContract.Presenter> provideFragmentProfileMoreDetailsPresenterProvider;

  private MembersInjector<ProfileMoreDetailsFragment> profileMoreDetailsFragmentMembersInjector;

  /**
   * Injector for FragmentPromotionPolicies. It receives the presenter typed
   * TermsAndConditionsContract, not a promotions presenter.
   */
  private MembersInjector<FragmentPromotionPolicies> fragmentPromotionPoliciesMembersInjector;

  private Provider<FAQsContract.Presenter> provideFAQsPresenterProvider;

  private MembersInjector<FragmentFAQs> fragmentFAQsMembersInjector;

  private Provider<IniciarSesionContract.Presenter> provideActivityIniciarSesionPresenterProvider;

  private MembersInjector<IniciarSesionActivity> iniciarSesionActivityMembersInjector;

  /**
   * Scoped RegistroContract presenter. It is given to eight injectors: RegistrarmeActivity,
   * CuentaPropietarioActivity, QRReadActivity, VerificarInformacionRedesActivity,
   * RegistroPBMemberActivity, RegistroHoteleroActivity, RegistroReservacionActivity and
   * UpdateHotelUserAddresFragment.
   */
  private Provider<RegistroContract.Presenter> provideActivityRegistroSesionPresenterProvider;

  private MembersInjector<RegistrarmeActivity> registrarmeActivityMembersInjector;

  private Provider<LoginSplashContract.Presenter> provideActivityLoginSplashPresenterProvider;

  private MembersInjector<LoginSplashActivity> loginSplashActivityMembersInjector;

  /**
   * Scoped VerificaInformacionContract presenter for VerificaInformacionActivity. The field name
   * is spelled Activiry, matching its factory class.
   */
  private Provider<VerificaInformacionContract.Presenter> provideActiviryVerificaInformacionPresenterProvider;

  private MembersInjector<VerificaInformacionActivity> verificaInformacionActivityMembersInjector;

  private MembersInjector<ReservacionesGolfFragment> reservacionesGolfFragmentMembersInjector;

  private MembersInjector<ReservacionesSpaFragment> reservacionesSpaFragmentMembersInjector;

  private MembersInjector<ReservarSpaFragment> reservarSpaFragmentMembersInjector;

  private MembersInjector<CuentaPropietarioActivity> cuentaPropietarioActivityMembersInjector;

  private MembersInjector<FragmentMisContratos> fragmentMisContratosMembersInjector;

  private MembersInjector<FragmentPagoMantenimiento> fragmentPagoMantenimientoMembersInjector;

  private MembersInjector<CuentaReservacionesFragment> cuentaReservacionesFragmentMembersInjector;

  private MembersInjector<FragmentPaquetesServicios> fragmentPaquetesServiciosMembersInjector;

  private MembersInjector<QRReadActivity> qRReadActivityMembersInjector;

  private MembersInjector<VerificarInformacionRedesActivity> verificarInformacionRedesActivityMembersInjector;

  private MembersInjector<RegistroPBMemberActivity> registroPBMemberActivityMembersInjector;

  private MembersInjector<RegistroHoteleroActivity> registroHoteleroActivityMembersInjector;

  private MembersInjector<RegistroReservacionActivity> registroReservacionActivityMembersInjector;

  private MembersInjector<FragmentMiPerfilPasos> fragmentMiPerfilPasosMembersInjector;

  /**
   * Injector for UpdateHotelUserAddresFragment, the last field. Although it is a fragment, it
   * receives the RegistroContract presenter shared with the registration activities.
   */
  private MembersInjector<UpdateHotelUserAddresFragment> updateHotelUserAddresFragmentMembersInjector;

  /**
   * Only Builder.build calls this private constructor. initialize must run before initialize2,
   * because initialize2 reads provider fields that initialize assigns, such as Resources and the
   * account and registration presenters. Swapping the two calls would hand null providers to those
   * injectors.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for creating the component. The returned Builder has no modules set, so
   * androidModule must be supplied before build or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Wires the first half of the graph. Each factory receives the current value of the provider
   * fields passed to it, so every provider must be assigned above its first use, or null is passed
   * in. This method only connects providers and calls get on none of them.
   */
  private void initialize(final Builder builder) {

    // The base URL provider is left unscoped. The Retrofit provider below is its only consumer,
    // and Retrofit itself is scoped.
    this.provideBaseUrlProvider = ApplicationModule_ProvideBaseUrlFactory.create(builder.applicationModule);

    // Gson must be assigned here, before the converter factory line reads provideGsonProvider.
    this.provideGsonProvider = ScopedProvider.create(ClientModule_ProvideGsonFactory.create(builder.clientModule));

    // The converter factory receives the Gson provider itself, not a Gson object, so no Gson is
    // taken from it at this point.
    this.provideGsonConverterFactoryProvider = ScopedProvider.create(ClientModule_ProvideGsonConverterFactoryFactory.create(builder.clientModule, provideGsonProvider));

    // The timeout provider has to exist before the OkHttpClient provider, which takes it as an
    // argument.
    this.provideNetworkTimeoutInSecondsProvider = ScopedProvider.create(ApplicationModule_ProvideNetworkTimeoutInSecondsFactory.create(builder.applicationModule));

    // The interceptor provider is scoped, so the one OkHttpClient receives one interceptor
    // instance.
    this.provideLoginInterceptorProvider =
        ScopedProvider.create(ClientModule_ProvideLoginInterceptorFactory.create(builder.clientModule));

    // OkHttpClient takes the timeout and interceptor providers. Both are assigned just above, as
    // the null-on-early-use rule requires.
    this.provideOkHttpClientProvider = ScopedProvider.create(ClientModule_ProvideOkHttpClientFactory
            .create(builder.clientModule, provideNetworkTimeoutInSecondsProvider, provideLoginInterceptorProvider));

    // Retrofit depends on three earlier providers: the base URL, the converter factory and the
    // OkHttpClient. The arguments are positional and must follow the factory's create parameters.
    this.provideRetrofitProvider = ScopedProvider.create(ClientModule_ProvideRetrofitFactory.create(builder
        .clientModule,
        provideBaseUrlProvider,
        provideGsonConverterFactoryProvider,
        provideOkHttpClientProvider));

    // ServicesManager is the only object built from Retrofit in this file. Presenters receive it,
    // never Retrofit directly.
    this.provideServiceManagerProvider = ScopedProvider.create(ClientModule_ProvideServiceManagerFactory
            .create(builder.clientModule, provideRetrofitProvider));

    // DBHelper comes from the AndroidModule instance that build insists on. It is scoped to one
    // per component.
    this.provideDBHelperProvider =
        ScopedProvider.create(AndroidModule_ProvideDBHelperFactory.create(builder.androidModule));

    // The database interactor wraps the scoped DBHelper. Because both are scoped, all presenters
    // share one interactor over one helper.
    this.provideBaseInteractorProvider = ScopedProvider
        .create(AndroidModule_ProvideBaseInteractorFactory.create(builder.androidModule, provideDBHelperProvider));

    // SharedPreferences must exist before the SharePreferencesInteractor provider that wraps it.
    this.provideSharedPreferencesProvider = ScopedProvider
        .create(AndroidModule_ProvideSharedPreferencesFactory.create(builder.androidModule));

    // This SharePreferencesInteractor goes both into presenters and directly into a few screens,
    // and all of them receive the same scoped instance.
    this.provideSharedPreferencesUtilsProvider = ScopedProvider
            .create(AndroidModule_ProvideSharedPreferencesUtilsFactory.create(builder.androidModule, provideSharedPreferencesProvider));

    // Context is created before AppInfo, which takes it as input. It is also needed later by each
    // activity injector.
    this.provideContextProvider =
            ScopedProvider.create(AndroidModule_ProvideContextFactory.create(builder.androidModule));

    // AppInfo is derived from the Context provider and scoped. It is the only input of the web
    // service interactor provider that follows.
    this.provideAppInfoProvider =
            ScopedProvider.create(AndroidModule_ProvideAppInfoFactory.create(builder.androidModule, provideContextProvider));

    // Unlike its neighbours, this provider is not passed through ScopedProvider. The component
    // therefore stores no single WebServiceInteractor, and each presenter factory gets it through
    // this bare factory provider.
    this.provideWebServiceInteractorProvider =
            AndroidModule_ProvideWebServiceInteractorFactory.create(builder.androidModule, provideAppInfoProvider);

    // The BaseActivity presenter takes the androidModule plus the four shared inputs:
    // ServicesManager, DataBaseInteractor, SharePreferencesInteractor and WebServiceInteractor.
    // Every presenter provider in both initialize methods repeats this argument list.
    this.provideBaseActivityContractPresenterProvider = ScopedProvider
            .create(AndroidModule_ProvideBaseActivityContractPresenterFactory
                        .create(builder.androidModule,
                                provideServiceManagerProvider,
                                provideBaseInteractorProvider,
                                provideSharedPreferencesUtilsProvider,
                                provideWebServiceInteractorProvider));

    // Resources must be assigned before any injector is created, since every injector in this
    // component takes it.
    this.provideResourcesProvider =
            ScopedProvider.create(AndroidModule_ProvideResourcesFactory.create(builder.androidModule));

    // The main presenter is shared by MainActivity and SecondaryActivity, so it must be created
    // before either injector.
    this.provideMainContractPresenterProvider = ScopedProvider
            .create(AndroidModule_ProvideMainContractPresenterFactory
                        .create(builder.androidModule,
                                provideServiceManagerProvider,
                                provideBaseInteractorProvider,
                                provideSharedPreferencesUtilsProvider,
                                provideWebServiceInteractorProvider));

    // Activity injectors take their providers in this order: BaseActivity presenter, Context,
    // Resources, then the screen presenter. The later activity injectors follow the same order.
    this.mainActivityMembersInjector =
            MainActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideMainContractPresenterProvider);

    // The terms presenter must be created before the TermsAndConditions injector here and before
    // the FragmentPromotionPolicies injector in initialize2.
    this.provideTermsAndConditionsPresenterProvider = ScopedProvider
            .create(AndroidModule_ProvideTermsAndConditionsPresenterFactory
                        .create(builder.androidModule,
                                provideServiceManagerProvider,
                                provideBaseInteractorProvider,
                                provideSharedPreferencesUtilsProvider,
                                provideWebServiceInteractorProvider));

    // Among the activity injectors, only this one also gets the SharePreferencesInteractor, placed
    // between Resources and the screen presenter.
    this.termsAndConditionsMembersInjector =
            TermsAndConditions_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideSharedPreferencesUtilsProvider,
                    provideTermsAndConditionsPresenterProvider);

    this.provideQRReaderPromoPresenterProvider = ScopedProvider
            .create(AndroidModule_ProvideQRReaderPromoPresenterFactory
                        .create(builder.androidModule,
                                provideServiceManagerProvider,
                                provideBaseInteractorProvider,
                                provideSharedPreferencesUtilsProvider,
                                provideWebServiceInteractorProvider));

    // The QRReadPromo injector follows the common activity layout, with the QR promo presenter
    // last.
    this.qRReadPromoMembersInjector = QRReadPromo_MembersInjector.create(provideBaseActivityContractPresenterProvider,
        provideContextProvider,
        provideResourcesProvider,
        provideQRReaderPromoPresenterProvider);

    // From here the fragment injectors take Resources first and then their presenter, with no
    // Context or BaseActivity presenter.
    this.provideFragmentHotelsContractPresenterProvider = ScopedProvider
            .create(AndroidModule_ProvideFragmentHotelsContractPresenterFactory
                        .create(builder.androidModule,
                                provideServiceManagerProvider,
                                provideBaseInteractorProvider,
                                provideSharedPreferencesUtilsProvider,
                                provideWebServiceInteractorProvider));

    // FragmentHotels receives Resources and the hotels presenter.
    this.fragmentHotelsMembersInjector =
            FragmentHotels_MembersInjector.create(provideResourcesProvider,
                    provideFragmentHotelsContractPresenterProvider);

    this.provideFragmentNotificationsContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentNotificationsContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentNotificationsMembersInjector =
            FragmentNotifications_MembersInjector.create(provideResourcesProvider,
                    provideFragmentNotificationsContractPresenterProvider);

    this.provideFragmentPromotionsContractPresenterProvider = ScopedProvider
            .create(AndroidModule_ProvideFragmentPromotionsContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentPromotionsMembersInjector =
            FragmentPromotions_MembersInjector.create(provideResourcesProvider,
                    provideFragmentPromotionsContractPresenterProvider);

    // SecondaryActivity reuses the main presenter provider, not a presenter of its own. A
    // MainActivity and a SecondaryActivity injected from the same component therefore hold the
    // same presenter object.
    this.secondaryActivityMembersInjector =
            SecondaryActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideMainContractPresenterProvider);

    this.provideCreateClientAccountContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideCreateClientAccountContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    // CreateClientAccountActivity gets the three activity-wide providers plus its own scoped
    // presenter.
    this.createClientAccountActivityMembersInjector =
            CreateClientAccountActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideCreateClientAccountContractPresenterProvider);

    // FragmentRegisterUserOne gets Resources only. Its follow-up fragment's presenter is created
    // at the end of this method and injected in initialize2.
    this.fragmentRegisterUserOneMembersInjector =
            FragmentRegisterUserOne_MembersInjector.create(provideResourcesProvider);

    this.provideFragmentHotelsDetailsContractPresenterProvider = ScopedProvider
            .create(AndroidModule_ProvideFragmentHotelsDetailsContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentHotelDetailsMembersInjector =
            FragmentHotelDetails_MembersInjector.create(provideResourcesProvider,
                    provideFragmentHotelsDetailsContractPresenterProvider);

    this.provideFragmentBookNowContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentBookNowContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentBookNowMembersInjector =
            FragmentBookNow_MembersInjector.create(provideResourcesProvider,
                    provideFragmentBookNowContractPresenterProvider);

    this.provideOwnerAccountContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideOwnerAccountContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    // SearchAccountOwner receives the presenter held in
    // provideOwnerAccountContractPresenterProvider.
    this.searchAccountOwnerMembersInjector =
            SearchAccountOwner_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideOwnerAccountContractPresenterProvider);

    this.provideConfirmOwnerAccountContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideConfirmOwnerAccountContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.confirmOwnerAccountMembersInjector =
            ConfirmOwnerAccount_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideConfirmOwnerAccountContractPresenterProvider);

    // CreateAccountActivity gets only the BaseActivity presenter, Context and Resources, so any
    // screen logic it needs must come through the base presenter.
    this.createAccountActivityMembersInjector =
            CreateAccountActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider);

    this.provideLoginContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideLoginContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    // Login receives its own scoped LoginContract presenter after the three activity-wide
    // providers.
    this.loginMembersInjector =
            Login_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideLoginContractPresenterProvider);

    // PasswordRecovery, like CreateAccountActivity, is given no screen presenter.
    this.passwordRecoveryMembersInjector =
            PasswordRecovery_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider);

    // The recovery presenter is created once and given to both the SMS and mail recovery screens
    // below.
    this.provideRecoveryPasswordPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideRecoveryPasswordPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    // PasswordRecoverySms receives the shared recovery presenter.
    this.passwordRecoverySmsMembersInjector =
            PasswordRecoverySms_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideRecoveryPasswordPresenterProvider);

    // PasswordRecoveryMail receives the same recovery provider as the SMS screen, so both get one
    // presenter instance.
    this.passwordRecoveryMailMembersInjector =
            PasswordRecoveryMail_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideRecoveryPasswordPresenterProvider);

    // The rooms presenter follows the same five-argument pattern, written on fewer lines.
    this.provideFragmentRoomsPresenterProvider = ScopedProvider.create(AndroidModule_ProvideFragmentRoomsPresenterFactory.create(builder.androidModule,
        provideServiceManagerProvider,
        provideBaseInteractorProvider,
        provideSharedPreferencesUtilsProvider,
        provideWebServiceInteractorProvider));

    this.fragmentRoomsMembersInjector =
            FragmentRooms_MembersInjector.create(provideResourcesProvider,
                    provideFragmentRoomsPresenterProvider);

    this.provideFragmentRoomDetailsPresenterProvider = ScopedProvider.create(AndroidModule_ProvideFragmentRoomDetailsPresenterFactory.create(builder.androidModule,
        provideServiceManagerProvider,
        provideBaseInteractorProvider,
        provideSharedPreferencesUtilsProvider,
        provideWebServiceInteractorProvider));

    // FragmentRoomDetailsNoSeUsa receives the room-details presenter.
    this.fragmentRoomDetailsNoSeUsaMembersInjector =
            FragmentRoomDetailsNoSeUsa_MembersInjector.create(provideResourcesProvider,
                    provideFragmentRoomDetailsPresenterProvider);

    // FragmentReservationHotelero receives Resources only.
    this.fragmentReservationHoteleroMembersInjector =
            FragmentReservationHotelero_MembersInjector.create(provideResourcesProvider);

    this.provideFragmentRestaurantsContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentRestaurantsContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentRestaurantsMembersInjector =
            FragmentRestaurants_MembersInjector.create(provideResourcesProvider,
                    provideFragmentRestaurantsContractPresenterProvider);

    // FragmentRestaurantsInformation receives Resources only, even though the restaurants
    // presenter exists just above.
    this.fragmentRestaurantsInformationMembersInjector =
            FragmentRestaurantsInformation_MembersInjector.create(provideResourcesProvider);

    // The ExampleCoordinatorLayoutRestaurantActivity injector gets the activity-wide providers
    // without a screen presenter.
    this.exampleCoordinatorLayoutRestaurantActivityMembersInjector =
            ExampleCoordinatorLayoutRestaurantActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider);

    this.provideFragmentRestaurantsReserveContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentRestaurantsReserveContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentRestaurantsReserveMembersInjector =
            FragmentRestaurantsReserve_MembersInjector.create(provideResourcesProvider,
                    provideFragmentRestaurantsReserveContractPresenterProvider);

    // The first of three separately scoped pre-check-in fragment presenters. Each of the one, two
    // and three fragments receives its own instance.
    this.provideFragmentPreCheckinContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentPreCheckinContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentPreCheckInOneNOSEUSAMembersInjector =
            FragmentPreCheckInOneNOSEUSA_MembersInjector.create(provideResourcesProvider,
                    provideFragmentPreCheckinContractPresenterProvider);

    this.provideFragmentPreCheckinContractTwoPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentPreCheckinContractTwoPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentPreCheckInTwoNOSEUSAMembersInjector =
            FragmentPreCheckInTwoNOSEUSA_MembersInjector.create(provideResourcesProvider,
                    provideFragmentPreCheckinContractTwoPresenterProvider);

    this.provideFragmentPreCheckinContractThreePresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentPreCheckinContractThreePresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentPreCheckInThreeNOSEUSAMembersInjector =
            FragmentPreCheckInThreeNOSEUSA_MembersInjector.create(provideResourcesProvider,
                    provideFragmentPreCheckinContractThreePresenterProvider);

    // The PreCheckinContract presenter is distinct from the three fragment presenters above and is
    // given only to FormPreCheckIn.
    this.providePreCheckinContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvidePreCheckinContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.formPreCheckInMembersInjector =
            FormPreCheckIn_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    providePreCheckinContractPresenterProvider);

    // CheckInOkFragment receives Resources only.
    this.checkInOkFragmentMembersInjector =
            CheckInOkFragment_MembersInjector.create(provideResourcesProvider);

    this.provideConfirmDataReserveContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideConfirmDataReserveContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.confirmDataReserveFragmentMembersInjector =
            ConfirmDataReserveFragment_MembersInjector.create(provideResourcesProvider,
                    provideConfirmDataReserveContractPresenterProvider);

    this.provideFragmentRestaurantDetailsContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentRestaurantDetailsContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentRestaurantDetailsMembersInjector =
            FragmentRestaurantDetails_MembersInjector.create(provideResourcesProvider,
                    provideFragmentRestaurantDetailsContractPresenterProvider);

    this.provideFragmentRestaurantReservationsPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentRestaurantReservationsPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentRestaurantReservationsMembersInjector =
            FragmentRestaurantReservations_MembersInjector.create(provideResourcesProvider,
                    provideFragmentRestaurantReservationsPresenterProvider);

    this.provideFragmentServicesPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentServicesPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentServicesMembersInjector =
            FragmentServices_MembersInjector.create(provideResourcesProvider,
                    provideFragmentServicesPresenterProvider);

    // The account presenter created here is reused by five more injectors in initialize2, so it
    // must be assigned before that method runs.
    this.provideFragmentAccountPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentAccountPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentAccountMembersInjector =
            FragmentAccount_MembersInjector.create(provideResourcesProvider,
                    provideFragmentAccountPresenterProvider);

    // FragmentSettings receives Resources and the SharePreferencesInteractor rather than a
    // presenter.
    this.fragmentSettingsMembersInjector =
            FragmentSettings_MembersInjector.create(provideResourcesProvider,
                    provideSharedPreferencesUtilsProvider);

    // FragmentLanguage receives Resources only.
    this.fragmentLanguageMembersInjector =
            FragmentLanguage_MembersInjector.create(provideResourcesProvider);

    this.provideFragmentCheckOutPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentCheckOutPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.checkOutFragmentMembersInjector =
            CheckOutFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentCheckOutPresenterProvider);

    this.provideFragmentContactUsPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentContactUsPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.contactUsFragmentMembersInjector =
            ContactUsFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentContactUsPresenterProvider);

    this.provideFragmentShuttlePresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentShuttlePresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.shuttleFragmentMembersInjector =
            ShuttleFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentShuttlePresenterProvider);

    this.provideFragmentProfileDetailsPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentProfileDetailsPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.profileDetailsFragmentMembersInjector =
            ProfileDetailsFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentProfileDetailsPresenterProvider);

    this.provideFragmentChangePasswordContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentChangePasswordContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.changePasswordFragmentMembersInjector =
            ChangePasswordFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentChangePasswordContractPresenterProvider);

    this.provideFragmentRestaurantMenuContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentRestaurantMenuContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentRestaurantsMenuMembersInjector =
            FragmentRestaurantsMenu_MembersInjector.create(provideResourcesProvider,
                    provideFragmentRestaurantMenuContractPresenterProvider);

    this.provideFragmentReservationPbMemberContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentReservationPbMemberContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentReservationPbMemberMembersInjector =
            FragmentReservationPbMember_MembersInjector.create(provideResourcesProvider,
                    provideFragmentReservationPbMemberContractPresenterProvider);

    // FragmentSelectWeekNOSEUSA receives Resources only.
    this.fragmentSelectWeekNOSEUSAMembersInjector =
            FragmentSelectWeekNOSEUSA_MembersInjector.create(provideResourcesProvider);

    this.provideFragmentSelectRoomByPointsPbMemberContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentSelectRoomByPointsPbMemberContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentSelectRoomByPointsPbMemberNOSEUSAMembersInjector =
            FragmentSelectRoomByPointsPbMemberNOSEUSA_MembersInjector.create(provideResourcesProvider,
                    provideFragmentSelectRoomByPointsPbMemberContractPresenterProvider);

    this.provideFragmentShoppingCartContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentShoppingCartContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentShoppingCartMembersInjector =
            FragmentShoppingCart_MembersInjector.create(provideResourcesProvider,
                    provideFragmentShoppingCartContractPresenterProvider);

    // This presenter is created here but first used in initialize2, by
    // fragmentRegisterUserTwoMembersInjector. Removing it from this method would pass null to that
    // injector.
    this.provideFragmentRegisterUserTwoContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentRegisterUserTwoContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));
  }

  /**
   * Wires the rest of the graph. It relies on fields set by initialize: Resources, Context, the
   * four shared presenter inputs, the BaseActivity presenter, and the terms, account and
   * RegisterUserTwo presenters. The constructor therefore calls it second.
   */
  private void initialize2(final Builder builder) {

    // Uses the RegisterUserTwo presenter provider assigned at the end of initialize.
    this.fragmentRegisterUserTwoMembersInjector =
            FragmentRegisterUserTwo_MembersInjector.create(provideResourcesProvider,
                    provideFragmentRegisterUserTwoContractPresenterProvider);

    // FragmentMoreMenu, like FragmentSettings, gets the SharePreferencesInteractor instead of a
    // presenter.
    this.fragmentMoreMenuMembersInjector =
            FragmentMoreMenu_MembersInjector.create(provideResourcesProvider,
                    provideSharedPreferencesUtilsProvider);

    // The fixed-weeks presenter is shared by two fragments, so it is created before both injectors
    // that use it.
    this.provideReservationFixedWeeksPbContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideReservationFixedWeeksPbContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    // ReservationFixedOrFloatPbFragment receives the shared fixed-weeks presenter.
    this.reservationFixedOrFloatPbFragmentMembersInjector =
            ReservationFixedOrFloatPbFragment_MembersInjector.create(provideResourcesProvider,
                    provideReservationFixedWeeksPbContractPresenterProvider);

    this.provideCheckInFragmentContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideCheckInFragmentContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.checkInFragmentMembersInjector =
            CheckInFragment_MembersInjector.create(provideResourcesProvider,
                    provideCheckInFragmentContractPresenterProvider);

    // ReservationPointsPbFragment reuses the fixed-weeks presenter provider, so it shares one
    // instance with ReservationFixedOrFloatPbFragment.
    this.reservationPointsPbFragmentMembersInjector =
            ReservationPointsPbFragment_MembersInjector.create(provideResourcesProvider,
                    provideReservationFixedWeeksPbContractPresenterProvider);

    this.provideFragmentChatContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentChatContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.chatFragmentMembersInjector =
            ChatFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentChatContractPresenterProvider);

    this.provideFragmentMealPlanContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentMealPlanContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentMealPlanMembersInjector =
            FragmentMealPlan_MembersInjector.create(provideResourcesProvider,
                    provideFragmentMealPlanContractPresenterProvider);

    // The provider name says IMap; FragmentMap below is its only consumer.
    this.provideFragmentIMapContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentIMapContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentMapMembersInjector =
            FragmentMap_MembersInjector.create(provideResourcesProvider,
                    provideFragmentIMapContractPresenterProvider);

    // The gallery tab is injected with Resources only.
    this.fragmentGalleryMembersInjector =
            FragmentGallery_MembersInjector.create(provideResourcesProvider);

    // The transportation presenter must exist before both transportation injectors that follow.
    this.provideFragmentTransportationContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentTransportationContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentTransportationMembersInjector =
            FragmentTransportation_MembersInjector.create(provideResourcesProvider,
                    provideFragmentTransportationContractPresenterProvider);

    // FragmentTransportationDataFlight takes the same presenter provider as
    // FragmentTransportation, so the two share one presenter.
    this.fragmentTransportationDataFlightMembersInjector =
            FragmentTransportationDataFlight_MembersInjector.create(provideResourcesProvider,
                    provideFragmentTransportationContractPresenterProvider);

    // The spas presenter is created once and passed to six injectors, including the two in the
    // later reservation section.
    this.provideFragmentSpasContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentSpasContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentSpasMembersInjector =
            FragmentSpas_MembersInjector.create(provideResourcesProvider,
                    provideFragmentSpasContractPresenterProvider);

    // FragmentCategorys receives the spas presenter rather than one of its own.
    this.fragmentCategorysMembersInjector =
            FragmentCategorys_MembersInjector.create(provideResourcesProvider,
                    provideFragmentSpasContractPresenterProvider);

    // FragmentSpaServices also receives the spas presenter.
    this.fragmentSpaServicesMembersInjector =
            FragmentSpaServices_MembersInjector.create(provideResourcesProvider,
                    provideFragmentSpasContractPresenterProvider);

    // FragmentConfirmSpa receives the spas presenter as well, so a confirmation screen can read
    // what earlier spa screens left in it.
    this.fragmentConfirmSpaMembersInjector =
            FragmentConfirmSpa_MembersInjector.create(provideResourcesProvider,
                    provideFragmentSpasContractPresenterProvider);

    // The golf presenter is shared by FragmentGolf, FragmentDetailGolf and
    // ReservacionesGolfFragment.
    this.provideFragmentGolfContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentGolfContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentGolfMembersInjector =
            FragmentGolf_MembersInjector.create(provideResourcesProvider,
                    provideFragmentGolfContractPresenterProvider);

    // FragmentDetailGolf receives the golf presenter provider, not a separate detail presenter.
    this.fragmentDetailGolfMembersInjector =
            FragmentDetailGolf_MembersInjector.create(provideResourcesProvider,
                    provideFragmentGolfContractPresenterProvider);

    this.provideFragmentDailyActivitieContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentDailyActivitieContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentDailyActivitieMembersInjector =
            FragmentDailyActivitie_MembersInjector.create(provideResourcesProvider,
                    provideFragmentDailyActivitieContractPresenterProvider);

    // The activities tab shares the daily activities presenter.
    this.fragmentActivitiesMembersInjector =
            FragmentActivities_MembersInjector.create(provideResourcesProvider,
                    provideFragmentDailyActivitieContractPresenterProvider);

    // FragmentMyReservations gets its own scoped presenter.
    this.provideFragmentMyReservationsContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentMyReservationsContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentMyReservationsMembersInjector =
            FragmentMyReservations_MembersInjector.create(provideResourcesProvider,
                    provideFragmentMyReservationsContractPresenterProvider);

    this.provideFragmentRestaurantSeeMoreContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentRestaurantSeeMoreContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentRestaurantSeeMoreMembersInjector =
            FragmentRestaurantSeeMore_MembersInjector.create(provideResourcesProvider,
                    provideFragmentRestaurantSeeMoreContractPresenterProvider);

    // The presenter typed ConfirmarCuentaContract, used only by AccountConfirmActivity.
    this.provideActivityAccountConfirmContractPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideActivityAccountConfirmContractPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    // AccountConfirmActivity follows the common activity argument order with the
    // ConfirmarCuentaContract presenter last.
    this.accountConfirmActivityMembersInjector =
            AccountConfirmActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActivityAccountConfirmContractPresenterProvider);

    this.provideFragmentProfileMoreDetailsPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFragmentProfileMoreDetailsPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.profileMoreDetailsFragmentMembersInjector =
            ProfileMoreDetailsFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentProfileMoreDetailsPresenterProvider);

    // FragmentPromotionPolicies receives the terms presenter created in initialize, not the
    // promotions presenter.
    this.fragmentPromotionPoliciesMembersInjector =
            FragmentPromotionPolicies_MembersInjector.create(provideResourcesProvider,
                    provideTermsAndConditionsPresenterProvider);

    // The FAQs presenter has a single consumer, FragmentFAQs.
    this.provideFAQsPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideFAQsPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.fragmentFAQsMembersInjector =
            FragmentFAQs_MembersInjector.create(provideResourcesProvider,
                    provideFAQsPresenterProvider);

    // IniciarSesionActivity's presenter follows the shared five-argument pattern.
    this.provideActivityIniciarSesionPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideActivityIniciarSesionPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.iniciarSesionActivityMembersInjector =
            IniciarSesionActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActivityIniciarSesionPresenterProvider);

    // The RegistroContract presenter created here is reused by eight injectors in the rest of this
    // method.
    this.provideActivityRegistroSesionPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideActivityRegistroSesionPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    // RegistrarmeActivity is the first consumer of the RegistroContract presenter.
    this.registrarmeActivityMembersInjector =
            RegistrarmeActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActivityRegistroSesionPresenterProvider);

    // LoginSplashActivity gets its own scoped presenter.
    this.provideActivityLoginSplashPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideActivityLoginSplashPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.loginSplashActivityMembersInjector =
            LoginSplashActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActivityLoginSplashPresenterProvider);

    // The VerificaInformacion presenter is used only by VerificaInformacionActivity below.
    this.provideActiviryVerificaInformacionPresenterProvider =
            ScopedProvider.create(AndroidModule_ProvideActiviryVerificaInformacionPresenterFactory
                    .create(builder.androidModule,
                            provideServiceManagerProvider,
                            provideBaseInteractorProvider,
                            provideSharedPreferencesUtilsProvider,
                            provideWebServiceInteractorProvider));

    this.verificaInformacionActivityMembersInjector =
            VerificaInformacionActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActiviryVerificaInformacionPresenterProvider);

    // ReservacionesGolfFragment reuses the golf presenter from earlier in this method.
    this.reservacionesGolfFragmentMembersInjector =
            ReservacionesGolfFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentGolfContractPresenterProvider);

    // ReservacionesSpaFragment reuses the spas presenter.
    this.reservacionesSpaFragmentMembersInjector =
            ReservacionesSpaFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentSpasContractPresenterProvider);

    // ReservarSpaFragment reuses the spas presenter too, sharing it with the four spa fragments
    // above.
    this.reservarSpaFragmentMembersInjector =
            ReservarSpaFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentSpasContractPresenterProvider);

    // CuentaPropietarioActivity receives the RegistroContract presenter, not an account presenter.
    this.cuentaPropietarioActivityMembersInjector =
            CuentaPropietarioActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActivityRegistroSesionPresenterProvider);

    // FragmentMisContratos receives the account presenter created in initialize.
    this.fragmentMisContratosMembersInjector =
            FragmentMisContratos_MembersInjector.create(provideResourcesProvider,
                    provideFragmentAccountPresenterProvider);

    // FragmentPagoMantenimiento receives the shared account presenter.
    this.fragmentPagoMantenimientoMembersInjector =
            FragmentPagoMantenimiento_MembersInjector.create(provideResourcesProvider,
                    provideFragmentAccountPresenterProvider);

    // CuentaReservacionesFragment receives the shared account presenter.
    this.cuentaReservacionesFragmentMembersInjector =
            CuentaReservacionesFragment_MembersInjector.create(provideResourcesProvider,
                    provideFragmentAccountPresenterProvider);

    // FragmentPaquetesServicios receives the shared account presenter.
    this.fragmentPaquetesServiciosMembersInjector =
            FragmentPaquetesServicios_MembersInjector.create(provideResourcesProvider,
                    provideFragmentAccountPresenterProvider);

    // QRReadActivity receives the RegistroContract presenter, unlike QRReadPromo, which has a QR
    // promo presenter of its own.
    this.qRReadActivityMembersInjector =
            QRReadActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActivityRegistroSesionPresenterProvider);

    // VerificarInformacionRedesActivity receives the RegistroContract presenter rather than the
    // VerificaInformacion one.
    this.verificarInformacionRedesActivityMembersInjector =
            VerificarInformacionRedesActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActivityRegistroSesionPresenterProvider);

    // RegistroPBMemberActivity receives the shared RegistroContract presenter.
    this.registroPBMemberActivityMembersInjector =
            RegistroPBMemberActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActivityRegistroSesionPresenterProvider);

    // RegistroHoteleroActivity receives the shared RegistroContract presenter.
    this.registroHoteleroActivityMembersInjector =
            RegistroHoteleroActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActivityRegistroSesionPresenterProvider);

    // RegistroReservacionActivity receives the shared RegistroContract presenter.
    this.registroReservacionActivityMembersInjector =
            RegistroReservacionActivity_MembersInjector.create(provideBaseActivityContractPresenterProvider,
                    provideContextProvider,
                    provideResourcesProvider,
                    provideActivityRegistroSesionPresenterProvider);

    // FragmentMiPerfilPasos is the sixth screen given the account presenter.
    this.fragmentMiPerfilPasosMembersInjector =
            FragmentMiPerfilPasos_MembersInjector.create(provideResourcesProvider,
                    provideFragmentAccountPresenterProvider);

    // UpdateHotelUserAddresFragment gets the RegistroContract presenter, so it shares state with
    // the registration activities.
    this.updateHotelUserAddresFragmentMembersInjector =
            UpdateHotelUserAddresFragment_MembersInjector.create(provideResourcesProvider,
                    provideActivityRegistroSesionPresenterProvider);
  }

  /**
   * Fills MainActivity with the BaseActivity presenter, Context, Resources and the main presenter.
   * Because these providers are scoped, a recreated MainActivity injected by the same component
   * gets the same objects as the previous one.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Fills a TermsAndConditions screen, including the SharePreferencesInteractor that only this
   * activity injector receives.
   */
  @Override
  public void inject(TermsAndConditions promotionsActivity) {
    termsAndConditionsMembersInjector.injectMembers(promotionsActivity);
  }

  /**
   * Fills a QRReadPromo screen with the activity-wide providers and the QR promo presenter.
   */
  @Override
  public void inject(QRReadPromo mainActivity) {
    qRReadPromoMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Fills FragmentHotels with Resources and the hotels presenter.
   */
  @Override
  public void inject(FragmentHotels fragmentHotels) {
    fragmentHotelsMembersInjector.injectMembers(fragmentHotels);
  }

  @Override
  public void inject(FragmentNotifications fragmentNotifications) {
    fragmentNotificationsMembersInjector.injectMembers(fragmentNotifications);
  }

  @Override
  public void inject(FragmentPromotions fragmentPromotions) {
    fragmentPromotionsMembersInjector.injectMembers(fragmentPromotions);
  }

  /**
   * SecondaryActivity is filled with the same presenter object MainActivity gets.
   */
  @Override
  public void inject(SecondaryActivity secondaryActivity) {
    secondaryActivityMembersInjector.injectMembers(secondaryActivity);
  }

  @Override
  public void inject(CreateClientAccountActivity createClientAccountActivity) {
    createClientAccountActivityMembersInjector.injectMembers(createClientAccountActivity);
  }

  /**
   * FragmentRegisterUserOne receives only Resources.
   */
  @Override
  public void inject(FragmentRegisterUserOne fragmentRegisterUserOne) {
    fragmentRegisterUserOneMembersInjector.injectMembers(fragmentRegisterUserOne);
  }

  @Override
  public void inject(FragmentHotelDetails fragmentHotelDetails) {
    fragmentHotelDetailsMembersInjector.injectMembers(fragmentHotelDetails);
  }

  @Override
  public void inject(FragmentBookNow fragmentBookNow) {
    fragmentBookNowMembersInjector.injectMembers(fragmentBookNow);
  }

  @Override
  public void inject(SearchAccountOwner searchAccountOwner) {
    searchAccountOwnerMembersInjector.injectMembers(searchAccountOwner);
  }

  @Override
  public void inject(ConfirmOwnerAccount confirmOwnerAccount) {
    confirmOwnerAccountMembersInjector.injectMembers(confirmOwnerAccount);
  }

  /**
   * CreateAccountActivity receives no screen-specific presenter.
   */
  @Override
  public void inject(CreateAccountActivity createAccountActivity) {
    createAccountActivityMembersInjector.injectMembers(createAccountActivity);
  }

  @Override
  public void inject(Login login) {
    loginMembersInjector.injectMembers(login);
  }

  /**
   * PasswordRecovery receives the three activity-wide providers only.
   */
  @Override
  public void inject(PasswordRecovery passwordRecovery) {
    passwordRecoveryMembersInjector.injectMembers(passwordRecovery);
  }

  /**
   * The SMS recovery screen and the mail one below share the scoped recovery presenter.
   */
  @Override
  public void inject(PasswordRecoverySms passwordRecoverySms) {
    passwordRecoverySmsMembersInjector.injectMembers(passwordRecoverySms);
  }

  @Override
  public void inject(PasswordRecoveryMail passwordRecoveryMail) {
    passwordRecoveryMailMembersInjector.injectMembers(passwordRecoveryMail);
  }

  @Override
  public void inject(FragmentRooms fragmentRooms) {
    fragmentRoomsMembersInjector.injectMembers(fragmentRooms);
  }

  @Override
  public void inject(FragmentRoomDetailsNoSeUsa fragmentRoomDetailsNoSeUsa) {
    fragmentRoomDetailsNoSeUsaMembersInjector.injectMembers(fragmentRoomDetailsNoSeUsa);
  }

  /**
   * FragmentReservationHotelero receives Resources only.
   */
  @Override
  public void inject(FragmentReservationHotelero fragmentReservationHotelero) {
    fragmentReservationHoteleroMembersInjector.injectMembers(fragmentReservationHotelero);
  }

  @Override
  public void inject(FragmentRestaurants fragmentRestaurants) {
    fragmentRestaurantsMembersInjector.injectMembers(fragmentRestaurants);
  }

  @Override
  public void inject(FragmentRestaurantsInformation fragmentRestaurantsInformation) {
    fragmentRestaurantsInformationMembersInjector.injectMembers(fragmentRestaurantsInformation);
  }

  @Override
  public void inject(
      ExampleCoordinatorLayoutRestaurantActivity exampleCoordinatorLayoutRestaurantActivity) {
    exampleCoordinatorLayoutRestaurantActivityMembersInjector.injectMembers(exampleCoordinatorLayoutRestaurantActivity);
  }

  @Override
  public void inject(FragmentRestaurantsReserve fragmentRestaurantsReserve) {
    fragmentRestaurantsReserveMembersInjector.injectMembers(fragmentRestaurantsReserve);
  }

  /**
   * Each pre-check-in fragment is filled with its own presenter, so the three steps share no
   * presenter state.
   */
  @Override
  public void inject(FragmentPreCheckInOneNOSEUSA fragmentPreCheckInOneNOSEUSA) {
    fragmentPreCheckInOneNOSEUSAMembersInjector.injectMembers(fragmentPreCheckInOneNOSEUSA);
  }

  @Override
  public void inject(FragmentPreCheckInTwoNOSEUSA fragmentPreCheckInTwoNOSEUSA) {
    fragmentPreCheckInTwoNOSEUSAMembersInjector.injectMembers(fragmentPreCheckInTwoNOSEUSA);
  }

  @Override
  public void inject(FragmentPreCheckInThreeNOSEUSA fragmentPreCheckInThreeNOSEUSA) {
    fragmentPreCheckInThreeNOSEUSAMembersInjector.injectMembers(fragmentPreCheckInThreeNOSEUSA);
  }

  /**
   * FormPreCheckIn receives the PreCheckinContract presenter plus the activity-wide providers.
   */
  @Override
  public void inject(FormPreCheckIn formPreCheckIn) {
    formPreCheckInMembersInjector.injectMembers(formPreCheckIn);
  }

  @Override
  public void inject(CheckInOkFragment checkInOkFragment) {
    checkInOkFragmentMembersInjector.injectMembers(checkInOkFragment);
  }

  @Override
  public void inject(ConfirmDataReserveFragment confirmDataReserveFragment) {
    confirmDataReserveFragmentMembersInjector.injectMembers(confirmDataReserveFragment);
  }

  @Override
  public void inject(FragmentRestaurantDetails fragmentRestaurantDetails) {
    fragmentRestaurantDetailsMembersInjector.injectMembers(fragmentRestaurantDetails);
  }

  @Override
  public void inject(FragmentRestaurantReservations fragmentRestaurantReservations) {
    fragmentRestaurantReservationsMembersInjector.injectMembers(fragmentRestaurantReservations);
  }

  @Override
  public void inject(FragmentServices fragmentServices) {
    fragmentServicesMembersInjector.injectMembers(fragmentServices);
  }

  /**
   * FragmentAccount receives the account presenter it shares with five other screens.
   */
  @Override
  public void inject(FragmentAccount fragmentAccount) {
    fragmentAccountMembersInjector.injectMembers(fragmentAccount);
  }

  /**
   * FragmentSettings receives Resources and the SharePreferencesInteractor.
   */
  @Override
  public void inject(FragmentSettings fragmentSettings) {
    fragmentSettingsMembersInjector.injectMembers(fragmentSettings);
  }

  @Override
  public void inject(FragmentLanguage fragmentLanguage) {
    fragmentLanguageMembersInjector.injectMembers(fragmentLanguage);
  }

  @Override
  public void inject(CheckOutFragment checkOutFragment) {
    checkOutFragmentMembersInjector.injectMembers(checkOutFragment);
  }

  @Override
  public void inject(ContactUsFragment contactUsFragment) {
    contactUsFragmentMembersInjector.injectMembers(contactUsFragment);
  }

  @Override
  public void inject(ShuttleFragment shuttleFragment) {
    shuttleFragmentMembersInjector.injectMembers(shuttleFragment);
  }

  @Override
  public void inject(ProfileDetailsFragment profileDetailsFragment) {
    profileDetailsFragmentMembersInjector.injectMembers(profileDetailsFragment);
  }

  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    changePasswordFragmentMembersInjector.injectMembers(changePasswordFragment);
  }

  @Override
  public void inject(FragmentRestaurantsMenu fragmentRestaurantsMenu) {
    fragmentRestaurantsMenuMembersInjector.injectMembers(fragmentRestaurantsMenu);
  }

  @Override
  public void inject(FragmentReservationPbMember fragmentReservationPbMember) {
    fragmentReservationPbMemberMembersInjector.injectMembers(fragmentReservationPbMember);
  }

  @Override
  public void inject(FragmentSelectWeekNOSEUSA fragmentSelectWeekNOSEUSA) {
    fragmentSelectWeekNOSEUSAMembersInjector.injectMembers(fragmentSelectWeekNOSEUSA);
  }

  @Override
  public void inject(
      FragmentSelectRoomByPointsPbMemberNOSEUSA fragmentSelectRoomByPointsPbMemberNOSEUSA) {
    fragmentSelectRoomByPointsPbMemberNOSEUSAMembersInjector.injectMembers(fragmentSelectRoomByPointsPbMemberNOSEUSA);
  }

  @Override
  public void inject(FragmentShoppingCart fragmentShoppingCart) {
    fragmentShoppingCartMembersInjector.injectMembers(fragmentShoppingCart);
  }

  @Override
  public void inject(FragmentRegisterUserTwo fragmentRegisterUserTwo) {
    fragmentRegisterUserTwoMembersInjector.injectMembers(fragmentRegisterUserTwo);
  }

  /**
   * FragmentMoreMenu receives Resources and the SharePreferencesInteractor.
   */
  @Override
  public void inject(FragmentMoreMenu fragmentMoreMenu) {
    fragmentMoreMenuMembersInjector.injectMembers(fragmentMoreMenu);
  }

  /**
   * Shares its fixed-weeks presenter with ReservationPointsPbFragment.
   */
  @Override
  public void inject(ReservationFixedOrFloatPbFragment reservationFixedOrFloatPbFragment) {
    reservationFixedOrFloatPbFragmentMembersInjector.injectMembers(reservationFixedOrFloatPbFragment);
  }

  @Override
  public void inject(CheckInFragment checkInFragment) {
    checkInFragmentMembersInjector.injectMembers(checkInFragment);
  }

  @Override
  public void inject(ReservationPointsPbFragment reservationPointsPbFragment) {
    reservationPointsPbFragmentMembersInjector.injectMembers(reservationPointsPbFragment);
  }

  @Override
  public void inject(ChatFragment chatFragment) {
    chatFragmentMembersInjector.injectMembers(chatFragment);
  }

  @Override
  public void inject(FragmentMealPlan fragmentMealPlan) {
    fragmentMealPlanMembersInjector.injectMembers(fragmentMealPlan);
  }

  @Override
  public void inject(FragmentMap fragmentMap) {
    fragmentMapMembersInjector.injectMembers(fragmentMap);
  }

  /**
   * FragmentActivities is filled with the same presenter FragmentDailyActivitie receives.
   */
  @Override
  public void inject(FragmentActivities fragmentActivities) {
    fragmentActivitiesMembersInjector.injectMembers(fragmentActivities);
  }

  /**
   * FragmentGallery receives Resources only.
   */
  @Override
  public void inject(FragmentGallery fragmentGallery) {
    fragmentGalleryMembersInjector.injectMembers(fragmentGallery);
  }

  @Override
  public void inject(FragmentTransportation fragmentTransportation) {
    fragmentTransportationMembersInjector.injectMembers(fragmentTransportation);
  }

  /**
   * Shares the transportation presenter with FragmentTransportation.
   */
  @Override
  public void inject(FragmentTransportationDataFlight fragmentTransportationDataFlight) {
    fragmentTransportationDataFlightMembersInjector.injectMembers(fragmentTransportationDataFlight);
  }

  /**
   * The first of six spa screens filled with the one spas presenter.
   */
  @Override
  public void inject(FragmentSpas fragmentSpas) {
    fragmentSpasMembersInjector.injectMembers(fragmentSpas);
  }

  @Override
  public void inject(FragmentCategorys fragmentCategorys) {
    fragmentCategorysMembersInjector.injectMembers(fragmentCategorys);
  }

  @Override
  public void inject(FragmentSpaServices fragmentSpaServices) {
    fragmentSpaServicesMembersInjector.injectMembers(fragmentSpaServices);
  }

  @Override
  public void inject(FragmentConfirmSpa fragmentConfirmSpa) {
    fragmentConfirmSpaMembersInjector.injectMembers(fragmentConfirmSpa);
  }

  @Override
  public void inject(FragmentGolf fragmentGolf) {
    fragmentGolfMembersInjector.injectMembers(fragmentGolf);
  }

  /**
   * Shares the golf presenter with FragmentGolf and ReservacionesGolfFragment.
   */
  @Override
  public void inject(FragmentDetailGolf fragmentDetailGolf) {
    fragmentDetailGolfMembersInjector.injectMembers(fragmentDetailGolf);
  }

  @Override
  public void inject(FragmentDailyActivitie fragmentDailyActivitie) {
    fragmentDailyActivitieMembersInjector.injectMembers(fragmentDailyActivitie);
  }

  @Override
  public void inject(FragmentMyReservations fragmentMyReservations) {
    fragmentMyReservationsMembersInjector.injectMembers(fragmentMyReservations);
  }

  @Override
  public void inject(FragmentRestaurantSeeMore fragmentRestaurantSeeMore) {
    fragmentRestaurantSeeMoreMembersInjector.injectMembers(fragmentRestaurantSeeMore);
  }

  @Override
  public void inject(AccountConfirmActivity accountConfirmActivity) {
    accountConfirmActivityMembersInjector.injectMembers(accountConfirmActivity);
  }

  @Override
  public void inject(ProfileMoreDetailsFragment profileMoreDetailsFragment) {
    profileMoreDetailsFragmentMembersInjector.injectMembers(profileMoreDetailsFragment);
  }

  /**
   * FragmentPromotionPolicies is filled with the terms presenter that the TermsAndConditions
   * activity also holds.
   */
  @Override
  public void inject(FragmentPromotionPolicies fragmentPromotionPolicies) {
    fragmentPromotionPoliciesMembersInjector.injectMembers(fragmentPromotionPolicies);
  }

  @Override
  public void inject(FragmentFAQs fragmentFAQs) {
    fragmentFAQsMembersInjector.injectMembers(fragmentFAQs);
  }

  @Override
  public void inject(IniciarSesionActivity iniciarSesionActivity) {
    iniciarSesionActivityMembersInjector.injectMembers(iniciarSesionActivity);
  }

  /**
   * RegistrarmeActivity receives the RegistroContract presenter shared by the registration
   * screens.
   */
  @Override
  public void inject(RegistrarmeActivity registrarmeActivity) {
    registrarmeActivityMembersInjector.injectMembers(registrarmeActivity);
  }

  @Override
  public void inject(LoginSplashActivity loginSplashActivity) {
    loginSplashActivityMembersInjector.injectMembers(loginSplashActivity);
  }

  @Override
  public void inject(VerificaInformacionActivity verificaInformacionActivity) {
    verificaInformacionActivityMembersInjector.injectMembers(verificaInformacionActivity);
  }

  @Override
  public void inject(ReservacionesGolfFragment reservacionesGolfFragment) {
    reservacionesGolfFragmentMembersInjector.injectMembers(reservacionesGolfFragment);
  }

  @Override
  public void inject(ReservacionesSpaFragment reservacionesSpaFragment) {
    reservacionesSpaFragmentMembersInjector.injectMembers(reservacionesSpaFragment);
  }

  @Override
  public void inject(ReservarSpaFragment reservarSpaFragment) {
    reservarSpaFragmentMembersInjector.injectMembers(reservarSpaFragment);
  }

  /**
   * CuentaPropietarioActivity receives the RegistroContract presenter.
   */
  @Override
  public void inject(CuentaPropietarioActivity cuentaPropietarioActivity) {
    cuentaPropietarioActivityMembersInjector.injectMembers(cuentaPropietarioActivity);
  }

  /**
   * FragmentMisContratos receives the shared account presenter.
   */
  @Override
  public void inject(FragmentMisContratos fragmentMisContratos) {
    fragmentMisContratosMembersInjector.injectMembers(fragmentMisContratos);
  }

  @Override
  public void inject(FragmentPagoMantenimiento fragmentPagoMantenimiento) {
    fragmentPagoMantenimientoMembersInjector.injectMembers(fragmentPagoMantenimiento);
  }

  @Override
  public void inject(CuentaReservacionesFragment cuentaReservacionesFragment) {
    cuentaReservacionesFragmentMembersInjector.injectMembers(cuentaReservacionesFragment);
  }

  @Override
  public void inject(FragmentPaquetesServicios fragmentPaquetesServicios) {
    fragmentPaquetesServiciosMembersInjector.injectMembers(fragmentPaquetesServicios);
  }

  /**
   * QRReadActivity receives the RegistroContract presenter.
   */
  @Override
  public void inject(QRReadActivity qRReadActivity) {
    qRReadActivityMembersInjector.injectMembers(qRReadActivity);
  }

  @Override
  public void inject(VerificarInformacionRedesActivity verificarInformacionRedesActivity) {
    verificarInformacionRedesActivityMembersInjector.injectMembers(verificarInformacionRedesActivity);
  }

  @Override
  public void inject(RegistroPBMemberActivity registroPBMemberActivity) {
    registroPBMemberActivityMembersInjector.injectMembers(registroPBMemberActivity);
  }

  @Override
  public void inject(RegistroHoteleroActivity registroHoteleroActivity) {
    registroHoteleroActivityMembersInjector.injectMembers(registroHoteleroActivity);
  }

  @Override
  public void inject(RegistroReservacionActivity registroReservacionActivity) {
    registroReservacionActivityMembersInjector.injectMembers(registroReservacionActivity);
  }

  /**
   * FragmentMiPerfilPasos receives the shared account presenter.
   */
  @Override
  public void inject(FragmentMiPerfilPasos fragmentMiPerfilPasos) {
    fragmentMiPerfilPasosMembersInjector.injectMembers(fragmentMiPerfilPasos);
  }

  /**
   * UpdateHotelUserAddresFragment receives the RegistroContract presenter shared with the
   * registration activities.
   */
  @Override
  public void inject(UpdateHotelUserAddresFragment updateHotelUserAddresFragment) {
    updateHotelUserAddresFragmentMembersInjector.injectMembers(updateHotelUserAddresFragment);
  }

  /**
   * Collects the modules before the component is created. Setters reject null, build fills in the
   * two defaultable modules, and build refuses to proceed without an AndroidModule.
   */
  public static final class Builder {
    /**
     * Stays null until set or defaulted in build.
     */
    private ApplicationModule applicationModule;

    /**
     * Has no default. build throws if this is still null.
     */
    private AndroidModule androidModule;

    /**
     * Stays null until set or defaulted in build.
     */
    private ClientModule clientModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * Each call creates a new component with fresh ScopedProviders but reuses the same module
     * objects. Scoped singletons such as the OkHttpClient or a presenter are therefore per
     * component, not per app. For example, calling builder().androidModule(m).build() twice gives
     * two components whose presenters are distinct objects.
     */
    public ApplicationComponent build() {
      // ApplicationModule can be built with no arguments, so a missing one is created here.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      // ClientModule is defaulted the same way.
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      // Unlike the other two modules, AndroidModule is not defaulted. Omitting it throws
      // IllegalStateException naming the module's canonical class name followed by "must be set".
      if (androidModule == null) {
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      // The constructor wires all providers immediately, so by the time build returns every inject
      // method can be called.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null. A second call replaces the
     * module set by the first.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * A null ClientModule is rejected here. Leaving this unset lets build create a default one.
     */
    public Builder clientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    /**
     * This is the one setter callers must use before build. A null argument is rejected by
     * Preconditions.checkNotNull.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }
  }
}
