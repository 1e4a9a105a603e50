/*
 * Creates a QRPromoContract.Presenter by calling AndroidModule.provideQRReaderPromoPresenter. The
 * module and four providers are captured when the factory is built. Each get resolves a
 * ServicesManager, DataBaseInteractor, SharePreferencesInteractor and WebServiceInteractor from
 * the providers, hands them to the module method and refuses a null result. Since nothing is
 * stored between calls, each get invokes the module method again.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.QRPromoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideQRReaderPromoPresenterFactory implements Factory<QRPromoContract.Presenter> {
  private final AndroidModule module;

  /**
   * A provider, not a value, so the services manager is fetched only when get runs.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Arguments are stored without validation; a null module or provider is only noticed on the
   * first get.
   */
  public AndroidModule_ProvideQRReaderPromoPresenterFactory(AndroidModule module,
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
  public QRPromoContract.Presenter get() {
    // Providers are queried in parameter order, services manager first and web service last. A
    // null from provideQRReaderPromoPresenter makes checkNotNull throw a NullPointerException with
    // the stated message.
    return Preconditions.checkNotNull(
        module.provideQRReaderPromoPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QRPromoContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    // Static shortcut that calls the constructor and returns the Factory interface.
    return new AndroidModule_ProvideQRReaderPromoPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider); 
  }
}
