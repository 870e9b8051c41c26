// Stand-in for the Giphy SDK's Media, which no registry here serves: only what this app reads of a
// picked GIF.
package com.giphy.sdk.core.models

class Media(val id: String, val url: String, val title: String? = null)
