/*
 * Stores the CommonInfo config manager into the commonInfoStore field of a NativeAdDialog
 * instance.
 */
package nativead;

import com.veltania.parallax.freewallpaper.model.CommonInfo;

import app.config.ConfigManager;
import dialog.NativeAdDialog;

public final class NativeAdDialogInjector {
    public static void injectConfigManager(NativeAdDialog instance, ConfigManager<CommonInfo> field) {
        instance.commonInfoStore = field;
    }
}
