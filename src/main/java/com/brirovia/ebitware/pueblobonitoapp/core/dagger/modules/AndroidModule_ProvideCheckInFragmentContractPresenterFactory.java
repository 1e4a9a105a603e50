/*
 * Builds a CheckInFragmentContract.Presenter by calling
 * AndroidModule.provideCheckInFragmentContractPresenter with a ServicesManager,
 * DataBaseInteractor, SharePreferencesInteractor and WebServiceInteractor taken from Providers.
 * The providers and the module are captured once, when the factory is made. Each get call resolves
 * the four dependencies again, invokes the module, and returns its result only if it is not null.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.CheckInFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideCheckInFragmentContractPresenterFactory implements Factory<CheckInFragmentContract.Presenter> {
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * No dependency is requested here; the constructor only assigns the fields.
   */
  public AndroidModule_ProvideCheckInFragmentContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  @Override
  public CheckInFragmentContract.Presenter get() {  
    // Because arguments are evaluated left to right, the four providers run in the order listed,
    // and all must succeed before the module method is called.
    CheckInFragmentContract.Presenter provided = module.provideCheckInFragmentContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get());
    if (provided == null) {
      // A null presenter is treated as an error, so get never hands one to a caller.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static way to obtain this factory, equivalent to the constructor.
   */
  public static Factory<CheckInFragmentContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    return new AndroidModule_ProvideCheckInFragmentContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
