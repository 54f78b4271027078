/*
 * Sets the config manager on an AgeEditFragment by plain field assignment, for the fragment
 * component to call.
 */
package age;

import com.veltania.parallax.freewallpaper.model.CommonInfo;

import age.ui.AgeEditFragment;
import app.config.ConfigManager;

public final class AgeEditFragmentInjector {
    public static void injectConfigManager(AgeEditFragment instance, ConfigManager<CommonInfo> field) {
        instance.commonInfoRepository = field;
    }
}
