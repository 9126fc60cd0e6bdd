package androidx.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent (not served on Maven Central): the
 * holder of binding adapters passed to every binding. The project defines no adapters.
 */
public interface DataBindingComponent {
}
