/*
 * Empty class passed to the Dagger factories here; it holds no members.
 */
package app.log

internal class LogCollectorModule {

    companion object

}
