/*
 * Empty ViewModel subclass that gives the app's view models a common parent type.
 */
package app.detail

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
