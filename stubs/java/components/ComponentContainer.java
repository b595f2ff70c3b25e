// Stand-in for Firebase's ComponentContainer (nothing is looked up in it here): not served here.
package components;

public interface ComponentContainer {
}
