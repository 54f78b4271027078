/*
 * Empty view model with no dependencies or members.
 */
package com.veltania.parallax.freewallpaper.ui.profile.policy

import app.detail.BaseViewModel
import javax.inject.Inject

class PolicyViewModel @Inject constructor() : BaseViewModel() {
}
