/*
 * Class whose static initializer converts the sixteen lowercase hex digits into a char array.
 */
package com.callaTra.callaTra.util;

public class HexDigits
{
    static {
        "0123456789abcdef".toCharArray();
    }
}
