// Stand-in for the service type a provider hands out (its real type is not needed here).
package services;

public interface ServiceInstance {
}
