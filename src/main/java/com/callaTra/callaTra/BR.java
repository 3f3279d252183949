package com.callaTra.callaTra;

/**
 * The binding variable ids that the code names; each keeps the number its binding compares.
 */
public class BR {
    public static final int _all = 0;

    public static final int isGeneric = 11;

    public static final int template = 24;
}
