/*
 * Hands out a promotions presenter by delegating construction to AndroidModule. The class stores
 * the module and four providers. When get() is called, it fetches a services manager, a database
 * interactor, a shared-preferences interactor and a web-service interactor in that order. It then
 * passes them to provideFragmentPromotionsContractPresenter and refuses a null answer. Each get()
 * repeats this, with no caching.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPromotionsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentPromotionsContractPresenterFactory
        implements Factory<FragmentPromotionsContract.Presenter> {
    /**
     * Supplies provideFragmentPromotionsContractPresenter, called freshly on every get().
     */
    private final AndroidModule module;

    /**
     * The four provider fields are read only in get(). Dependencies are therefore looked up per
     * request, not when the factory is created.
     */
    private final Provider<ServicesManager> servicesManagerProvider;

    private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

    private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

    private final Provider<WebServiceInteractor> webServiceInteractorProvider;

    /**
     * Assigns the arguments as they are. With no null checks, problems show up only when get() is
     * first called.
     */
    public AndroidModule_ProvideFragmentPromotionsContractPresenterFactory(AndroidModule module,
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
    public FragmentPromotionsContract.Presenter get() {
        // Argument evaluation runs left to right, fixing the provider call order. A null from the
        // module is caught by checkNotNull, which throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                            module.provideFragmentPromotionsContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor wrapper whose return type is the Factory interface.
     */
    public static Factory<FragmentPromotionsContract.Presenter> create(AndroidModule module,
                                                                                        Provider<ServicesManager> servicesManagerProvider,
                                                                                        Provider<DataBaseInteractor> dataBaseInteractorProvider,
                                                                                        Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
                                                                                        Provider<WebServiceInteractor> webServiceInteractorProvider) {
        return new AndroidModule_ProvideFragmentPromotionsContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
    }
}
