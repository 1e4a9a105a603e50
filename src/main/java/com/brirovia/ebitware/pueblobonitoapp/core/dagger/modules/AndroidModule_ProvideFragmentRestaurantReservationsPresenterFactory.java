/*
 * Supplies FragmentRestaurantReservationsContract.Presenter instances through Dagger's Factory
 * interface by calling AndroidModule.provideFragmentRestaurantReservationsPresenter. The module
 * and four providers are fixed when the factory is built. Each get() takes one value from each
 * provider and passes all four to that module method.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantReservationsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentRestaurantReservationsPresenterFactory implements Factory<FragmentRestaurantReservationsContract.Presenter> {
  private final AndroidModule module;

  /**
   * None of these providers is asked for a value before get(), so construction has no dependency
   * cost.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Saves the arguments as given, with no null checks. A null module or provider surfaces as a
   * NullPointerException during get().
   */
  public AndroidModule_ProvideFragmentRestaurantReservationsPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  /**
   * The four providers are queried once per call, in parameter order. Any reuse of instances comes
   * from their scope or from the module, not from this class. If the module yields null,
   * checkNotNull throws a NullPointerException with the message below instead of injecting null.
   */
  @Override
  public FragmentRestaurantReservationsContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideFragmentRestaurantReservationsPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the same five parameters in the same order.
   */
  public static Factory<FragmentRestaurantReservationsContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentRestaurantReservationsPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
