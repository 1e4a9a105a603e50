/*
 * Supplies the second pre-check-in presenter by forwarding to a provide method of AndroidModule.
 * Four providers feed that method. Each get() pulls one value from each provider, in the order
 * services manager, database, shared preferences, web service, and passes them to the module. The
 * result must not be null. Since nothing is stored between calls, each request yields whatever the
 * module method builds at that moment.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckInContractTwo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentPreCheckinContractTwoPresenterFactory
        implements Factory<FragmentPreCheckInContractTwo.Presenter> {
    /**
     * Owner of provideFragmentPreCheckinContractTwoPresenter, invoked once on every get().
     */
    private final AndroidModule module;

    /**
     * Like the three providers below it, this is held unused until get(), which keeps dependency
     * lookup deferred until a presenter is needed.
     */
    private final Provider<ServicesManager> servicesManagerProvider;

    private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

    private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

    private final Provider<WebServiceInteractor> webServiceInteractorProvider;

    /**
     * Plain field assignment without checks. A missing provider is reported only when get()
     * dereferences it.
     */
    public AndroidModule_ProvideFragmentPreCheckinContractTwoPresenterFactory(AndroidModule module,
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
    public FragmentPreCheckInContractTwo.Presenter get() {
        // Left-to-right evaluation fixes the order in which the four providers run. A null
        // presenter is not passed on: checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                            module.provideFragmentPreCheckinContractTwoPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut that calls the constructor and hides the concrete class behind Factory.
     */
    public static Factory<FragmentPreCheckInContractTwo.Presenter> create(AndroidModule module,
                                                                                        Provider<ServicesManager> servicesManagerProvider,
                                                                                        Provider<DataBaseInteractor> dataBaseInteractorProvider,
                                                                                        Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
                                                                                        Provider<WebServiceInteractor> webServiceInteractorProvider) {
        return new AndroidModule_ProvideFragmentPreCheckinContractTwoPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
    }
}
