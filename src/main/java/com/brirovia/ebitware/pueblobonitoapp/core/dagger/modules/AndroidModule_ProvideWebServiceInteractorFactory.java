/*
 * Supplies a WebServiceInteractor to the dependency graph. On every get call it asks the AppInfo
 * provider for a value and passes it to AndroidModule.provideWebServiceInteractor. The static
 * create method builds the same factory as the constructor does.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideWebServiceInteractorFactory implements Factory<WebServiceInteractor> {
  private final AndroidModule module;

  private final Provider<AppInfo> appInfoProvider;

  public AndroidModule_ProvideWebServiceInteractorFactory(
      AndroidModule module, Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public WebServiceInteractor get() {
    // If the module method returns null, this throws a NullPointerException with this message, so
    // consumers never receive a null interactor.
    return Preconditions.checkNotNull(
        module.provideWebServiceInteractor(appInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebServiceInteractor> create(
      AndroidModule module, Provider<AppInfo> appInfoProvider) {
    return new AndroidModule_ProvideWebServiceInteractorFactory(module, appInfoProvider);
  }
}
