/*
 * Empty abstract base that the state classes extend, adding no members.
 */
package com.callaTra.callaTra.base;

public abstract class BaseState {
}
