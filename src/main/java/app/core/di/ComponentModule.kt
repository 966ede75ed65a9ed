package app.core.di

import android.app.Application
import app.data.DataManager

class ComponentModule {
    /**
     * Returns the shared instance bound to the application context.
     */
    fun provideDataManager(app: Application): DataManager {
        // Throws NullPointerException if getInstance returns null, instead of returning null.
        return DataManager.getInstance(app.applicationContext)!!
    }
}
