/*
 * Obtains the hotels screen's presenter from AndroidModule.provideFragmentHotelsContractPresenter
 * each time it is requested. Creation stores the module and providers for the services manager and
 * the database, shared-preferences and web-service interactors. A get() resolves all four
 * providers, in that order, feeds the values to the module method and rejects a null return. Since
 * no result is stored, successive get() calls each invoke the module method again.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentHotelsContractPresenterFactory implements Factory<FragmentHotelsContract.Presenter> {
  /**
   * Its provide method builds the hotels presenter from the four provider values, freshly on each
   * get().
   */
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Stores its five arguments as they are and performs no checks. Any null among them shows up
   * later, as a NullPointerException inside get().
   */
  public AndroidModule_ProvideFragmentHotelsContractPresenterFactory(AndroidModule module,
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
   * Evaluates the providers in argument order: services manager, database, shared preferences, web
   * service. The module method runs only after all four have returned without throwing.
   */
  @Override
  public FragmentHotelsContract.Presenter get() {
    // checkNotNull turns a null presenter into a NullPointerException with this message, so a
    // successful call always returns a non-null value.
    return Preconditions.checkNotNull(
            module.provideFragmentHotelsContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same construction as the public constructor, offered as a static method; it returns the new
   * instance typed as a Factory.
   */
  public static Factory<FragmentHotelsContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentHotelsContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
