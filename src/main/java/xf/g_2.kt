package xf

/** okio.Buffer under its shrunk name: l0 = writeByte, r0 = writeUtf8, d0 = readByteArray, k = size. */
class g_2 {
    private val buffer = okio.Buffer()
    val k: Long get() = buffer.size
    fun l0(b: Int) { buffer.writeByte(b) }
    fun r0(s: String) { buffer.writeUtf8(s) }
    fun d0(byteCount: Long): ByteArray = buffer.readByteArray(byteCount)
}
