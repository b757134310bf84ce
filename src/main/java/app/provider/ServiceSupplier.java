package app.provider;

import components.ComponentInstance;
import components.InstanceHolder;

import services.ServiceInstance;

import sources.InstanceSource;

import validation.NullGuard;

/**
 * Returns one of two objects held by the owner. Kind 0 gives the service; every other kind gives
 * the component.
 */
public final class ServiceSupplier implements InstanceSource {
    public final int kind;
    public final InstanceHolder owner;

    public ServiceSupplier(InstanceHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // InstanceSource
    public final Object get() {
        switch (this.kind) {
            case 0:
                ServiceInstance service = this.owner.service;
                NullGuard.check(service);
                return service;
            default:
                ComponentInstance component = this.owner.component;
                NullGuard.check(component);
                return component;
        }
    }
}
