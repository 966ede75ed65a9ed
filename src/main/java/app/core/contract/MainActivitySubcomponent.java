/*
 * Acts as the injector for one MainActivity and as the parent of its fragment injectors. The
 * constructor creates one provider per fragment type, each holding this subcomponent so that
 * fragment injectors can reach appComponent. Injecting the activity builds its dispatching
 * injector from those providers and the two activity providers. It then fills the activity's
 * viewModelFactory and prefs from the application component.
 */
package app.core.contract;

import dagger.android.AndroidInjector;

import com.mv.bookmark.activity.MainActivity;
import com.mv.bookmark.activity.WebViewActivity;
import com.mv.bookmark.fragment.BookmarkFragment;
import com.mv.bookmark.fragment.CommentFragment;
import com.mv.bookmark.fragment.HomeFragment;
import com.mv.bookmark.fragment.ImportBookmarkFragment;
import com.mv.bookmark.fragment.SettingFragment;

import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector_Factory;

import javax.inject.Provider;

/** Injects a {@link MainActivity} and holds the injector factories of its fragments. */
public final class MainActivitySubcomponent implements AndroidInjector<Object> {
    public final AppComponent appComponent;

    public Provider<HomeFragmentInjectorFactory> homeFragmentFactory;
    public Provider<CommentFragmentInjectorFactory> commentFragmentFactory;
    public Provider<BookmarkFragmentInjectorFactory> bookmarkFragmentFactory;
    public Provider<ImportBookmarkFragmentInjectorFactory> importBookmarkFragmentFactory;
    public Provider<SettingFragmentInjectorFactory> settingFragmentFactory;

    public MainActivitySubcomponent(AppComponent appComponent, MainActivity mainActivity, MainActivitySubcomponentProvider provider) {
        this.appComponent = appComponent;

        // These providers must exist before inject() runs, because injectMainActivity puts them
        // into the dispatching map.
        homeFragmentFactory = new HomeFragmentSubcomponentProvider(this);
        commentFragmentFactory = new CommentFragmentSubcomponentProvider(this);
        bookmarkFragmentFactory = new BookmarkFragmentSubcomponentProvider(this);
        importBookmarkFragmentFactory = new ImportBookmarkFragmentSubcomponentProvider(this);
        settingFragmentFactory = new SettingFragmentSubcomponentProvider(this);

    }

    @Override
    public void inject(Object instance) {
        injectMainActivity((MainActivity) instance);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // The expected size 7 is one entry per class put below: two activities and five fragments.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(7);
        builder.put(MainActivity.class, appComponent.mainActivityFactory);
        builder.put(WebViewActivity.class, appComponent.webViewActivityFactory);
        builder.put(HomeFragment.class, homeFragmentFactory);
        builder.put(CommentFragment.class, commentFragmentFactory);
        builder.put(BookmarkFragment.class, bookmarkFragmentFactory);
        builder.put(ImportBookmarkFragment.class, importBookmarkFragmentFactory);
        builder.put(SettingFragment.class, settingFragmentFactory);
        // Later fragment injection looks up the fragment's class in this map, so a fragment type
        // without an entry here cannot be injected through it.
        instance.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
        instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        // Both values come from DoubleCheck providers, so the activity and its fragments share the
        // same factory and DataManager.
        instance.prefs = appComponent.settingsProvider.get();
        return instance;
    }
}
