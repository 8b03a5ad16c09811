package core

import dagger.android.support.DaggerAppCompatActivity

/**
 * The root of the app's activities: Dagger injects each one when it is created and serves the
 * injectors of its fragments (the BaseFragment screens are DaggerFragments).
 */
abstract class CoreActivity : DaggerAppCompatActivity()
