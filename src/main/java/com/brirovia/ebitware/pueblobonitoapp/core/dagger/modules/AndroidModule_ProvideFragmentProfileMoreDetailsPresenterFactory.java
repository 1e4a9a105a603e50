/*
 * Yields the extended profile-details presenter by delegating to a method on AndroidModule. Four
 * providers are held alongside the module. Each get() resolves the providers in a fixed order,
 * passes their values to provideFragmentProfileMoreDetailsPresenter, and enforces a non-null
 * result. No presenter is remembered between calls, so each call asks the module again.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentProfileMoreDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentProfileMoreDetailsPresenterFactory
        implements Factory<FragmentProfileMoreDetailsContract.Presenter> {
    /**
     * Receiver of the provide call. Every get() uses it exactly once.
     */
    private final AndroidModule module;

    /**
     * Queried only inside get(). Holding providers rather than values defers each lookup until a
     * presenter is requested.
     */
    private final Provider<ServicesManager> servicesManagerProvider;

    private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

    private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

    private final Provider<WebServiceInteractor> webServiceInteractorProvider;

    /**
     * Saves all five references directly, without validation. A null module or provider first
     * causes a NullPointerException in get().
     */
    public AndroidModule_ProvideFragmentProfileMoreDetailsPresenterFactory(AndroidModule module,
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
    public FragmentProfileMoreDetailsContract.Presenter get() {
        // The providers are invoked in argument order from left to right. If the module answers
        // null, checkNotNull throws a NullPointerException with this text rather than returning
        // it.
        return Preconditions.checkNotNull(
                            module.provideFragmentProfileMoreDetailsPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the constructor and exposes the instance only through the Factory type.
     */
    public static Factory<FragmentProfileMoreDetailsContract.Presenter> create(AndroidModule module,
                                                                                        Provider<ServicesManager> servicesManagerProvider,
                                                                                        Provider<DataBaseInteractor> dataBaseInteractorProvider,
                                                                                        Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
                                                                                        Provider<WebServiceInteractor> webServiceInteractorProvider) {
        return new AndroidModule_ProvideFragmentProfileMoreDetailsPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
    }
}
