// Stand-in for androidx.databinding's runtime, which no registry serves: only what this app calls.
package androidx.databinding;

/** The component handed to bindings; this app binds with no component of its own. */
public interface DataBindingComponent {
}
