// Stand-in for the object a shrunk build's provider reads from: it holds a service and a component.
package components;

import services.ServiceInstance;

public final class InstanceHolder {
    public final ServiceInstance service;
    public final ComponentInstance component;

    public InstanceHolder(ServiceInstance service, ComponentInstance component) {
        this.service = service;
        this.component = component;
    }
}
