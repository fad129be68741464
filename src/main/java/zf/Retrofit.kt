package zf

/** Retrofit under its shrunk names (Kotlin callers). */
typealias Call<T> = retrofit2.Call<T>
typealias Callback<T> = retrofit2.Callback<T>
typealias Response<T> = retrofit2.Response<T>
