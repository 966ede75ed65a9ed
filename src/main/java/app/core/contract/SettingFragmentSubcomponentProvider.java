package app.core.contract;

/** Provides {@link SettingFragmentInjectorFactory} instances. */
public class SettingFragmentSubcomponentProvider implements j.a.a {
    public final MainActivitySubcomponent component;

    public SettingFragmentSubcomponentProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new SettingFragmentInjectorFactory(component, null);
    }
}
