/*
 * Creates a DataBaseInteractor from a DBHelper: get asks the DBHelper provider for a value, passes
 * it to AndroidModule.provideBaseInteractor, and throws a NullPointerException instead of
 * returning null.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.model.database.DBHelper;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideBaseInteractorFactory implements Factory<DataBaseInteractor> {
  private final AndroidModule module;

  private final Provider<DBHelper> dbHelperProvider;

  /**
   * Stores the provider without calling it, so no DBHelper is obtained until get runs.
   */
  public AndroidModule_ProvideBaseInteractorFactory(AndroidModule module, Provider<DBHelper> dbHelperProvider) {  
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DataBaseInteractor get() {  
    // Every call repeats the module call, so this factory holds no interactor of its own.
    DataBaseInteractor provided = module.provideBaseInteractor(dbHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataBaseInteractor> create(AndroidModule module, Provider<DBHelper> dbHelperProvider) {  
    return new AndroidModule_ProvideBaseInteractorFactory(module, dbHelperProvider);
  }
}
