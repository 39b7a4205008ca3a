package app.base

import androidx.lifecycle.ViewModel

/** Base of the app's view models, so that viewModelScope is theirs. */
open class BaseState : ViewModel()
