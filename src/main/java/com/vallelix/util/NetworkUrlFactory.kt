package com.vallelix.util

class NetworkUrlFactory {
    suspend fun getNetworkPath(type: UrlTypes): String = TODO("message composer")

    enum class UrlTypes { USER }
}
