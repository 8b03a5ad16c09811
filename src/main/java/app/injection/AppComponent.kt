/*
 * Dagger component that injects the application; its builder binds the passed application instance
 * so it becomes injectable.
 */
package app.injection

import com.gartara.app.application.GartaRaApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector

@Component
interface AppComponent : AndroidInjector<GartaRaApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: GartaRaApplication?): Builder

        fun build(): AppComponent
    }
}
