package jf

/** OkHttp under its shrunk names (Kotlin callers): c0_2 = okhttp3.Protocol. */
typealias c0_2 = okhttp3.Protocol
