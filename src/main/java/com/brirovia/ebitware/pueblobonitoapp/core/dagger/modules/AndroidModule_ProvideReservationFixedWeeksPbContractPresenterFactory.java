/*
 * Provides a ReservationFixedWeeksPbContract.Presenter by delegating to
 * AndroidModule.provideReservationFixedWeeksPbContractPresenter. The module and four providers are
 * captured once. Every get pulls a ServicesManager, DataBaseInteractor, SharePreferencesInteractor
 * and WebServiceInteractor from those providers, passes them to the module method and rejects a
 * null result. No presenter is cached here, so each get invokes the module method again.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ReservationFixedWeeksPbContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideReservationFixedWeeksPbContractPresenterFactory implements Factory<ReservationFixedWeeksPbContract.Presenter> {
  private final AndroidModule module;

  /**
   * Stored as a provider so that the services manager is resolved on each get, not at
   * construction.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * The constructor performs no null checks; a null module or provider surfaces only on the first
   * get.
   */
  public AndroidModule_ProvideReservationFixedWeeksPbContractPresenterFactory(
      AndroidModule module, Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  @Override
  public ReservationFixedWeeksPbContract.Presenter get() {
    // The four providers are called in parameter order: services manager, database, shared
    // preferences, web service. A null from provideReservationFixedWeeksPbContractPresenter causes
    // checkNotNull to throw a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideReservationFixedWeeksPbContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReservationFixedWeeksPbContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    // Static equivalent of the constructor, typed as Factory.
    return new AndroidModule_ProvideReservationFixedWeeksPbContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider); 
  }
}
