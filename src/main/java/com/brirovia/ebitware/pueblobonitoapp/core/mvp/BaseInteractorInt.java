/*
 * Declares a single operation, unbind, that every interactor built on it must implement.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.mvp;

public interface BaseInteractorInt {

    void unbind();
}
