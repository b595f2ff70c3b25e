/*
 * Binding for the login fragment layout whose only job is to link root to itself under
 * R.id.dataBinding, so the view can find its binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quatetia.nakamanime2.R;

/** Binding of fragment_login: no bound views and no variables. */
public final class FragmentLoginBinding extends PlainBinding {

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(R.id.dataBinding, this);
    }
}
