// Stand-in for the androidx.databinding runtime (databinding-runtime is not served here): the component
// interface that generated bindings receive; the app declares no binding adapters that need an instance.
package androidx.databinding;

public interface DataBindingComponent {
}
