/*
 * Adapts a ServerDateSeeder to a function type, so each Retrofit response can be handed to seed.
 */
package app.network.auth

import retrofit2.Response

internal class ServerDateSeedFunction(private val seeder: ServerDateSupport.ServerDateSeeder) : Function1<Response<*>, Unit> {

    override fun invoke(res: Response<*>) {
        seeder.seed(res)
    }

}
