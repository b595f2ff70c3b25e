package config

import androidx.lifecycle.ViewModel

/** The settings screen's own view model; the screen keeps no state in it. */
class ConfigViewModel : ViewModel()
