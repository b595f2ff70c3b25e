// Stand-in for Firebase's ComponentContainer (dependency lookup by type): not served here.
package components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
