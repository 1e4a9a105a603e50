/*
 * Hands out a FragmentAccountContract.Presenter by delegating to
 * AndroidModule.provideFragmentAccountPresenter. The module and the four dependency providers are
 * set once in the constructor. Each get() asks every provider for a value and passes them to the
 * module method in a fixed order. The factory stores no presenter, so every request runs the
 * module method again.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentAccountPresenterFactory implements Factory<FragmentAccountContract.Presenter> {
  /**
   * Module that actually builds the presenter; stored unchecked, so a null module surfaces as a
   * NullPointerException only inside get().
   */
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  public AndroidModule_ProvideFragmentAccountPresenterFactory(AndroidModule module,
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
   * The four dependencies are resolved at call time, in the order services manager, database
   * interactor, shared-preferences interactor, web-service interactor.
   */
  @Override
  public FragmentAccountContract.Presenter get() {
    // checkNotNull rejects a null return from the module, throwing a NullPointerException with the
    // message below so null never reaches the caller.
    return Preconditions.checkNotNull(module.provideFragmentAccountPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper equivalent to the constructor, with the same arguments in the same order,
   * returning the instance as a Factory.
   */
  public static Factory<FragmentAccountContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentAccountPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
