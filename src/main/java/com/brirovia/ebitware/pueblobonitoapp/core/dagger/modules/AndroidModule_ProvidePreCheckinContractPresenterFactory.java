/*
 * Hands out a PreCheckinContract.Presenter by delegating to
 * AndroidModule.providePreCheckinContractPresenter. The module and four dependency providers are
 * fixed at construction. Every get asks each provider for its value, namely a ServicesManager,
 * DataBaseInteractor, SharePreferencesInteractor and WebServiceInteractor, passes the four to the
 * module and verifies the presenter is non-null. No result is cached here, so repeated calls go
 * back to the module each time.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.PreCheckinContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePreCheckinContractPresenterFactory implements Factory<PreCheckinContract.Presenter> {
  private final AndroidModule module;

  /**
   * A provider is kept so that the value is resolved on each get, not when the factory is created.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * No null checks; a null module or provider fails only once get dereferences it.
   */
  public AndroidModule_ProvidePreCheckinContractPresenterFactory(AndroidModule module,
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

  @Override
  public PreCheckinContract.Presenter get() {
    // The four provider calls run left to right in parameter order before the module method is
    // entered. If providePreCheckinContractPresenter yields null, checkNotNull throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePreCheckinContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreCheckinContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    // Static factory method equal to the constructor, typed as Factory.
    return new AndroidModule_ProvidePreCheckinContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider); 
  }
}
