// Stand-in for javax.inject's Provider: supplies an instance.
package sources;

public interface InstanceSource {
    Object get();
}
