/*
 * Sets the config store on a ConfigDialogFragment by writing its lateinit field directly.
 */
package dialog;

import com.veltania.parallax.freewallpaper.model.CommonInfo;

import app.config.ConfigManager;

public final class ConfigDialogFragmentInjector {
    public static void injectConfigManager(ConfigDialogFragment instance, ConfigManager<CommonInfo> field) {
        instance.configManager = field;
    }
}
