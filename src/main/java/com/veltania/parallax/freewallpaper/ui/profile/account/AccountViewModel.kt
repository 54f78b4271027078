/*
 * Empty view model with no dependencies or members.
 */
package com.veltania.parallax.freewallpaper.ui.profile.account

import app.detail.BaseViewModel
import javax.inject.Inject

class AccountViewModel @Inject constructor() : BaseViewModel() {
}
