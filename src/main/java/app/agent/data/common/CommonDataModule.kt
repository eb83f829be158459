/*
 * Empty Dagger module whose companion object is also marked as a module.
 */
package app.agent.data.common

import dagger.Module

@Module
class CommonDataModule {
    @Module
    companion object
}
