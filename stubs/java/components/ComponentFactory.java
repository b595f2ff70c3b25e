// Stand-in for Firebase's ComponentFactory (builds a component from its container): not served here.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
