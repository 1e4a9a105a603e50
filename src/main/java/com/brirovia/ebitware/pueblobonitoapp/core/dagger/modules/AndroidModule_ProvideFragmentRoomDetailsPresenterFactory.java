/*
 * Produces FragmentRoomDetailsContract.Presenter objects for Dagger by forwarding to
 * AndroidModule.provideFragmentRoomDetailsPresenter. The module and four dependency providers are
 * captured once. Each get() resolves them and hands the four values to that module method.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRoomDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentRoomDetailsPresenterFactory implements Factory<FragmentRoomDetailsContract.Presenter> {
  private final AndroidModule module;

  /**
   * Providers are held unresolved, so no dependency is fetched until get() is called.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Stores the arguments without validation. A null module or provider surfaces only as a
   * NullPointerException in get().
   */
  public AndroidModule_ProvideFragmentRoomDetailsPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  /**
   * All four providers are queried once per call, in the module method's parameter order. Any
   * sharing of instances comes from their scope or the module, not from this factory. A null from
   * the module is turned into a NullPointerException with the message below.
   */
  @Override
  public FragmentRoomDetailsContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideFragmentRoomDetailsPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equal to the constructor, with the same five parameters in the same order.
   */
  public static Factory<FragmentRoomDetailsContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentRoomDetailsPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
