package dialog

import androidx.fragment.app.DialogFragment
import app.config.ConfigManager
import com.veltania.parallax.freewallpaper.model.CommonInfo
import javax.inject.Inject

/**
 * The dialog fragment the fragment component injects with the config store only.
 */
class ConfigDialogFragment : DialogFragment() {
    @Inject lateinit var configManager: ConfigManager<CommonInfo>
}
