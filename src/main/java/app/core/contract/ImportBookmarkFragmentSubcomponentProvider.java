package app.core.contract;

/** Provides {@link ImportBookmarkFragmentInjectorFactory} instances. */
public class ImportBookmarkFragmentSubcomponentProvider implements j.a.a {
    public final MainActivitySubcomponent component;

    public ImportBookmarkFragmentSubcomponentProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ImportBookmarkFragmentInjectorFactory(component, null);
    }
}
