/*
 * Stand-in replacement of the data binding runtime: the component type the generated bindings
 * pass around. This project's binding adapters are all static, so it declares no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
