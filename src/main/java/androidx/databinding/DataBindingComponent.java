package androidx.databinding;

/**
 * The app's binding component, which the runtime's constructors and DataBindingUtil take. The app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
