package app.mcash

import app.repository.DriverApi

class UserRepositoryHolder(private val userRepository: DriverApi)
