/*
 * Single-method contract that turns one c0_2 value into another, given an h.
 */
package r4;

import d4.h;

import f4.c0_2;

public interface a_2 {
    c0_2 c(c0_2 response, h context);
}
