// Stand-in for the data binding runtime's DataBindingComponent (the runtime is not served here; a build
// normally generates this interface). The app declares no binding components.
package androidx.databinding;

public interface DataBindingComponent {
}
