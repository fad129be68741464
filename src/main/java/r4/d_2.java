/*
 * Transform over c0_2 values. Mode 0, shared as k, returns the input unchanged. Other modes copy
 * the bytes of the ByteBuffer inside the response payload into a new array and wrap it in y_2.
 */
package r4;

import d4.h;

import f4.c0_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import m4.y_2;

import md.q_2;

import q4.f_2;

public final class d_2 implements a_2 {
    public final int j;

    public static final d_2 k = new d_2(0);

    @Override
    public final c0_2 c(c0_2 response, h context) {
        switch (j) {
            case 0:
                return response;

            default:
                // These casts throw ClassCastException unless the response holds a q4.b_2 whose
                // j.b is an f_2.
                Object source = response.get();
                q4.b_2 payload = (q4.b_2) source;
                f_2 segment = (f_2) payload.j.b;
                // The read-only view shares the bytes but has its own position and limit, so
                // reading it leaves the original buffer untouched.
                ByteBuffer bufferCopy = segment.a.d.asReadOnlyBuffer();
                q_2 array;
                if (!bufferCopy.isReadOnly() && bufferCopy.hasArray()) {
                    array = new q_2(bufferCopy.array(), bufferCopy.arrayOffset(), bufferCopy.limit());
                } else {
                    array = null;
                }
                byte[] bufferArray;
                // Reuse the backing array only when it covers the whole buffer, otherwise copy
                if (array != null && array.b == 0 && array.c == array.a.length) {
                    bufferArray = bufferCopy.array();
                } else {
                    ByteBuffer readOnly = bufferCopy.asReadOnlyBuffer();
                    // The array is sized to limit and the position reset to 0, so bytes 0 to
                    // limit-1 are copied whatever the view's position; e.g. limit 128 gives a
                    // 128-byte array.
                    bufferArray = new byte[readOnly.limit()];
                    ((Buffer) readOnly).position(0);
                    readOnly.get(bufferArray);
                }
                return new y_2(bufferArray);
        }
    }

    public d_2(int mode) {
        this.j = mode;
    }
}
