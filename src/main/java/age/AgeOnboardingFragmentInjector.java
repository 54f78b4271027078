/*
 * Sets the config manager on an AgeOnboardingFragment by plain field assignment, for the fragment
 * component to call.
 */
package age;

import com.veltania.parallax.freewallpaper.model.CommonInfo;

import age.ui.AgeOnboardingFragment;
import app.config.ConfigManager;

public final class AgeOnboardingFragmentInjector {
    public static void injectConfigManager(AgeOnboardingFragment instance, ConfigManager<CommonInfo> field) {
        instance.commonInfoRepository = field;
    }
}
