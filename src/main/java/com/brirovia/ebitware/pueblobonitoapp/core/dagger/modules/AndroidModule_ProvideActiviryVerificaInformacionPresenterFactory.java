/*
 * Builds a VerificaInformacionContract.Presenter by passing four dependencies to
 * AndroidModule.provideActiviryVerificaInformacionPresenter. The constructor, or create, only
 * stores the module and one Provider per dependency. Each get call resolves all four providers and
 * calls the module again, so this class keeps no presenter between calls.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3.VerificaInformacionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideActiviryVerificaInformacionPresenterFactory implements Factory<VerificaInformacionContract.Presenter> {
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Only stores references and calls no provider, so a dependency that cannot be built fails at
   * get rather than at construction.
   */
  public AndroidModule_ProvideActiviryVerificaInformacionPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  @Override
  public VerificaInformacionContract.Presenter get() {  
    // Arguments are evaluated left to right, so the four providers run in the order written before
    // the module method starts; if any of them throws, no presenter is built.
    VerificaInformacionContract.Presenter provided = module.provideActiviryVerificaInformacionPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get());
    if (provided == null) {
      // A null from the module method becomes this exception, so get never returns null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<VerificaInformacionContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    return new AndroidModule_ProvideActiviryVerificaInformacionPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
