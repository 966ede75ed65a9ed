package app.core.contract;

import com.mv.bookmark.activity.MainActivity;
import com.mv.bookmark.activity.WebViewActivity;
import com.mv.bookmark.fragment.BookmarkFragment;
import com.mv.bookmark.fragment.CommentFragment;
import com.mv.bookmark.fragment.HomeFragment;
import com.mv.bookmark.fragment.ImportBookmarkFragment;
import com.mv.bookmark.fragment.SettingFragment;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;

/** Injects a {@link MainActivity} and holds the injector factories of its fragments. */
public final class MainActivitySubcomponent implements h.b.b {
    public final AppComponent appComponent;

    public j.a.a<HomeFragmentInjectorFactory> homeFragmentFactory;
    public j.a.a<CommentFragmentInjectorFactory> commentFragmentFactory;
    public j.a.a<BookmarkFragmentInjectorFactory> bookmarkFragmentFactory;
    public j.a.a<ImportBookmarkFragmentInjectorFactory> importBookmarkFragmentFactory;
    public j.a.a<SettingFragmentInjectorFactory> settingFragmentFactory;

    /**
     * The fragment providers get this subcomponent, so fragment injectors reach the
     * application-level providers through appComponent.
     */
    public MainActivitySubcomponent(AppComponent appComponent, MainActivity mainActivity, MainActivitySubcomponentProvider provider) {
        this.appComponent = appComponent;

        homeFragmentFactory = new HomeFragmentSubcomponentProvider(this);
        commentFragmentFactory = new CommentFragmentSubcomponentProvider(this);
        bookmarkFragmentFactory = new BookmarkFragmentSubcomponentProvider(this);
        importBookmarkFragmentFactory = new ImportBookmarkFragmentSubcomponentProvider(this);
        settingFragmentFactory = new SettingFragmentSubcomponentProvider(this);

    }

    @Override
    public void a(Object instance) {
        injectMainActivity((MainActivity) instance);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // 7 matches the seven entries added below: two activities and five fragments.
        g.b.c.b.g_2 builder = g.b.c.b.h_2.a(7);
        builder.a(MainActivity.class, appComponent.mainActivityFactory);
        builder.a(WebViewActivity.class, appComponent.webViewActivityFactory);
        builder.a(HomeFragment.class, homeFragmentFactory);
        builder.a(CommentFragment.class, commentFragmentFactory);
        builder.a(BookmarkFragment.class, bookmarkFragmentFactory);
        builder.a(ImportBookmarkFragment.class, importBookmarkFragmentFactory);
        builder.a(SettingFragment.class, settingFragmentFactory);
        // With a value comparator set, the key/value pairs are reordered by value
        if (builder.a != null) {
            // Once the array has been handed out (d is set below), it is copied first, so the
            // in-place reorder cannot change a map already built from it.
            if (builder.d) {
                builder.b_3 = Arrays.copyOf(builder.b_3, builder.c * 2);
            }
            // Pairs are stored flat, with the key at 2*i and the value at 2*i+1. For example,
            // seven entries fill slots 0 to 13.
            Map.Entry[] entries = new Map.Entry[builder.c];
            for (int index = 0; index < builder.c; index++) {
                entries[index] = new AbstractMap.SimpleImmutableEntry<>(builder.b_3[index * 2], builder.b_3[index * 2 + 1]);
            }
            // Only the first c entries are sorted. Any trailing slots stay as they are.
            Arrays.sort(entries, 0, builder.c, g.b.c.b.o.a(builder.a).a(g.b.c.b.n_2.VALUE));
            for (int index = 0; index < builder.c; index++) {
                builder.b_3[index * 2] = entries[index].getKey();
                builder.b_3[index * 2 + 1] = entries[index].getValue();
            }
        }
        // Marks the array as handed out, so a later reorder copies it first.
        builder.d = true;
        // The injector map is rebuilt on every injection, so each MainActivity gets its own
        // injector over all seven factories.
        instance.injector = g.b.d.w.e_2.a(g.b.c.b.u.a(builder.c, builder.b_3), g.b.c.b.h_2.a());
        instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        instance.prefs = appComponent.settingsProvider.get();
        return instance;
    }
}
