/*
 * Exposes the ServiceConfig held in a ConfigModule; get delegates to the static provideAdSignals,
 * which reads module.config at call time and passes it through ClientUtils.checkNotNull before
 * returning it.
 */
package proto.wire;

import common.util.ClientUtils;

/**
 * A factory that provides the {@link ServiceConfig} of a {@link ConfigModule}.
 */
public final class ConfigProvider implements Supplier {
  public final ConfigModule module;

  public ConfigProvider(ConfigModule module) {
    this.module = module;
  }

  public static ServiceConfig provideAdSignals(ConfigModule module) {
    ServiceConfig config = module.config;
    ClientUtils.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  @Override
  public final Object get() {
    return provideAdSignals(module);
  }
}
