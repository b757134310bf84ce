// Stand-in for the component type a provider hands out (its real type is not needed here).
package components;

public interface ComponentInstance {
}
