/*
 * Supplies one of two objects held by an InstanceHolder through the javax.inject Provider
 * interface: kind 0 yields the holder's service and every other kind yields its component.
 */
package app.provider;

import components.InstanceHolder;

import components.ComponentInstance;

import services.ServiceInstance;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ServiceSupplier implements Provider {
    public final int kind;
    public final InstanceHolder owner;

    public ServiceSupplier(InstanceHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // Provider
    public final Object get() {
        // Each branch reads the holder field at call time, and Dagger's check throws if that field
        // is null, so get never returns null.
        switch (this.kind) {
            case 0:
                ServiceInstance service = this.owner.service;
                Preconditions.checkNotNullFromProvides(service);
                return service;
            default:
                ComponentInstance component = this.owner.component;
                Preconditions.checkNotNullFromProvides(component);
                return component;
        }
    }
}
