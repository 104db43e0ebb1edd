/*
 * A package-private holder of one lock object and one static int index.
 */
package com.velvetec.internal;

final class DecodeState {
    // The lock and the loop index that Error's decode() shares
    static final Object LOCK = new Object();
    static int index;
}
