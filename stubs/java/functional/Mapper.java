// Stand-in for the SDK's one-argument mapping function interface that androidx.activity.s_2 implements: not served here.
package functional;

public interface Mapper {
    Object apply(Object value);
}
