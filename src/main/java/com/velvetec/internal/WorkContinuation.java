package com.velvetec.internal;

final class WorkContinuation {
    // The lock and the loop index that Error's decode() shares
    static final Object valueOf = new Object();
    static int values;
}
