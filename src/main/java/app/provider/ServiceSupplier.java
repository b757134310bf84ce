package app.provider;

import com.google.android.gms.internal.ads.bd;

import components.ComponentInstance;

import services.ServiceInstance;

import sources.InstanceSource;

import validation.NullGuard;

/**
 * Returns one of two objects held by the owner. Kind 0 gives the service; every other kind gives
 * the component.
 */
public final class ServiceSupplier implements InstanceSource {
    public final int kind;
    public final bd owner;

    public ServiceSupplier(bd bdVar, int i) {
        this.kind = i;
        this.owner = bdVar;
    }

    @Override // InstanceSource
    public final Object get() {
        switch (this.kind) {
            case 0:
                ServiceInstance service = (ServiceInstance) this.owner.n;
                NullGuard.check(service);
                return service;
            default:
                ComponentInstance component = (ComponentInstance) this.owner.q;
                NullGuard.check(component);
                return component;
        }
    }
}
