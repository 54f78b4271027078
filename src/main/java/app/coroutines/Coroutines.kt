package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the block in viewModelScope, so it is cancelled when the ViewModel is cleared. The
 * returned Job lets the caller cancel it sooner.
 */
fun ViewModel.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
