/*
 * Declares the Dagger root component through which activities and fragments receive their
 * dependencies. Dagger reads this interface at compile time and generates an implementation that
 * wires bindings from the three listed modules into the fields and methods each screen marks for
 * injection. Every method here is a members-injection method: a screen passes itself in, and the
 * generated code fills its injectable members from the object graph. State shared between screens
 * lives in the scoped bindings held by one component instance. Screens therefore share those
 * objects only when they are injected from the same instance.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.components;

import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ApplicationModule;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ClientModule;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.AccountConfirmActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.ConfirmOwnerAccount;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.CreateAccountActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.CreateClientAccountActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.ExampleCoordinatorLayoutRestaurantActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.CuentaPropietarioActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.IniciarSesionActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroHoteleroActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroPBMemberActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroReservacionActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.VerificarInformacionRedesActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.QRReadActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.RegistrarmeActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.VerificaInformacionActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FormPreCheckIn;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.Login;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.PasswordRecovery;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.PasswordRecoveryMail;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.PasswordRecoverySms;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.QRReadPromo;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SearchAccountOwner;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity;
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.TermsAndConditions;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ChangePasswordFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ChatFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckInFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckInOkFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.CheckOutFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ConfirmDataReserveFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ContactUsFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.CuentaReservacionesFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentMiPerfilPasos;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentMisContratos;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentPagoMantenimiento;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.FragmentPaquetesServicios;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservacionesGolfFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservacionesSpaFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservarSpaFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.UpdateHotelUserAddresFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentAccount;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentBookNow;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentCategorys;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentConfirmSpa;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentActivities;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDailyActivitie;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentGallery;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentDetailGolf;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentFAQs;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentGolf;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotelDetails;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotels;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMap;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMealPlan;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMoreMenu;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentNotifications;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInOneNOSEUSA;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInThreeNOSEUSA;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInTwoNOSEUSA;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPromotionPolicies;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPromotions;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRegisterUserOne;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRegisterUserTwo;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationPbMember;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantDetails;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantReservations;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantSeeMore;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurants;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsInformation;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsMenu;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurantsReserve;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRoomDetailsNoSeUsa;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRooms;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSelectRoomByPointsPbMemberNOSEUSA;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSelectWeekNOSEUSA;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentServices;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSettings;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSpaServices;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSpas;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentTransportation;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentTransportationDataFlight;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ProfileDetailsFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ProfileMoreDetailsFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ReservationFixedOrFloatPbFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ReservationPointsPbFragment;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ShuttleFragment;

import dagger.Component;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
@Component(modules = {AndroidModule.class, ApplicationModule.class, ClientModule.class})
public interface ApplicationComponent {


    // Each overload fills the members of exactly the declared class and its superclasses. Java
    // picks the overload from the argument's static type, so the caller must hold the screen as
    // its own class, for example "this" inside that activity. Passing a subclass typed as its
    // parent would skip the subclass's own injected members. Fields are populated only when the
    // call runs, so a screen has to make it before touching them.
    void inject(AccountConfirmActivity accountConfirmActivity);

    void inject(ConfirmOwnerAccount confirmOwnerAccount);

    void inject(CreateAccountActivity createAccountActivity);

    void inject(CreateClientAccountActivity createClientAccountActivity);

    void inject(ExampleCoordinatorLayoutRestaurantActivity exampleCoordinatorLayoutRestaurantActivity);

    // The FASE3 activities sit in their own packages but are injected from the same graph as the
    // others. They therefore receive the same scoped instances as the older screens, provided the
    // same component instance is used.
    void inject(CuentaPropietarioActivity cuentaPropietarioActivity);

    void inject(IniciarSesionActivity iniciarSesionActivity);

    void inject(LoginSplashActivity loginSplashActivity);

    void inject(RegistroHoteleroActivity registroHoteleroActivity);

    void inject(RegistroPBMemberActivity registroPBMemberActivity);

    void inject(RegistroReservacionActivity registroReservacionActivity);

    void inject(VerificarInformacionRedesActivity verificarInformacionRedesActivity);

    void inject(QRReadActivity qRReadActivity);

    void inject(RegistrarmeActivity registrarmeActivity);

    void inject(VerificaInformacionActivity verificaInformacionActivity);

    void inject(FormPreCheckIn formPreCheckIn);

    void inject(Login login);

    // A scoped binding gives this activity and any screen it hosts the same object when both are
    // injected from one component instance. An unscoped binding is built anew on each injection,
    // so two screens receive separate objects and changes made through one are not seen by the
    // other.
    void inject(MainActivity mainActivity);

    void inject(PasswordRecovery passwordRecovery);

    void inject(PasswordRecoveryMail passwordRecoveryMail);

    void inject(PasswordRecoverySms passwordRecoverySms);

    void inject(QRReadPromo qRReadPromo);

    void inject(SearchAccountOwner searchAccountOwner);

    void inject(SecondaryActivity secondaryActivity);

    void inject(TermsAndConditions termsAndConditions);

    // Fragments are injected through the same component as activities. As with activities, a
    // fragment's injected fields stay unset until this call, so any code that runs before it
    // cannot rely on them.
    void inject(ChangePasswordFragment changePasswordFragment);

    void inject(ChatFragment chatFragment);

    void inject(CheckInFragment checkInFragment);

    void inject(CheckInOkFragment checkInOkFragment);

    void inject(CheckOutFragment checkOutFragment);

    void inject(ConfirmDataReserveFragment confirmDataReserveFragment);

    void inject(ContactUsFragment contactUsFragment);

    // The FASE3 fragments follow the same rule. Their package does not change which bindings they
    // can reach, because every overload draws from the one merged graph.
    void inject(CuentaReservacionesFragment cuentaReservacionesFragment);

    void inject(FragmentMiPerfilPasos fragmentMiPerfilPasos);

    void inject(FragmentMisContratos fragmentMisContratos);

    void inject(FragmentPagoMantenimiento fragmentPagoMantenimiento);

    void inject(FragmentPaquetesServicios fragmentPaquetesServicios);

    void inject(ReservacionesGolfFragment reservacionesGolfFragment);

    void inject(ReservacionesSpaFragment reservacionesSpaFragment);

    void inject(ReservarSpaFragment reservarSpaFragment);

    void inject(UpdateHotelUserAddresFragment updateHotelUserAddresFragment);

    // The order of the overloads has no effect. Dagger generates one injector per listed parameter
    // type, and two overloads with the same parameter type would already be a Java compile error.
    void inject(FragmentAccount fragmentAccount);

    void inject(FragmentBookNow fragmentBookNow);

    void inject(FragmentCategorys fragmentCategorys);

    void inject(FragmentConfirmSpa fragmentConfirmSpa);

    void inject(FragmentDailyActivitie fragmentDailyActivitie);

    void inject(FragmentActivities fragmentActivities);

    void inject(FragmentGallery fragmentGallery);

    void inject(FragmentDetailGolf fragmentDetailGolf);

    void inject(FragmentFAQs fragmentFAQs);

    void inject(FragmentGolf fragmentGolf);

    void inject(FragmentHotelDetails fragmentHotelDetails);

    void inject(FragmentHotels fragmentHotels);

    void inject(FragmentLanguage fragmentLanguage);

    // The NotNull annotation only informs tools and IDE checks. Dagger does not act on it, and
    // this overload otherwise behaves like the rest.
    void inject(@NotNull FragmentMap fragmentMap);

    void inject(FragmentMealPlan fragmentMealPlan);

    void inject(FragmentMoreMenu fragmentMoreMenu);

    void inject(FragmentMyReservations fragmentMyReservations);

    void inject(FragmentNotifications fragmentNotifications);

    // Overloads for classes whose names carry a suffix work like every other one. The component
    // keeps no record of which screens are actually shown, so an overload only requires that its
    // class still compiles.
    void inject(FragmentPreCheckInOneNOSEUSA fragmentPreCheckInOneNOSEUSA);

    void inject(FragmentPreCheckInThreeNOSEUSA fragmentPreCheckInThreeNOSEUSA);

    void inject(FragmentPreCheckInTwoNOSEUSA fragmentPreCheckInTwoNOSEUSA);

    void inject(FragmentPromotionPolicies fragmentPromotionPolicies);

    void inject(FragmentPromotions fragmentPromotions);

    void inject(FragmentRegisterUserOne fragmentRegisterUserOne);

    void inject(FragmentRegisterUserTwo fragmentRegisterUserTwo);

    void inject(FragmentReservationHotelero fragmentReservationHotelero);

    void inject(FragmentReservationPbMember fragmentReservationPbMember);

    void inject(FragmentRestaurantDetails fragmentRestaurantDetails);

    void inject(FragmentRestaurantReservations fragmentRestaurantReservations);

    void inject(FragmentRestaurantSeeMore fragmentRestaurantSeeMore);

    void inject(FragmentRestaurants fragmentRestaurants);

    void inject(FragmentRestaurantsInformation fragmentRestaurantsInformation);

    void inject(FragmentRestaurantsMenu fragmentRestaurantsMenu);

    void inject(FragmentRestaurantsReserve fragmentRestaurantsReserve);

    void inject(FragmentRoomDetailsNoSeUsa fragmentRoomDetailsNoSeUsa);

    void inject(FragmentRooms fragmentRooms);

    // Long parameter names have no effect on injection. Dagger matches purely on the parameter's
    // type, so renaming the parameter is harmless, but renaming or moving the class needs this
    // overload and its import updated together.
    void inject(FragmentSelectRoomByPointsPbMemberNOSEUSA fragmentSelectRoomByPointsPbMemberNOSEUSA);

    void inject(FragmentSelectWeekNOSEUSA fragmentSelectWeekNOSEUSA);

    void inject(FragmentServices fragmentServices);

    void inject(FragmentSettings fragmentSettings);

    void inject(FragmentShoppingCart fragmentShoppingCart);

    void inject(FragmentSpaServices fragmentSpaServices);

    void inject(FragmentSpas fragmentSpas);

    void inject(FragmentTransportation fragmentTransportation);

    void inject(FragmentTransportationDataFlight fragmentTransportationDataFlight);

    void inject(ProfileDetailsFragment profileDetailsFragment);

    void inject(ProfileMoreDetailsFragment profileMoreDetailsFragment);

    void inject(ReservationFixedOrFloatPbFragment reservationFixedOrFloatPbFragment);

    void inject(ReservationPointsPbFragment reservationPointsPbFragment);

    // Adding a new screen requires a new overload here for its exact type. Without one, calling
    // inject on that screen either fails to compile or, if it extends a listed class, resolves to
    // the parent's overload. In that case the new class's own injected fields stay empty.
    void inject(ShuttleFragment shuttleFragment);

}
