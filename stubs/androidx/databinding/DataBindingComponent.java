package androidx.databinding;

/**
 * Stand-in for the interface that the data-binding compiler generates for each app (no binding
 * adapters here, so it is empty); DataBinderMapper and DataBinderMapperImpl take it.
 */
public interface DataBindingComponent {
}
