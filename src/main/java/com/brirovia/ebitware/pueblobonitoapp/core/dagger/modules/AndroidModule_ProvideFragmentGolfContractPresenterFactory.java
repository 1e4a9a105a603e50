/*
 * Hands out the golf screen's presenter by asking
 * AndroidModule.provideFragmentGolfContractPresenter for it. The module and four interactor and
 * service providers are captured when the factory is made. At each get() one value is drawn from
 * each provider in declaration order, passed to the module, and the result is checked against
 * null. The factory caches nothing, so each call yields whatever the module method builds at that
 * moment.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentGolfContractPresenterFactory implements Factory<FragmentGolfContract.Presenter> {
  /**
   * Called on every get() to create the presenter from the four provided dependencies.
   */
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Only records its arguments and calls nothing, so no dependency is resolved until get().
   */
  public AndroidModule_ProvideFragmentGolfContractPresenterFactory(AndroidModule module,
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
   * Resolves the services manager, database, shared-preferences and web-service providers in that
   * exact order, because Java evaluates call arguments left to right. An exception from any of
   * them stops the remaining lookups.
   */
  @Override
  public FragmentGolfContract.Presenter get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message below instead of letting null reach the injection site.
    return Preconditions.checkNotNull(
            module.provideFragmentGolfContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; the arguments are forwarded unchanged and in the same
   * order.
   */
  public static Factory<FragmentGolfContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentGolfContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
