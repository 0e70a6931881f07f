// Stand-in for AndroidX Data Binding's DataBindingComponent; the app declares no binding adapters,
// so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
