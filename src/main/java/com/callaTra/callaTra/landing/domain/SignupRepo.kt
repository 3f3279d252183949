/*
 * Declares a Sentinel built from a Marker, such as SignupRemote.
 */
package com.callaTra.callaTra.landing.domain

class SignupRepo(remote: Marker) : Sentinel
