package androidx.databinding;

/**
 * Stand-in for the androidx.databinding runtime, which no registry here serves: the component that
 * the build generates to hand instance binding adapters to the bindings. The app's layouts use only
 * static adapters, so it declares none.
 */
public interface DataBindingComponent {
}
