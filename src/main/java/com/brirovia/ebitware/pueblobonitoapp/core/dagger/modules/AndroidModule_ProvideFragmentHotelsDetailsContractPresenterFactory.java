/*
 * Creates the hotel-details presenter by delegating to
 * AndroidModule.provideFragmentHotelsDetailsContractPresenter. The factory holds the module and
 * four providers: services manager, database interactor, shared-preferences interactor and
 * web-service interactor. Each get() pulls a value from all four in that order, passes them to the
 * module method and throws if the result is null. With no caching in this class, every get()
 * produces whatever the module method returns on that call.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentHotelsDetailsContractPresenterFactory implements Factory<FragmentHotelsDetailsContract.Presenter> {
  /**
   * Builds the hotel-details presenter each time get() supplies the four dependencies.
   */
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Assigns the fields without validation. Nothing is fetched from the providers until get() is
   * called.
   */
  public AndroidModule_ProvideFragmentHotelsDetailsContractPresenterFactory(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  /**
   * Left-to-right evaluation fixes the lookup order: services manager, database, shared
   * preferences, web service. An exception partway through skips the later lookups and the module
   * call.
   */
  @Override
  public FragmentHotelsDetailsContract.Presenter get() {
    // A null result from the module causes checkNotNull to throw a NullPointerException with the
    // message below, rather than returning null to the caller.
    return Preconditions.checkNotNull(
            module.provideFragmentHotelsDetailsContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder mirroring the constructor, with identical parameter order; it returns the
   * factory as its Factory interface.
   */
  public static Factory<FragmentHotelsDetailsContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentHotelsDetailsContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
