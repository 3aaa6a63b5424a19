// Stand-in for the androidx data-binding runtime (not served here): the base of the bindings a mapper returns.
package androidx.databinding;

public abstract class ViewDataBinding {
}
