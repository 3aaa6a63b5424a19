// Stand-in for the androidx data-binding runtime (not served here): the component handed to the binding mappers.
package androidx.databinding;

public interface DataBindingComponent {
}
