package age.ui

import androidx.viewbinding.ViewBinding

/**
 * Base of the age screen with the chosen age: userRepository keeps the age key in the preferences.
 * Saving an age is the end of the age step (didChooseAge).
 */
abstract class BaseListFragment<VB : ViewBinding> : BaseOnboardingFragment<VB>() {
    protected val userRepository = UserRepository()

    inner class UserRepository {
        fun saveAge(age: String) {
            preferencesHelper.ageUser = age
            preferencesHelper.didChooseAge = true
        }

        fun getAge() = preferencesHelper.ageUser
    }
}
