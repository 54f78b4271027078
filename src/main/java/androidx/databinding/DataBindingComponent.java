package androidx.databinding;

/**
 * The component data binding generates for the app's binding adapters. The layouts use none, so
 * it declares no getters.
 */
public interface DataBindingComponent {
}
